package com.renmero.mobile.android.feature.product.imagedetails.ui;

/**
 * Tags for the images and thumbnails of the image detail screen, by index.
 */
public final class ImageDetailKeys {

    public static final ImageDetailKeys INSTANCE = new ImageDetailKeys();

    /**
     * Tags are prefix plus decimal index: index 2 gives "image_detail_image2" and
     * "image_detail_thumbnail2".
     */
    public String imageTestTag(int index) {
        return "image_detail_image" + index;
    }

    public String thumbnailTestTag(int index) {
        return "image_detail_thumbnail" + index;
    }
}
