/*
 * Exposes a fully qualified view model class name as a static string.
 */
package com.renmero.mobile.android.feature.product.reviews.write.viewmodel;

public abstract class ReviewWriteViewModelName {
    public static String viewModelClassName = "com.renmero.mobile.android.feature.product.reviews.write.viewmodel.c";
}
