/*
 * Binds a product image detail layout whose root is a ConstraintLayout holding a ViewPager2 and an
 * EpoxyRecyclerView. bind() looks up both children by id under the given root. When both exist, it
 * wraps them with the root in a new binding, and the constructor just stores the three views.
 */
package com.renmero.mobile.android.feature.productdetails.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.renmero.mobile.android.feature.productdetails.R;

public final class FragmentProductDetailsImageDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  public FragmentProductDetailsImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pager, @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.pager = pager;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsImageDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early means the last looked-up id was not found.
    int id;
    // Lookups run in a fixed order, pager then recyclerView, so if both are missing the error
    // names the pager id.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other view type throws
      // ClassCastException here, after both children were found.
      return new FragmentProductDetailsImageDetailBinding((ConstraintLayout) rootView, pager,
          recyclerView);
    }
    // getResourceName turns the id still held in id into its package:type/entry name, and the
    // exception message then includes that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
