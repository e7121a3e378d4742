/*
 * One suggested app as Gson maps it from JSON: the keys id, title, icon and image fill the
 * same-named fields, and icon and image are URLs that SuggestedAppDialog loads.
 */
package cydafen.freewhatsapptips.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuggestedAppModel {
    /** The app's package name */
    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("icon")
    @Expose
    public String icon;

    @SerializedName("image")
    @Expose
    public String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }
}
