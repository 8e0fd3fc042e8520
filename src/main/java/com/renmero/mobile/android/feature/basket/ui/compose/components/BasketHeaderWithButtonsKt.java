/*
 * Adds a basket header item to a BasketComponentScope. basketHeaderWithButtons registers a keyed
 * lambda through addItemContent, so a spacer always comes before the header. The lambda calls
 * basketHeaderWithButtonsContent with the captured product, badge state and both button callbacks.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.components;

import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.feature.basket.ui.BasketHeaderKt;
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState;
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class BasketHeaderWithButtonsKt {
    public static final void basketHeaderWithButtons(BasketComponentScope basketComponentScope, final BasketProductUiModel basketProductUiModel, Function0<Unit> onFirstButtonClick, Function0<Unit> onSecondButtonClick, PropositionBadgeState propositionBadgeState) {
        // The captured values are fixed when the item is added, so a different product needs a new
        // call.
        basketComponentScope.addItemContent(p.b(1082437277, true,
                (Function3) (itemScope, composer, changed) -> basketHeaderWithButtonsContent(basketProductUiModel, propositionBadgeState, onFirstButtonClick, onSecondButtonClick, (e) itemScope, (r) composer, (Integer) changed)));
    }

    public static final Unit basketHeaderWithButtonsContent(BasketProductUiModel product, PropositionBadgeState propositionBadgeState, Function0 onFirstButtonClick, Function0 onSecondButtonClick, e prependSpacers, r composer, int changed) {
        // Renders unless changed & 17 equals 16. The header receives null and false as its third
        // and fourth arguments and the two callbacks as its fifth and sixth.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1082437277, changed, -1, "com.renmero.mobile.android.feature.basket.ui.compose.components.basketHeaderWithButtons.<anonymous> (BasketHeaderWithButtons.kt:13)");
            }
            BasketHeaderKt.basketHeader(product, propositionBadgeState, null, false, onFirstButtonClick, onSecondButtonClick, composer, 0, 12);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
