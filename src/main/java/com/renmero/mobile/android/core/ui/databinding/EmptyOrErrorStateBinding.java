/*
 * Holds typed references to an empty or error state: title and message TextViews and primary and
 * secondary SaltButtonViews inside a ConstraintLayout root, which is also exposed as
 * contentLayout. inflate builds the layout unattached and passes its root to bind. bind looks up
 * the four children by id and throws a NullPointerException naming the first one missing.
 */
package com.renmero.mobile.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmero.mobile.android.core.ui.R;
import com.renmero.mobile.android.core.ui.salt.button.SaltButtonView;

public final class EmptyOrErrorStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SaltButtonView secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SaltButtonView primaryButton;

  /**
   * Both buttons and both texts share a type, so swapping primaryButton with secondaryButton, or
   * messageText with titleText, in a call still compiles and binds the wrong views.
   */
  public EmptyOrErrorStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull SaltButtonView secondaryButton, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView messageText, @NonNull TextView titleText,
      @NonNull SaltButtonView primaryButton) {
    this.rootView = rootView;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyOrErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only sets layout params; attaching afterwards
    // with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyOrErrorStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.x;
      SaltButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root is cast here, so contentLayout and rootView are the same ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.y;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.z;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.S;
      SaltButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      return new EmptyOrErrorStateBinding((ConstraintLayout) rootView, secondaryButton,
          contentLayout, messageText, titleText, primaryButton);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
