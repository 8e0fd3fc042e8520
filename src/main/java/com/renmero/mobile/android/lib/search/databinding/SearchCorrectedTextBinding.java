/*
 * inflate() creates the search_corrected_text views and hands the root to bind(). bind() resolves
 * the title by id and stores it with the root cast to FrameLayout. A layout without the title
 * makes bind() throw a NullPointerException with that id's resource name.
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
 * Binds search_corrected_text: a FrameLayout root holding the header's title.
 */
public final class SearchCorrectedTextBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView title;

  public SearchCorrectedTextBinding(FrameLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SearchCorrectedTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the parent contributes only layout params; the root is added to it
    // afterwards when asked, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.search_corrected_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchCorrectedTextBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast holds only while search_corrected_text has a FrameLayout as its top element.
      return new SearchCorrectedTextBinding((FrameLayout) rootView, title);
    }
    // getResourceName gives the id's package:type/name text, which here can only be the title's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
