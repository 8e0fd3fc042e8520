/*
 * Binds the bannerx_view layout: a CardView root that holds images, a Lottie animation, a title, a
 * subtitle, a button and a ConstraintLayout. inflate always inflates without attaching, adds the
 * root to the parent only on request, and then calls bind. bind checks the nine child views in a
 * fixed order and either builds the binding or throws NullPointerException naming the first id it
 * could not find. rootView and cardRoot both refer to the root card.
 */
package com.renmero.mobile.android.lib.advertisement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renmero.mobile.android.core.ui.salt.button.SaltButtonView;
import com.renmero.mobile.android.lib.advertisement.R;

public final class BannerxViewBinding implements ViewBinding {
  public final CardView rootView;

  /**
   * Holds the same object as rootView; bind fills it by casting the root.
   */
  public final CardView cardRoot;

  public final ImageView leadingImage;

  public final ConstraintLayout contentLayout;

  public final SaltButtonView actionButton;

  public final ImageView bannerImage;

  public final LottieAnimationView animationView;

  public final TextView titleText;

  public final ImageView iconImage;

  public final ImageView backgroundImage;

  public final TextView subtitleText;

  /**
   * Parameters are not in field order: cardRoot is the fourth argument, after contentLayout, so
   * callers must follow this signature.
   */
  public BannerxViewBinding(CardView rootView, ImageView leadingImage,
      ConstraintLayout contentLayout, CardView cardRoot,
      SaltButtonView actionButton, ImageView bannerImage,
      LottieAnimationView animationView, TextView titleText,
      ImageView iconImage, ImageView backgroundImage,
      TextView subtitleText) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.leadingImage = leadingImage;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.bannerImage = bannerImage;
    this.animationView = animationView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.backgroundImage = backgroundImage;
    this.subtitleText = subtitleText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static BannerxViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card itself, which bind needs; when
    // attachToParent is true a null parent fails at addView.
    View root = inflater.inflate(R.layout.bannerx_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BannerxViewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only the first missing view is reported. If leading_image and content_layout exist but
    // action_button does not, id is left at action_button and the later views are never looked up.
    missingId: {
      id = R.id.leading_image;
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast sits between two lookups, so a root that is not a CardView throws
      // ClassCastException even when a later child is also missing; views checked earlier still
      // produce the missing-view error.
      CardView cardRoot = (CardView) rootView;

      id = R.id.action_button;
      SaltButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so every field of the binding is non-null.
      return new BannerxViewBinding((CardView) rootView, leadingImage, contentLayout, cardRoot,
          actionButton, bannerImage, animationView, titleText, iconImage, backgroundImage,
          subtitleText);
    }
    // getResourceName throws its own exception if id has no resource entry, but every id assigned
    // above is a known layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
