/*
 * Wraps a view that is itself an AlertBanner, with no child lookups; both app bar bindings call
 * bind on the banner view they find.
 */
package com.renmero.mobile.android.core.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmero.mobile.android.core.ui.salt.legacy.AlertBanner;

public final class EditingOrderBannerMessageBinding implements ViewBinding {
  @NonNull
  public final AlertBanner rootView;

  @NonNull
  public final AlertBanner banner;

  public EditingOrderBannerMessageBinding(@NonNull AlertBanner rootView,
      @NonNull AlertBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public AlertBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static EditingOrderBannerMessageBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds, and the
    // binding would hold nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // banner and rootView are the same object; a root that is not an AlertBanner throws
    // ClassCastException.
    AlertBanner banner = (AlertBanner) rootView;

    return new EditingOrderBannerMessageBinding((AlertBanner) rootView, banner);
  }
}
