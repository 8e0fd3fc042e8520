/*
 * Concrete anchored popup for the basket. It builds a BasketPopupWindowViewHolderCompose from the
 * three display flags and the lifecycle, view-model and saved-state owners, and uses that holder's
 * view as the popup content. Fixed pixel sizes come from dimension resources and feed the
 * positioning in AnchoredPopupWindow. Only the width depends on showImage; the height is the same
 * in every case.
 */
package com.renmero.mobile.android.feature.basket.ui.view;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import com.renmero.mobile.android.core.DimenIds;

public final class BasketPopupWindow extends AnchoredPopupWindow {
    /**
     * ARROW_SIZE and DEFAULT_FLAGS are both 8, so this OR evaluates to 8.
     */
    public static final int COMBINED_FLAGS = AnchoredPopupWindow.ARROW_SIZE | BasketPopupWindowViewHolderCompose.DEFAULT_FLAGS;
    public final int popupHeight;
    public final int popupWidth;
    public final BasketPopupWindowViewHolderCompose viewHolder;

    public BasketPopupWindow(Context context, LifecycleOwner lifecycleOwner, ViewModelStoreOwner viewModelStoreOwner, SavedStateRegistryOwner savedStateRegistryOwner, boolean showFooter, boolean showImage, boolean showTitle) {
        super(context);
        BasketPopupWindowViewHolderCompose basketPopupWindowViewHolderCompose = new BasketPopupWindowViewHolderCompose(showFooter, showImage, showTitle, context, lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner);
        this.viewHolder = basketPopupWindowViewHolderCompose;
        // getDimensionPixelSize yields whole pixels, which updatePosition uses directly in its
        // integer arithmetic.
        this.popupWidth = showImage ? context.getResources().getDimensionPixelSize(DimenIds.basketPopupWidthWithImage) : context.getResources().getDimensionPixelSize(DimenIds.basketPopupWidth);
        this.popupHeight = context.getResources().getDimensionPixelSize(DimenIds.basketPopupHeight);
        // The size fields are set after super(context) returns. This is enough because the base
        // constructor never calls getPopupWidth or getPopupHeight; they are only read later, from
        // showAnchored.
        setContentView(basketPopupWindowViewHolderCompose.getView());
    }

    @Override
    public int getPopupHeight() {
        return this.popupHeight;
    }

    @Override
    public int getPopupWidth() {
        return this.popupWidth;
    }

    public final BasketPopupWindowViewHolderCompose getViewHolder() {
        return this.viewHolder;
    }
}
