package za.co.immedia.alchemy.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * ImageLoader, handed to screens by AlchemyModule.
 */
public class ImageLoader {

    /**
     * Loads the image at the URL into the view; a null URL clears it.
     */
    public void loadImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
