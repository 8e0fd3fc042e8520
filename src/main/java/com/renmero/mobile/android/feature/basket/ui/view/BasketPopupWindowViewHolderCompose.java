/*
 * Holds the Compose view that renders one product card inside the basket popup, plus the callbacks
 * that card forwards user actions to. The constructor inflates a layout, finds the ComposeView in
 * it and attaches the given lifecycle, view-model store and saved-state owners to that view. Each
 * onModelChanged call replaces the ComposeView content with a lambda running bindContent.
 * bindContent applies the app theme around bindProductCard, which reads the current callback
 * fields and passes them with the model to BasketPopupProductCard. Setters only store fields, and
 * their values take effect when that content next runs.
 */
package com.renmero.mobile.android.feature.basket.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import com.renmero.mobile.android.core.ui.OspThemeKt;
import com.renmero.mobile.android.feature.basket.BasketResourceIds;
import com.renmero.mobile.android.feature.basket.BasketSingleResourceId;
import com.renmero.mobile.android.feature.basket.ui.compose.model.ProductCardComposeModel;
import com.renmero.mobile.android.feature.basket.ui.view.composables.BasketPopupProductCard;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasketPopupWindowViewHolderCompose extends UnavailableItemsModelHolder {
    /**
     * Combined with ARROW_SIZE in BasketPopupWindow.COMBINED_FLAGS.
     */
    public static final int DEFAULT_FLAGS = 8;
    public final ComposeView composeView;
    /**
     * Every callback field stays null until its setter is called; bindProductCard passes whatever
     * is stored, null included.
     */
    public Function3 contentSlot;
    public Function3 footerSlot;
    public Function2 onAction;
    public Function0 onClearAll;
    public Function0 onConfirm;
    public Function0 onDismiss;
    public Function1 onItemRemoved;
    public Function2 onLongPress;
    public Function1 onOpenDetails;
    public Function2 onPrimaryClick;
    public Function1 onQuantityUpdate;
    public Function0 onRemove;
    public Function1 onSearch;
    public Function2 onSecondaryAction;
    public Function2 onSelectionChanged;
    public final boolean showFooter;
    public final boolean showImage;
    public final boolean showTitle;
    public final View view;

    public BasketPopupWindowViewHolderCompose(boolean showFooter, boolean showImage, boolean showTitle, Context context, LifecycleOwner lifecycleOwner, ViewModelStoreOwner viewModelStoreOwner, SavedStateRegistryOwner savedStateRegistryOwner) {
        super();
        this.showFooter = showFooter;
        this.showImage = showImage;
        this.showTitle = showTitle;
        // Inflated with a null parent, so no container's layout params apply; BasketPopupWindow
        // makes this view the popup content.
        View inflate = LayoutInflater.from(context).inflate(BasketSingleResourceId.basketIdSingle, null);
        this.view = inflate;
        // getView() already returns the inflated view here, because view was assigned just above.
        ComposeView composeView = (ComposeView) getView().findViewById(BasketResourceIds.basketIdFourth);
        // A popup's views are not under the activity's view tree, so the owners are set on the
        // ComposeView itself before any content is set in onModelChanged.
        ViewTreeLifecycleOwner.set(composeView, lifecycleOwner);
        ViewTreeViewModelStoreOwner.set(composeView, viewModelStoreOwner);
        androidx.savedstate.ViewTreeSavedStateRegistryOwner.set(composeView, savedStateRegistryOwner);
        this.composeView = composeView;
    }

    /**
     * Runs as the content lambda from onModelChanged. When the first argument to rVar.r is true
     * (the low two bits of i2 are not 2), it wraps bindProductCard in OspThemeContent. Otherwise
     * it calls rVar.N() and emits nothing new.
     */
    public static Unit bindContent(ProductCardComposeModel productCardComposeModel, BasketPopupWindowViewHolderCompose basketPopupWindowViewHolderCompose, r rVar, int i2) {
        if (rVar.r((i2 & 3) != 2, i2 & 1)) {
            if (t.j()) {
                t.m(1638057740, i2, -1, "com.renmero.mobile.android.feature.basket.ui.view.BasketPopupWindowViewHolderCompose.bind.<anonymous> (BasketPopupWindowViewHolderCompose.kt:55)");
            }
            // The inner key -110096330 matches the trace key in bindProductCard, and 1638057740
            // matches the key used in onModelChanged.
            OspThemeKt.OspThemeContent(p.d(-110096330, true, (Function2) (innerComposer, innerChanged) -> bindProductCard(productCardComposeModel, basketPopupWindowViewHolderCompose, (r) innerComposer, (int) innerChanged), rVar, 54), rVar, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            rVar.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit bindProductCard(ProductCardComposeModel productCardComposeModel, BasketPopupWindowViewHolderCompose basketPopupWindowViewHolderCompose, r rVar, int i2) {
        if (rVar.r((i2 & 3) != 2, i2 & 1)) {
            if (t.j()) {
                t.m(-110096330, i2, -1, "com.renmero.mobile.android.feature.basket.ui.view.BasketPopupWindowViewHolderCompose.bind.<anonymous>.<anonymous> (BasketPopupWindowViewHolderCompose.kt:56)");
            }
            ProductUIModel productUIModel = productCardComposeModel.getUiModel();
            int position = productCardComposeModel.getPosition();
            // Callbacks are read each time this runs, so a setter called after onModelChanged
            // reaches the card only when this body runs again.
            Function2 onSelectionChanged = basketPopupWindowViewHolderCompose.getOnSelectionChanged();
            Function0 onDismiss = basketPopupWindowViewHolderCompose.getOnDismiss();
            Function2 onAction = basketPopupWindowViewHolderCompose.getOnAction();
            Function2 onSecondaryAction = basketPopupWindowViewHolderCompose.getOnSecondaryAction();
            Function3 contentSlot = basketPopupWindowViewHolderCompose.getContentSlot();
            Function0 onClearAll = basketPopupWindowViewHolderCompose.getOnClearAll();
            Function1 onSearch = basketPopupWindowViewHolderCompose.getOnSearch();
            Function0 onRemove = basketPopupWindowViewHolderCompose.getOnRemove();
            Function1 onQuantityUpdate = basketPopupWindowViewHolderCompose.getOnQuantityUpdate();
            Function3 footerSlot = basketPopupWindowViewHolderCompose.getFooterSlot();
            // footerSlot is replaced by null when showFooter is false. showTitle is read from the
            // field, since it has no getter.
            BasketPopupProductCard.composeBasketPopupProductCard(null, productUIModel, position, onSelectionChanged, onDismiss, onAction, onSecondaryAction, contentSlot, onClearAll, onSearch, onRemove, onQuantityUpdate, !basketPopupWindowViewHolderCompose.getShowFooter() ? null : footerSlot, basketPopupWindowViewHolderCompose.getOnOpenDetails(), basketPopupWindowViewHolderCompose.getShowImage(), basketPopupWindowViewHolderCompose.getOnItemRemoved(), basketPopupWindowViewHolderCompose.getOnPrimaryClick(), basketPopupWindowViewHolderCompose.getOnLongPress(), basketPopupWindowViewHolderCompose.showTitle, basketPopupWindowViewHolderCompose.getOnConfirm(), rVar, 0, 0, 1);
            if (t.j()) {
                t.l();
            }
        } else {
            rVar.N();
        }
        return Unit.INSTANCE;
    }

    public Function2 getOnSelectionChanged() {
        return this.onSelectionChanged;
    }

    public void setOnSelectionChanged(Function2 function2) {
        this.onSelectionChanged = function2;
    }

    public Function1 getOnQuantityUpdate() {
        return this.onQuantityUpdate;
    }

    public void setOnQuantityUpdate(Function1 function1) {
        this.onQuantityUpdate = function1;
    }

    public Function0 getOnConfirm() {
        return this.onConfirm;
    }

    public void setOnConfirm(Function0 function0) {
        this.onConfirm = function0;
    }

    public Function0 getOnRemove() {
        return this.onRemove;
    }

    public void setOnRemove(Function0 function0) {
        this.onRemove = function0;
    }

    public Function0 getOnDismiss() {
        return this.onDismiss;
    }

    public void setOnDismiss(Function0 function0) {
        this.onDismiss = function0;
    }

    public Function0 getOnClearAll() {
        return this.onClearAll;
    }

    public void setOnClearAll(Function0 function0) {
        this.onClearAll = function0;
    }

    public Function2 getOnLongPress() {
        return this.onLongPress;
    }

    public void setOnLongPress(Function2 function2) {
        this.onLongPress = function2;
    }

    public Function2 getOnSecondaryAction() {
        return this.onSecondaryAction;
    }

    public void setOnSecondaryAction(Function2 function2) {
        this.onSecondaryAction = function2;
    }

    public Function2 getOnAction() {
        return this.onAction;
    }

    public void setOnAction(Function2 function2) {
        this.onAction = function2;
    }

    public Function3 getFooterSlot() {
        return this.footerSlot;
    }

    /**
     * The stored slot is only forwarded when showFooter is true.
     */
    public void setFooterSlot(Function3 slot) {
        this.footerSlot = slot;
    }

    public Function2 getOnPrimaryClick() {
        return this.onPrimaryClick;
    }

    public void setOnPrimaryClick(Function2 function2) {
        this.onPrimaryClick = function2;
    }

    public Function1 getOnSearch() {
        return this.onSearch;
    }

    public void setOnSearch(Function1 function1) {
        this.onSearch = function1;
    }

    public Function1 getOnOpenDetails() {
        return this.onOpenDetails;
    }

    public void setOnOpenDetails(Function1 function1) {
        this.onOpenDetails = function1;
    }

    public Function1 getOnItemRemoved() {
        return this.onItemRemoved;
    }

    public void setOnItemRemoved(Function1 function1) {
        this.onItemRemoved = function1;
    }

    public Function3 getContentSlot() {
        return this.contentSlot;
    }

    public void setContentSlot(Function3 slot) {
        this.contentSlot = slot;
    }

    /**
     * showFooter, showImage and showTitle are fixed at construction; showImage also picks the
     * popup width in BasketPopupWindow.
     */
    public boolean getShowFooter() {
        return this.showFooter;
    }

    public boolean getShowImage() {
        return this.showImage;
    }

    public View getView() {
        return this.view;
    }

    @Override
    public void onModelChanged(ProductCardComposeModel model) {
        // Each call replaces the whole content with a new lambda capturing model, so the theme,
        // the card and every callback are taken from the current fields again.
        this.composeView.setContent(p.b(1638057740, true, (Function2) (composer, changed) -> bindContent(model, this, (r) composer, (int) changed)));
    }
}
