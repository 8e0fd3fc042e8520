package com.renmero.mobile.android.feature.product.details.ui.viewmodel;

/**
 * Holds the same string as ProductDetailsViewModelTag.className; the field is public and not
 * final.
 */
public abstract class ProductDetailsViewModelKey {
    // Name of the view model class, used as a lookup key.
    public static String className = "com.renmero.mobile.android.feature.product.details.ui.viewmodel.h";
}
