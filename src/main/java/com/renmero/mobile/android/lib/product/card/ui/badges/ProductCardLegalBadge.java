/*
 * Shows a product's legal badge as a RemoteImage loaded from getImageUrl(). Its modifier chain is
 * built from the legalBadgeHeight and legalBadgeWidth dimension resources and the tag
 * "product_card_legal_badge". The function derives its dirty flags, either emits the image or
 * calls N(), and then registers updateProductCardLegalBadge so the call can be repeated with the
 * same badge.
 */
package com.renmero.mobile.android.lib.product.card.ui.badges;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.lib.product.domain.model.LegalInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ProductCardLegalBadge {
    public static final void productCardLegalBadge(final LegalInfo badge, r composer, final int changed) {
        int dirty;
        r startedComposer = composer.h(435944146);
        // When bit 8 of changed is clear, the badge is checked with W, otherwise with G. Either
        // result sets the slot to 4 or 2.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? startedComposer.W(badge) : startedComposer.G(badge)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (startedComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(435944146, dirty, -1, "com.renmero.mobile.android.lib.product.card.ui.badges.ProductCardLegalBadge (ProductCardLegalBadge.kt:15)");
            }
            // The height resource goes to a4.i and the width resource to a4.v, on top of the tag
            // from v6.a. Apart from the modifier and the URL, every argument is null, 0.0f or 0.
            ImageKt.RemoteImage(a4.v(a4.i(v6.a(androidx.compose.ui.r.M0, "product_card_legal_badge"), androidx.compose.ui.res.e.b(DimenIds.legalBadgeHeight, startedComposer, 0)), androidx.compose.ui.res.e.b(DimenIds.legalBadgeWidth, startedComposer, 0)), badge.getImageUrl(), null, null, null, null, null, null, null, null, null, null, 0.0f, null, 0, startedComposer, 384, 0, 32760);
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
                    return ProductCardLegalBadge.updateProductCardLegalBadge(badge, changed, (r) innerComposer, ((Integer) innerChanged).intValue());
                }
            });
        }
    }

    /**
     * Re-enters productCardLegalBadge with the same badge and changed | 1. The last parameter is
     * not used.
     */
    public static final Unit updateProductCardLegalBadge(LegalInfo legalInfo, int changed, r composer, int ignored) {
        productCardLegalBadge(legalInfo, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
