/*
 * inflate() builds the search_catalogue_cluster_header view tree and hands its root to bind().
 * bind() looks up the title and then the clickable area by id, and wraps both with the root cast
 * to FrameLayout. If either child is absent, bind() throws a NullPointerException carrying that
 * view's resource name, so a layout mismatch fails when the binding is made.
 */
package com.renmero.mobile.android.lib.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmero.mobile.android.lib.search.R;

/**
 * Binds search_catalogue_cluster_header: a FrameLayout root holding the header's title and its clickable area.
 */
public final class SearchCatalogueClusterHeaderBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView title;

  public final View clickableArea;

  public SearchCatalogueClusterHeaderBinding(FrameLayout rootView, TextView title, View clickableArea) {
    this.rootView = rootView;
    this.title = title;
    this.clickableArea = clickableArea;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SearchCatalogueClusterHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, and the parent only
    // supplies layout params; the root is added by hand below, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_catalogue_cluster_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchCatalogueClusterHeaderBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is checked only after the title was found, so when both are missing the error names
      // the title.
      id = R.id.clickable_area;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new SearchCatalogueClusterHeaderBinding((FrameLayout) rootView, title, clickableArea);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
