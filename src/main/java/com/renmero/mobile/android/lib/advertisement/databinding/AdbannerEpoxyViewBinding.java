/*
 * Binds the adbanner_epoxy_view layout, a MaterialCardView holding an ImageView and a
 * LottieAnimationView, to typed fields. inflate builds the layout, optionally attaches it, and
 * always finishes in bind, which looks up each child by id and throws if one is absent.
 */
package com.renmero.mobile.android.lib.advertisement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.renmero.mobile.android.lib.advertisement.R;

public final class AdbannerEpoxyViewBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final ImageView adImage;

  public final LottieAnimationView adAnimation;

  /**
   * The same object as rootView; bind casts the root a second time to fill it.
   */
  public final MaterialCardView cardView;

  public AdbannerEpoxyViewBinding(MaterialCardView rootView, ImageView adImage,
      LottieAnimationView adAnimation, MaterialCardView cardView) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adAnimation = adAnimation;
    this.cardView = cardView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static AdbannerEpoxyViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, so bind
    // gets the card; attaching is then done by hand. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.adbanner_epoxy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdbannerEpoxyViewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_animation;
      LottieAnimationView adAnimation = ViewBindings.findChildViewById(rootView, id);
      if (adAnimation == null) {
        break missingId;
      }

      // The layout root must itself be a MaterialCardView, otherwise this cast throws
      // ClassCastException instead of the missing-view error.
      MaterialCardView cardView = (MaterialCardView) rootView;

      return new AdbannerEpoxyViewBinding((MaterialCardView) rootView, adImage, adAnimation, cardView);
    }
    // Converts the failing id to its full resource name, so for example a missing ad_animation is
    // reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
