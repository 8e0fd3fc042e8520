/*
 * Holds the root CoordinatorLayout of a layout; getRoot() returns the rootView field as it stands,
 * so that field has to be assigned before use.
 */
package com.renmero.mobile.android.feature.productdetails.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityProductDetailsImageDetailBinding implements ViewBinding {
  @NonNull
  public CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
