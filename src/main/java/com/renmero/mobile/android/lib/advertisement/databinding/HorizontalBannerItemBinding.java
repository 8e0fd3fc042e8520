/*
 * Binds the horizontal_banner_item layout, a FrameLayout root holding an ImageView and a
 * LottieAnimationView. inflate creates the layout unattached, adds it to the parent only when
 * asked, and delegates to bind, which fails with the name of the first missing child.
 */
package com.renmero.mobile.android.lib.advertisement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renmero.mobile.android.lib.advertisement.R;

public final class HorizontalBannerItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView adImage;

  public final LottieAnimationView adAnimation;

  public HorizontalBannerItemBinding(FrameLayout rootView, ImageView adImage,
      LottieAnimationView adAnimation) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adAnimation = adAnimation;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static HorizontalBannerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item's own FrameLayout reaches bind; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.horizontal_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HorizontalBannerItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // ad_image is checked before ad_animation, so when both are missing the error names ad_image.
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

      // The root must be a FrameLayout; any other root type fails here with ClassCastException
      // after both children were found.
      return new HorizontalBannerItemBinding((FrameLayout) rootView, adImage, adAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
