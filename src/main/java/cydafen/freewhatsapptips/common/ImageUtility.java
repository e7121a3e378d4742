/*
 * Loads an image URL into an ImageView through Picasso, which fetches the image off the main
 * thread and sets it later.
 */
package cydafen.freewhatsapptips.common;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageUtility {
    public static void loadBitmapFromUrl(Context context, String url, ImageView imageView) {
        Picasso.with(context).load(url).into(imageView);
    }
}
