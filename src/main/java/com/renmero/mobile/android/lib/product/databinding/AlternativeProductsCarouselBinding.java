/*
 * View binding for the alternative products carousel layout. inflate adds the layout's views
 * straight into a required parent and then binds against that parent. bind looks up seven required
 * child views by ID and fails fast with the missing view's resource name if any is absent, so a
 * successful binding guarantees that every field is non-null.
 */
package com.renmero.mobile.android.lib.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmero.mobile.android.core.carousel.ResizableCarousel;
import com.renmero.mobile.android.core.common.ui.IndefinitePagerIndicator;
import com.renmero.mobile.android.lib.product.R;

public final class AlternativeProductsCarouselBinding implements ViewBinding {
  public final View rootView;

  public final ResizableCarousel carousel;

  public final View dividerView;

  public final ImageView imageView;

  public final IndefinitePagerIndicator pagerIndicator;

  public final View placeholderView;

  public final Space spacer;

  public final TextView titleView;

  public AlternativeProductsCarouselBinding(View rootView,
      ResizableCarousel carousel, View placeholderView,
      ImageView imageView, TextView titleView, View dividerView,
      IndefinitePagerIndicator pagerIndicator, Space spacer) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.placeholderView = placeholderView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.pagerIndicator = pagerIndicator;
    this.spacer = spacer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AlternativeProductsCarouselBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent is required because the layout's children are attached directly to it and the
    // parent becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflates into the parent and attaches the result, then looks up the children under
    // parent itself rather than under a separate inflated root.
    inflater.inflate(R.layout.alternative_products_carousel, parent);
    return bind(parent);
  }

  public static AlternativeProductsCarouselBinding bind(View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched for. When any lookup returns null,
    // the labeled break leaves the block with id still naming that view. For example, a missing
    // title_view leaves id equal to R.id.title_view.
    missingId: {
      id = R.id.carousel;
      ResizableCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      IndefinitePagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The constructor's parameter order differs from the field declaration order, so the
      // arguments must follow the parameter list.
      return new AlternativeProductsCarouselBinding(rootView, carousel, placeholderView, imageView,
          titleView, dividerView, pagerIndicator, spacer);
    }
    // This turns the numeric ID into its full resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
