/*
 * Draws one lifestyle icon through n6.d, using a painter made from getIconResId() and a modifier
 * sized to h.g(20.0f). getDescription() serves twice: as the second argument to n6.d, and through
 * ProductCardTags.lifestyleIconTag as the tag given to v6.a. Like the other badges, it derives
 * dirty flags, either draws or calls N(), and registers updateProductLifestyleIcon.
 */
package com.renmero.mobile.android.lib.product.card.ui.badges;

import androidx.compose.foundation.layout.a4;
import androidx.compose.material3.n6;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.lib.product.domain.model.LifestyleInfo;
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardTags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ProductLifestyleIcon {
    public static final void productLifestyleIcon(final LifestyleInfo iconInfo, r composer, final int changed) {
        int dirty;
        r startedComposer = composer.h(-1850867952);
        if ((changed & 6) == 0) {
            // When bit 8 of changed is clear, iconInfo is checked with W, otherwise with G. Either
            // result sets the slot to 4 or 2.
            dirty = (((changed & 8) == 0 ? startedComposer.W(iconInfo) : startedComposer.G(iconInfo)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (startedComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-1850867952, dirty, -1, "com.renmero.mobile.android.lib.product.card.ui.badges.ProductLifestyleIcon (ProductLifeStyleIcon.kt:14)");
            }
            // The same description feeds both the n6.d argument and the tag, so changing it alters
            // both. The flags are the fixed d.g_3 | 0xc00 and do not use dirty.
            n6.d(androidx.compose.ui.res.d.c(iconInfo.getIconResId(), startedComposer, 0), iconInfo.getDescription(), v6.a(a4.q(androidx.compose.ui.r.M0, h.g(20.0f)), ProductCardTags.INSTANCE.lifestyleIconTag(iconInfo.getDescription())), v1.b.e(), startedComposer, d.g_3 | 0xc00, 0);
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
                    return ProductLifestyleIcon.updateProductLifestyleIcon(iconInfo, changed, (r) innerComposer, ((Integer) innerChanged).intValue());
                }
            });
        }
    }

    /**
     * Re-enters productLifestyleIcon with the same icon info and changed | 1. The last parameter
     * is not used.
     */
    public static final Unit updateProductLifestyleIcon(LifestyleInfo lifestyleInfo, int changed, r composer, int ignored) {
        productLifestyleIcon(lifestyleInfo, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
