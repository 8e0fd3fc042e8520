/*
 * Binds the remove-items button layout, whose root is a single SaltButtonView. inflate() turns the
 * layout into views and passes the root to bind(), which casts it and wraps it. The binding's two
 * fields are the same view object.
 */
package com.renmero.mobile.android.lib.instantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renmero.mobile.android.core.ui.salt.button.SaltButtonView;
import com.renmero.mobile.android.lib.instantshop.R;

public final class RemoveInstantShopItemsButtonBinding implements ViewBinding {
  public final SaltButtonView rootView;

  /**
   * Holds the same SaltButtonView as rootView, because the layout's root is the button itself.
   */
  public final SaltButtonView rootAlias;

  public RemoveInstantShopItemsButtonBinding(SaltButtonView rootView,
      SaltButtonView rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  public SaltButtonView getRoot() {
    return rootView;
  }

  public static RemoveInstantShopItemsButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching is done by addView below, and only when asked.
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.remove_instant_shop_items_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException on a null view. Throws ClassCastException if the root is not a
   * SaltButtonView.
   */
  public static RemoveInstantShopItemsButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SaltButtonView view = (SaltButtonView) rootView;
    return new RemoveInstantShopItemsButtonBinding((SaltButtonView) rootView, view);
  }
}
