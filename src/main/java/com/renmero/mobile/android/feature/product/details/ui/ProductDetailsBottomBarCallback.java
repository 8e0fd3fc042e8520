/*
 * Two no-argument click callbacks of the bottom bar: add to list and dismiss.
 */
package com.renmero.mobile.android.feature.product.details.ui;

public interface ProductDetailsBottomBarCallback {
    void onAddToListClick();

    void onDismissClick();
}
