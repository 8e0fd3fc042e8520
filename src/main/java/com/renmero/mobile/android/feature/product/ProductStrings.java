/*
 * Collects string resource IDs from R.string as public static ints, among them the IDs for the
 * review cache and image directories and the review image file names. Each value is a resource ID,
 * not the text itself. Callers resolve it through a Context or Resources to get the string.
 */
package com.renmero.mobile.android.feature.product;

public abstract class ProductStrings {
    public static int productStringFirst = R.string.product_string_first;
    public static int productStringSecond = R.string.product_string_second;
    public static int productStringThird = R.string.product_string_third;
    public static int productStringFourth = R.string.product_string_fourth;
    public static int reviewCacheDirectory = R.string.review_cache_directory;
    public static int reviewImagesDirectory = R.string.review_images_directory;
    public static int reviewImageFileName = R.string.review_image_file_name;
    public static int reviewImageFileNameFormat = R.string.review_image_file_name_format;
    public static int reviewGalleryImageFileName = R.string.review_gallery_image_file_name;
}
