/*
 * Holds typed references to an alert banner's views: a message TextView, an icon ImageView and a
 * title TextView under a LinearLayout root. inflate builds the layout and passes its root to bind.
 * bind looks up the three children by id in that order and throws a NullPointerException naming
 * the first one missing. banner is the root itself.
 */
package com.renmero.mobile.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmero.mobile.android.core.ui.R;

public final class AlertBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order, with banner last. Both message and titleText
   * are TextViews, so swapping them in a call still compiles and binds the wrong views.
   */
  public AlertBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull LinearLayout banner) {
    this.rootView = rootView;
    this.banner = banner;
    this.message = message;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; it is added to parent afterwards only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.n;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.o;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Taken only after all three lookups succeed; banner and rootView refer to the same
      // LinearLayout.
      LinearLayout banner = (LinearLayout) rootView;

      return new AlertBannerBinding((LinearLayout) rootView, message, icon, titleText, banner);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
