/*
 * Binds horizontal_banner_view, whose pager, indicator, card, button and linear layout are placed
 * directly inside a caller-supplied parent. Unlike the other bindings here, inflate requires a
 * parent, inflates straight into it and then binds the parent itself, so getRoot() returns the
 * caller's ViewGroup. bind looks the five children up in order and throws NullPointerException
 * naming the first id that is absent.
 */
package com.renmero.mobile.android.lib.advertisement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renmero.mobile.android.core.ui.salt.button.SaltButtonView;
import com.renmero.mobile.android.lib.advertisement.R;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.epoxy.IndefiniteHorizontalBannerIndicator;

public final class HorizontalBannerViewBinding implements ViewBinding {
  /**
   * Typed as plain View, since the root is whatever parent the layout was inflated into.
   */
  public final View rootView;

  public final LinearLayout linearLayout;

  public final IndefiniteHorizontalBannerIndicator bannerIndicator;

  public final ViewPager2 pager;

  public final CardView cardView;

  public final SaltButtonView button;

  public HorizontalBannerViewBinding(View rootView,
      LinearLayout linearLayout,
      IndefiniteHorizontalBannerIndicator bannerIndicator, ViewPager2 pager,
      CardView cardView, SaltButtonView button) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.bannerIndicator = bannerIndicator;
    this.pager = pager;
    this.cardView = cardView;
    this.button = button;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HorizontalBannerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked up front so a null parent fails with the message "parent" before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the layout's views to it, which is
    // why bind runs on parent and not on the returned view.
    inflater.inflate(R.layout.horizontal_banner_view, parent);
    return bind(parent);
  }

  public static HorizontalBannerViewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is linear_layout, banner_indicator, pager, card_view, button; for example, if
    // only pager and button are missing, the error names pager.
    missingId: {
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      IndefiniteHorizontalBannerIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.button;
      SaltButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View is accepted as root as long as all five
      // children are found.
      return new HorizontalBannerViewBinding(rootView, linearLayout, bannerIndicator, pager,
          cardView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
