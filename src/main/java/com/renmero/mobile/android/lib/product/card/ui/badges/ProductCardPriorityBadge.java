/*
 * Displays a priority badge by passing the label and style to SaltBadge with the tag
 * "product_card_priority_badge" and true as the fifth argument. The dirty flags come from W(label)
 * and from c on the style's ordinal. The body is skipped through N() when r(...) returns false,
 * and updateProductCardPriorityBadge is registered to repeat the call.
 */
package com.renmero.mobile.android.lib.product.card.ui.badges;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.salt.components.badge.BadgeStyle;
import com.renmero.mobile.android.salt.components.badge.SaltBadgeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ProductCardPriorityBadge {
    public static final void productCardPriorityBadge(final String label, final BadgeStyle style, r composer, final int changed) {
        int dirty;
        r startedComposer = composer.h(868162530);
        if ((changed & 6) == 0) {
            dirty = (startedComposer.W(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // The style is compared by ordinal() through c, so the slot becomes 32 or 16 based on
            // that integer.
            dirty |= startedComposer.c(style.ordinal()) ? 32 : 16;
        }
        // Mask 19 equals 18 only when label holds 2, style holds 16 and bit 1 is clear.
        if (startedComposer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(868162530, dirty, -1, "com.renmero.mobile.android.lib.product.card.ui.badges.ProductCardPriorityBadge (ProductCardPriorityBadge.kt:10)");
            }
            // The flag word keeps the label slot (dirty & 14) and the style slot (dirty & 112)
            // from dirty and adds the fixed 24960.
            SaltBadgeKt.SaltBadge(label, style, v6.a(androidx.compose.ui.r.M0, "product_card_priority_badge"), null, true, startedComposer, (dirty & 14) | 24960 | (dirty & 112), 8);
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
                    return ProductCardPriorityBadge.updateProductCardPriorityBadge(label, style, changed, (r) innerComposer, ((Integer) innerChanged).intValue());
                }
            });
        }
    }

    /**
     * Re-enters productCardPriorityBadge with the same label and style and changed | 1.
     */
    public static final Unit updateProductCardPriorityBadge(String label, BadgeStyle badgeStyle, int changed, r composer, int ignored) {
        productCardPriorityBadge(label, badgeStyle, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
