package com.renmero.mobile.android.core.util.image;

import android.widget.ImageView;

import coil3.SingletonImageLoaders_androidKt;
import kotlin.Unit;

/**
 * Loads an image URL into an ImageView through the app's single Coil image loader. The request
 * follows the view's lifecycle; a null URL clears the view to Coil's empty state.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(String url, ImageView imageView) {
        SingletonImageLoaders_androidKt.load(imageView, url,
                SingletonImageLoaders_androidKt.getImageLoader(imageView.getContext()), builder -> Unit.INSTANCE);
    }

    public static void loadImage(String url, ImageView imageView) {
        load(url, imageView);
    }
}
