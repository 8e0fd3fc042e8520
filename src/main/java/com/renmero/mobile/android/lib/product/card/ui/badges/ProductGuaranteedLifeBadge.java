/*
 * Shows the guaranteed-life badge as a SaltBadge built from getLabel(), with the fixed
 * BadgeStyle.Secondary, the tag "product_card_guaranteed_life_badge" and false as the fifth
 * argument, where the priority badge passes true. The dirty flags decide whether the badge is
 * emitted or N() is called. updateProductGuaranteedLifeBadge is registered to repeat the call with
 * the same info.
 */
package com.renmero.mobile.android.lib.product.card.ui.badges;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.lib.product.domain.model.GuaranteedLifeInfo;
import com.renmero.mobile.android.salt.components.badge.BadgeStyle;
import com.renmero.mobile.android.salt.components.badge.SaltBadgeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ProductGuaranteedLifeBadge {
    public static final void productGuaranteedLifeBadge(final GuaranteedLifeInfo guaranteedLifeBadge, r composer, final int changed) {
        int dirty;
        r startedComposer = composer.h(-1485494931);
        if ((changed & 6) == 0) {
            // When bit 8 of changed is clear, the info is checked with W, otherwise with G. Either
            // result sets the slot to 4 or 2.
            dirty = (((changed & 8) == 0 ? startedComposer.W(guaranteedLifeBadge) : startedComposer.G(guaranteedLifeBadge)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (startedComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-1485494931, dirty, -1, "com.renmero.mobile.android.lib.product.card.ui.badges.ProductGuaranteedLifeBadge (ProductGuaranteedLifeBadge.kt:15)");
            }
            // The flag word 432 is constant and does not take the info's slot from dirty, because
            // the label is read through a getter rather than passed straight from a parameter.
            SaltBadgeKt.SaltBadge(guaranteedLifeBadge.getLabel(), BadgeStyle.Secondary, v6.a(androidx.compose.ui.r.M0, "product_card_guaranteed_life_badge"), null, false, startedComposer, 432, 24);
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
        }
        s4 scope = startedComposer.l();
        if (scope != null) {
            scope.a(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object innerComposer, Object innerChanged) {
                    return ProductGuaranteedLifeBadge.updateProductGuaranteedLifeBadge(guaranteedLifeBadge, changed, (r) innerComposer, ((Integer) innerChanged).intValue());
                }
            });
        }
    }

    /**
     * Re-enters productGuaranteedLifeBadge with the same info and changed | 1. The last parameter
     * is not used.
     */
    public static final Unit updateProductGuaranteedLifeBadge(GuaranteedLifeInfo guaranteedLifeInfo, int changed, r composer, int ignored) {
        productGuaranteedLifeBadge(guaranteedLifeInfo, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
