/*
 * Defines the contract for entries of the product details list: each entry implements render,
 * taking a listener, a modifier, a composer and a changed bitmask, and may override getKey, which
 * returns null by default. ProductDetailsItemDefaults.renderDefault lets a caller leave the
 * modifier out: it folds bits for each argument into dirty, calls item.render only when
 * restartComposer.r allows it, and hands a lambda to the s4 from restartComposer.l() that
 * re-enters renderDefault through renderDefault$lambda$0.
 */
package com.renmero.mobile.android.feature.product.details.ui.data.item;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsListener;

import kotlin.Unit;

public interface ProductDetailsItem {

    abstract class ProductDetailsItemDefaults {
        /**
         * Target of the lambda registered at the end of renderDefault; it repeats the call with
         * the captured arguments and sets bit 1 in changed before passing it through w3.a.
         */
        public static Unit renderDefault$lambda$0(ProductDetailsListener listener, r modifier, ProductDetailsItem item, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
            renderDefault(listener, modifier, item, composer, w3.a(changed | 1), defaults);
            return Unit.INSTANCE;
        }

        /**
         * Calls the item's render with the default modifier applied when it was not passed.
         */
        public static final void renderDefault(ProductDetailsListener listener, r modifier, ProductDetailsItem item, androidx.compose.runtime.r composer, int changed, int defaults) {
            androidx.compose.runtime.r restartComposer = composer.h(-361199645);
            int dirty;
            // Each argument owns a bit group in changed and dirty: listener 0x6 (with 8 choosing
            // the check), modifier 0x30, item 0x180 (with 0x200 choosing the check). A group the
            // caller already filled is kept; otherwise it gets the high value (4, 32, 256) or the
            // low value (2, 16, 128) from the composer call.
            if ((changed & 6) == 0) {
                dirty = (((changed & 8) == 0 ? restartComposer.W(listener) : restartComposer.G(listener)) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
            int modifierDefault = defaults & 2;
            if (modifierDefault != 0) {
                dirty |= 0x30;
            } else if ((changed & 0x30) == 0) {
                dirty |= restartComposer.W(modifier) ? 32 : 16;
            }
            if ((changed & 0x180) == 0) {
                dirty |= ((changed & 0x200) == 0 ? restartComposer.W(item) : restartComposer.G(item)) ? 256 : 128;
            }
            if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
                if (modifierDefault != 0) {
                    modifier = r.M0;
                }
                if (androidx.compose.runtime.t.j()) {
                    androidx.compose.runtime.t.m(-361199645, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.data.item.ProductDetailsItem.ComposeDefaultImpls.invoke$default (ProductDetailsItem.kt:-1)");
                }
                item.render(listener, modifier, restartComposer, dirty & 0x3fe);
                if (androidx.compose.runtime.t.j()) {
                    androidx.compose.runtime.t.l();
                }
            } else {
                restartComposer.N();
            }
            r currentModifier = modifier;
            s4 scope = restartComposer.l();
            if (scope != null) {
                scope.a((nextComposer, force) -> renderDefault$lambda$0(listener, currentModifier, item, changed, defaults, nextComposer, force));
            }
        }
    }

    default Object getKey() {
        return null;
    }

    void render(ProductDetailsListener listener, r modifier, androidx.compose.runtime.r composer, int changed);
}
