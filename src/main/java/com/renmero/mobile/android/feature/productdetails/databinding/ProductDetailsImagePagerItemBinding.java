/*
 * Binds a layout whose root is itself a PhotoView; getRoot() returns the rootView field unchanged,
 * so the field must be set first.
 */
package com.renmero.mobile.android.feature.productdetails.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

public final class ProductDetailsImagePagerItemBinding implements ViewBinding {
  @NonNull
  public PhotoView rootView;

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }
}
