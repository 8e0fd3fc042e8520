/*
 * Gives typed access to the views of the top tab list item layout. inflate builds the view tree
 * and passes it to bind. bind looks up each child by id and throws as soon as one is absent. The
 * root LinearLayout is also exposed as container.
 */
package com.renmero.mobile.android.lib.toptabs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmero.mobile.android.lib.toptabs.R;

public final class TopTabListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView arrow;

  public final LinearLayout container;

  public final ImageView icon;

  public final TextView title;

  public TopTabListItemBinding(LinearLayout rootView, ImageView arrow, LinearLayout container,
      ImageView icon, TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.container = container;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TopTabListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the root view itself is returned rather than
    // the parent. It is added to the parent by hand only when asked.
    View root = inflater.inflate(R.layout.top_tab_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TopTabListItemBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the exception names that view.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }
      // There is no lookup for container because it is the root cast. If the layout's root is not
      // a LinearLayout, this cast throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new TopTabListItemBinding((LinearLayout) rootView, arrow, container, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
