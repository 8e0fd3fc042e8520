/*
 * View binding for the alternative products button widget. inflate attaches the layout's views to
 * a required parent and binds against it. bind looks up both buttons and the progress indicator,
 * and throws with the missing view's resource name if any is absent.
 */
package com.renmero.mobile.android.lib.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renmero.mobile.android.lib.product.R;

public final class WidgetAlternativeProductsButtonBinding implements ViewBinding {
  public final View rootView;

  public final MaterialButton alternativeButton;

  public final CircularProgressIndicator progressIndicator;

  public final MaterialButton secondaryButton;

  public WidgetAlternativeProductsButtonBinding(View rootView,
      MaterialButton alternativeButton,
      CircularProgressIndicator progressIndicator,
      MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.alternativeButton = alternativeButton;
    this.progressIndicator = progressIndicator;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WidgetAlternativeProductsButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent is required because inflation attaches the children directly to it and the parent
    // then serves as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_alternative_products_button, parent);
    // The lookups run under parent, so the returned binding's root is the parent passed in.
    return bind(parent);
  }

  public static WidgetAlternativeProductsButtonBinding bind(View rootView) {
    int id;
    // id always holds the ID currently being looked up. After a break it still names the missing
    // view. For example, a missing secondary_button leaves id equal to R.id.secondary_button.
    missingId: {
      id = R.id.alternative_button;
      MaterialButton alternativeButton = ViewBindings.findChildViewById(rootView, id);
      if (alternativeButton == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeed, so none of the binding's view fields
      // is null.
      return new WidgetAlternativeProductsButtonBinding(rootView, alternativeButton,
          progressIndicator, secondaryButton);
    }
    // This converts the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
