/*
 * Binds an existing AppBarLayout to its banner child and its Toolbar. There is no inflate method,
 * so the view must already exist. The banner child is found by id and wrapped by
 * EditingOrderBannerMessageBinding.bind, which casts it to AlertBanner. The binding fails with a
 * NullPointerException naming the first id not found.
 */
package com.renmero.mobile.android.core.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.renmero.mobile.android.core.ui.R;

public final class AppBarLayoutBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditingOrderBannerMessageBinding editingOrderBanner;

  @NonNull
  public final Toolbar toolbar;

  public AppBarLayoutBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull EditingOrderBannerMessageBinding editingOrderBanner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editingOrderBanner = editingOrderBanner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched for, so appBar and rootView are the same object.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.w;
      View editingOrderBanner = ViewBindings.findChildViewById(rootView, id);
      if (editingOrderBanner == null) {
        break missingId;
      }
      // Bound before the toolbar lookup, so a banner child of the wrong type fails with
      // ClassCastException even if the toolbar is also missing.
      EditingOrderBannerMessageBinding binding_editingOrderBanner = EditingOrderBannerMessageBinding.bind(editingOrderBanner);

      id = R.id.a0;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarLayoutBinding((AppBarLayout) rootView, appBar, binding_editingOrderBanner,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
