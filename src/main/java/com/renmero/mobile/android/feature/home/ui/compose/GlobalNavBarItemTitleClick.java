/*
 * A zero-argument click handler that calls onClick with the captured navigation target and returns
 * Unit. GlobalNavBarItemsContent uses it as the SaltButton click. A tap on the button and the
 * semantics click action therefore report the same target to onItemClick.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import com.renmero.mobile.android.feature.home.ui.HomeUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GlobalNavBarItemTitleClick implements Function0 {
    public final Function1 $onClick;
    public final HomeUiState.HomeNavigationTarget $this_applyItemSemantics;

    public GlobalNavBarItemTitleClick(Function1 function1, HomeUiState.HomeNavigationTarget homeNavigationTarget) {
        this.$onClick = function1;
        this.$this_applyItemSemantics = homeNavigationTarget;
    }

    public final void performClick() {
        this.$onClick.invoke(this.$this_applyItemSemantics);
    }

    @Override
    public Object invoke() {
        performClick();
        return Unit.INSTANCE;
    }
}
