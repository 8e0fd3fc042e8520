/*
 * A semantics block for one global navigation bar item. It sets the content description to the
 * target's title and attaches a click action that calls onClick with the same target.
 * GlobalNavBarItemsContent remembers one instance per row and passes it to a0.a with
 * Modifier.Companion. invoke casts its argument to SemanticsPropertyReceiver.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.renmero.mobile.android.feature.home.ui.HomeUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GlobalNavBarItemSemantics implements Function1 {
    public final HomeUiState.HomeNavigationTarget $this_also;
    public final Function1 $onClick;

    public GlobalNavBarItemSemantics(HomeUiState.HomeNavigationTarget homeNavigationTarget, Function1 function1) {
        this.$this_also = homeNavigationTarget;
        this.$onClick = function1;
    }

    public final void applyItemSemantics(SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.setContentDescription(receiver, this.$this_also.getTitle());
        // Each semantics pass builds a new GlobalNavBarItemClickAction, and the null label leaves
        // the action without a custom label.
        SemanticsPropertiesKt.onClick(receiver, null, new GlobalNavBarItemClickAction(this.$onClick, this.$this_also));
    }

    @Override
    public Object invoke(Object obj) {
        applyItemSemantics((SemanticsPropertyReceiver) obj);
        return Unit.INSTANCE;
    }
}
