/*
 * Holds the same class name string as ReviewWriteViewModelName, under another class.
 */
package com.renmero.mobile.android.feature.product.reviews.write.viewmodel;

public abstract class ReviewWriteViewModelNameAlias {
    public static String viewModelClassName = "com.renmero.mobile.android.feature.product.reviews.write.viewmodel.c";
}
