/*
 * Edits the paddings of a ProductHeaderContainer. The container's paddings go straight to
 * PaddingsConfig, and each edit reaches the change listener as a copy of the container carrying
 * the new paddings. Unlike the card container editor, it emits no column of its own, so the
 * caller's layout places the PaddingsConfig. The flag handling, the caching of the callback and
 * the restart lambda follow the same bit rules as that editor.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.feature.product.fopconfigtool.ui.components.PaddingsConfig;
import com.renmero.mobile.android.lib.product.domain.model.ProductHeaderContainer;
import com.renmero.mobile.android.lib.product.domain.model.ProductCardPaddings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ProductCardLeftContainerConfigKt {
    public static final void ProductCardLeftContainerConfig(final ProductHeaderContainer container, final Function1<? super ProductHeaderContainer, Unit> changeListener, r parentComposer, final int changed) {
        int dirty;
        r composer = parentComposer.h(-240814883);
        // Work out which parameters may have changed since the last composition
        if ((changed & 6) == 0) {
            // The container field uses mask 6 and gives 4 or 2; bit 8 chooses W or G. The listener
            // field uses mask 48 and gives 32 or 16.
            dirty = (((changed & 8) == 0 ? composer.W(container) : composer.G(container)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.G(changeListener) ? 32 : 16;
        }
        // The else branch is taken only when dirty & 19 equals 18, that is, when both fields hold
        // 2 and 16 and bit 1 is clear.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-240814883, dirty, -1, "com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.ProductCardLeftContainerConfig (ProductCardLeftContainerConfig.kt:10)");
            }
            ProductCardPaddings paddings = container != null ? container.getPaddings() : null;
            // A new callback is stored when the listener field is 32, when the container field is
            // 4, or when bit 8 is set and G(container) is true. The stored one would otherwise
            // keep the old container.
            boolean invalid = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(container)));
            Object remembered = composer.E();
            if (invalid || remembered == r.a_5.a()) {
                remembered = (Function1<ProductCardPaddings, Unit>) newPaddings -> ProductCardLeftContainerConfig$lambda$2$lambda$1(changeListener, container, newPaddings);
                composer.v(remembered);
            }
            PaddingsConfig.PaddingsConfig(paddings, (Function1) remembered, composer, ProductCardPaddings.$stable);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // Runs this function again with changed | 1 passed through w3.a.
            scope.a((nextComposer, force) -> ProductCardLeftContainerConfig$lambda$3(container, changeListener, changed, nextComposer, force));
        }
    }

    /**
     * A null container makes the listener receive null instead of a copy.
     */
    public static final Unit ProductCardLeftContainerConfig$lambda$2$lambda$1(Function1 changeListener, ProductHeaderContainer container, ProductCardPaddings it) {
        changeListener.invoke(container != null ? container.copy(it) : null);
        return Unit.INSTANCE;
    }

    public static Unit ProductCardLeftContainerConfig$lambda$3(ProductHeaderContainer container, Function1 changeListener, int changed, r composer, int force) {
        ProductCardLeftContainerConfig(container, changeListener, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
