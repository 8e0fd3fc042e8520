/*
 * Binds a layout whose root is a MaterialCardView; getRoot() only returns the stored rootView
 * field, which must be assigned before use.
 */
package com.renmero.mobile.android.feature.productdetails.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ProductDetailsThumbnailImageItemBinding implements ViewBinding {
  @NonNull
  public MaterialCardView rootView;

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
