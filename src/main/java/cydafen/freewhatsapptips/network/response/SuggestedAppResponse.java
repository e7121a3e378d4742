/*
 * Gson model for the suggested-apps reply, with the list read from the JSON "data" field.
 */
package cydafen.freewhatsapptips.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import cydafen.freewhatsapptips.model.SuggestedAppModel;
import cydafen.freewhatsapptips.network.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class SuggestedAppResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    public List<SuggestedAppModel> content;

    public List<SuggestedAppModel> getContent() {
        // A missing "data" field is replaced lazily by an empty list, and that list is stored.
        // Later calls therefore return the same list object.
        if (content == null) {
            content = new ArrayList<>();
        }
        return content;
    }
}
