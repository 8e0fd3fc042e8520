/*
 * Holds the reviews view model class name as a public, non-final static string.
 */
package com.renmero.mobile.android.feature.product.reviews.viewmodel;

public abstract class ReviewsViewModelKeys {

    public static String VIEW_MODEL_CLASS_NAME = "com.renmero.mobile.android.feature.product.reviews.viewmodel.e";
}
