/*
 * Holds two composable lambdas built once at class load under fixed keys, so every caller shares
 * the same instances. iconLambda draws the quick-add drawable at the DimenIds.quickAddIconSize
 * dimension and is handed to ProductCardQuickAddButtonKt through getIconLambda. clickLambda
 * renders a ProductCardQuickAddButton with a stored no-op click and the default modifier.
 */
package com.renmero.mobile.android.lib.product.card.ui.controls;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.w3;
import androidx.compose.material3.n6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.d;
import androidx.compose.ui.res.e;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProductCardQuickAddButtonSingletons {

    public static final ProductCardQuickAddButtonSingletons INSTANCE = new ProductCardQuickAddButtonSingletons();

    /**
     * Key -230052025 matches the key iconLambdaContent reports.
     */
    public static Function3 iconLambda = p.b(-230052025, false,
            (Function3) (given0, given1, given2) -> iconLambdaContent((w3) given0, (r) given1, (Integer) given2));
    /**
     * Key 1602790726 matches the key clickLambdaContent reports.
     */
    public static Function2 clickLambda = p.b(1602790726, false,
            (Function2) (given0, given1) -> clickLambdaContent((r) given0, (Integer) given1));

    public static Unit clickLambdaContent(r r2, int changed) {
        if (r2.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1602790726, changed, -1, "com.renmero.mobile.android.lib.product.card.ui.controls.ComposableSingletons$ProductCardQuickAddButtonKt.lambda$1602790726.<anonymous> (ProductCardQuickAddButton.kt:87)");
            }
            Object value$iv = r2.E();
            Object obj = r.a_5.a();
            if (value$iv == obj) {
                value$iv = (Function0) () -> emptyClick();
                r2.v(value$iv);
            }
            // changed 6 fills the onClick slot, so ProductCardQuickAddButton skips its own check
            // of the click. defaults 2 marks the modifier as omitted, so the null passed here
            // becomes r.M0.
            ProductCardQuickAddButtonKt.ProductCardQuickAddButton((Function0) value$iv, null, r2, 6, 2);
            if (t.j()) {
                t.l();
            }
        } else {
            r2.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit iconLambdaContent(w3 $this$Icon, r r2, int changed) {
        $this$Icon.getClass();
        // A null receiver throws NullPointerException at getClass(). Comparing 17 against 16 tests
        // bit 0 together with the receiver's slot at bit 4.
        if (r2.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-230052025, changed, -1, "com.renmero.mobile.android.lib.product.card.ui.controls.ComposableSingletons$ProductCardQuickAddButtonKt.lambda$-230052025.<anonymous> (ProductCardQuickAddButton.kt:68)");
            }
            // The icon size comes from its own dimension resource, not from SmallPadding or the
            // button spacing.
            androidx.compose.ui.r iconModifier = a4.q(androidx.compose.ui.r.M0, e.b(DimenIds.quickAddIconSize, r2, 0));
            n6.d(d.c(DrawableIds.quickAddIcon, r2, 0), null, iconModifier, 0L, r2, 48 | androidx.compose.ui.graphics.painter.d.g_3, 8);
            if (t.j()) {
                t.l();
            }
        } else {
            r2.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit emptyClick() {
        return Unit.INSTANCE;
    }

    /**
     * Read by quickAddButtonContent to fill the button's icon slot.
     */
    public final Function3 getIconLambda() {
        return iconLambda;
    }
}
