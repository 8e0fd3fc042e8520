/*
 * A zero-argument action that passes the captured navigation target to onClick and returns
 * Boolean.TRUE. GlobalNavBarItemSemantics registers it as the semantics click action of a bar
 * item.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import com.renmero.mobile.android.feature.home.ui.HomeUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GlobalNavBarItemClickAction implements Function0 {
    public final Function1 $onClick;
    public final HomeUiState.HomeNavigationTarget $this_applyItemSemantics;

    public GlobalNavBarItemClickAction(Function1 function1, HomeUiState.HomeNavigationTarget homeNavigationTarget) {
        this.$onClick = function1;
        this.$this_applyItemSemantics = homeNavigationTarget;
    }

    @Override
    public final Boolean invoke() {
        this.$onClick.invoke(this.$this_applyItemSemantics);
        return Boolean.TRUE;
    }
}
