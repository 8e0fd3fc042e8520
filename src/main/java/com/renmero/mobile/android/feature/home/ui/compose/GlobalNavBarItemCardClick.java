/*
 * Adapts a card callback into a one-argument function that ignores its argument and passes the
 * captured HomeCategoryItem to onCardClick, returning Unit. GlobalNavBarItemsContent remembers one
 * per row and hands it to impressionFast.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import com.renmero.mobile.android.feature.home.domain.model.HomeCategoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GlobalNavBarItemCardClick implements Function1 {
    public final Function1 $onCardClick;
    public final HomeCategoryItem $this_applyItemSemantics;

    public GlobalNavBarItemCardClick(Function1 function1, HomeCategoryItem homeCategoryItem) {
        this.$onCardClick = function1;
        this.$this_applyItemSemantics = homeCategoryItem;
    }

    /**
     * The obj argument is discarded, so every call reports the same captured item.
     */
    public final void onImpression(Object obj) {
        this.$onCardClick.invoke(this.$this_applyItemSemantics);
    }

    @Override
    public Object invoke(Object obj) {
        onImpression(obj);
        return Unit.INSTANCE;
    }
}
