/*
 * Binds an existing AppBarLayout holding a basket action, a search card, an order-editing banner,
 * a Toolbar and a DummySearchView. bind looks up five children by id in order and wraps two of
 * them in their own nested bindings as they are found. The first child missing ends the search
 * with a NullPointerException naming its id. Like AppBarLayoutBinding, this class has no inflate
 * method, and appBar is the root itself.
 */
package com.renmero.mobile.android.core.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.renmero.mobile.android.core.ui.R;
import com.renmero.mobile.android.core.ui.salt.legacy.searchbar.DummySearchView;

public final class AppBarSearchBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ToolbarActionBasketBinding actionBasket;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final EditingOrderBannerMessageBinding editingOrderBanner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DummySearchView searchView;

  public AppBarSearchBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ToolbarActionBasketBinding actionBasket, @NonNull CardView searchCard,
      @NonNull EditingOrderBannerMessageBinding editingOrderBanner, @NonNull Toolbar toolbar,
      @NonNull DummySearchView searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.actionBasket = actionBasket;
    this.searchCard = searchCard;
    this.editingOrderBanner = editingOrderBanner;
    this.toolbar = toolbar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.q;
      // Found as a plain View because it is handed to ToolbarActionBasketBinding.bind rather than
      // stored directly.
      View actionBasket = ViewBindings.findChildViewById(rootView, id);
      if (actionBasket == null) {
        break missingId;
      }
      ToolbarActionBasketBinding binding_actionBasket = ToolbarActionBasketBinding.bind(actionBasket);

      id = R.id.s;
      CardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.w;
      View editingOrderBanner = ViewBindings.findChildViewById(rootView, id);
      if (editingOrderBanner == null) {
        break missingId;
      }
      // This is the same banner binding and the same id lookup that AppBarLayoutBinding uses, so
      // both app bars expect the same banner child.
      EditingOrderBannerMessageBinding binding_editingOrderBanner = EditingOrderBannerMessageBinding.bind(editingOrderBanner);

      id = R.id.a0;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.e0;
      DummySearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor order; the root appears twice, as
      // rootView and as appBar.
      return new AppBarSearchBinding((AppBarLayout) rootView, appBar, binding_actionBasket,
          searchCard, binding_editingOrderBanner, toolbar, searchView);
    }
    // Reached only through a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
