package com.renmero.mobile.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmero.mobile.android.core.ui.R;
import com.renmero.mobile.android.core.ui.salt.button.SaltButtonView;
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBanner;

/**
 * Binding for a layout that is inflated straight into a parent. rootView is that parent, so it is
 * typed as a plain View.
 */
public final class CheckoutDeliveryDetailsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SaltButtonView button;

  @NonNull
  public final AlertBanner banner;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AlertBanner secondBanner;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final Group group;

  public CheckoutDeliveryDetailsBinding(@NonNull View rootView, @NonNull Group group,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout layout, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull AlertBanner banner, @NonNull Space spacer,
      @NonNull SaltButtonView button, @NonNull AlertBanner secondBanner, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour) {
    this.rootView = rootView;
    this.group = group;
    this.checkBox = checkBox;
    this.layout = layout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.banner = banner;
    this.spacer = spacer;
    this.button = button;
    this.secondBanner = secondBanner;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent throws here, before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated straight into parent, and then parent itself is bound. All thirteen
    // child lookups below run against parent.
    inflater.inflate(R.layout.c, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutDeliveryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen required children are looked up in id order, f through Y. id keeps the current one,
    // so the message names the first that is missing.
    missingId: {
      id = R.id.f;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.g;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.h;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.i;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.j;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.k;
      AlertBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.p;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.r;
      SaltButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.u;
      AlertBanner secondBanner = ViewBindings.findChildViewById(rootView, id);
      if (secondBanner == null) {
        break missingId;
      }

      id = R.id.V;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.W;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.X;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.Y;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order, not the field declaration order.
      return new CheckoutDeliveryDetailsBinding(rootView, group, checkBox, layout, firstLabel,
          secondLabel, banner, spacer, button, secondBanner, textOne, textTwo, textThree, textFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
