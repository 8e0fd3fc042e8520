/*
 * Declares the chainable setters an Epoxy model for the remove-items button exposes. Each setter
 * returns the builder so calls can be chained.
 */
package com.renmero.mobile.android.lib.instantshop.ui.view;

import com.airbnb.epoxy.EpoxyBuildScope;

import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface RemoveInstantShopItemsButtonViewModelBuilder {
    /**
     * In RemoveInstantShopItemsButtonViewModel_, this value becomes the model's Epoxy id and is
     * not shown on the view.
     */
    RemoveInstantShopItemsButtonViewModelBuilder text(CharSequence charSequence);

    RemoveInstantShopItemsButtonViewModelBuilder onClickListener(Function0 function0);
}
