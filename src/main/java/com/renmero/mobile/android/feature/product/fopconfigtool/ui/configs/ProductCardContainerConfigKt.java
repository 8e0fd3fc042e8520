/*
 * Shows an editor for the paddings of a ProductCardContainer. The container's paddings are passed
 * to PaddingsConfig inside a column whose items are spaced by the SaltTheme item spacing. Each
 * edit comes back as a copy of the container with the new paddings, which is handed to the change
 * listener. The edit callback is kept between compositions and rebuilt only when the flags for the
 * container or the listener say so. A lambda registered at the end calls the same function again
 * with the original arguments.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs;

import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.feature.product.fopconfigtool.ui.components.PaddingsConfig;
import com.renmero.mobile.android.lib.product.domain.model.ProductCardContainer;
import com.renmero.mobile.android.lib.product.domain.model.ProductCardPaddings;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ProductCardContainerConfigKt {
    public static final void ProductCardContainerConfig(final ProductCardContainer container, final Function1<? super ProductCardContainer, Unit> changeListener, r parentComposer, final int changed) {
        int dirty;
        r composer = parentComposer.h(1155082390);
        // Work out which parameters may have changed since the last composition
        if ((changed & 6) == 0) {
            // Bits 1–2 of changed (mask 6) belong to the container. When the caller leaves them at
            // zero, dirty gets 4 or 2 from W or G on the container, and bit 8 chooses which of the
            // two is used.
            dirty = (((changed & 8) == 0 ? composer.W(container) : composer.G(container)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // The listener's field is the next one (mask 48). It gets 32 when G reports true for
            // the listener and 16 otherwise.
            dirty |= composer.G(changeListener) ? 32 : 16;
        }
        // Mask 19 keeps bit 1 and the low bit of each field. The result is 18 only when both
        // fields hold their 2 and 16 values and bit 1 is clear. For example, dirty = 2 | 16 = 18
        // takes the else branch.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(1155082390, dirty, -1, "com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.ProductCardContainerConfig (ProductCardContainerConfig.kt:13)");
            }
            // Column whose items are spaced by the theme spacing
            k.f arrangement = k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing());
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(arrangement, c.a_5.k(), composer, 0);
            int keyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r modifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, keyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, modifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // A null container sends null paddings to PaddingsConfig.
            ProductCardPaddings paddings = container != null ? container.getPaddings() : null;
            // The stored callback is stale when the listener field is 32, when the container field
            // is 4, or when bit 8 is set and G(container) holds. Any of these causes a new lambda
            // to be built and stored, so that edits never reach an old listener or container.
            boolean invalid = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(container)));
            Object remembered = composer.E();
            if (invalid || remembered == r.a_5.a()) {
                remembered = (Function1<ProductCardPaddings, Unit>) newPaddings -> ProductCardContainerConfig$lambda$2$lambda$1(changeListener, container, newPaddings);
                composer.v(remembered);
            }
            PaddingsConfig.PaddingsConfig(paddings, (Function1) remembered, composer, ProductCardPaddings.$stable);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // Repeats this function with the same container and listener, and with changed plus
            // bit 1 passed through w3.a.
            scope.a((nextComposer, force) -> ProductCardContainerConfig$lambda$3(container, changeListener, changed, nextComposer, force));
        }
    }

    public static Unit ProductCardContainerConfig$lambda$3(ProductCardContainer container, Function1 changeListener, int changed, r composer, int force) {
        ProductCardContainerConfig(container, changeListener, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Copies the captured container with the edited paddings. When the container is null, the
     * listener gets null rather than a new container.
     */
    public static final Unit ProductCardContainerConfig$lambda$2$lambda$1(Function1 changeListener, ProductCardContainer container, ProductCardPaddings it) {
        changeListener.invoke(container != null ? container.copy(it) : null);
        return Unit.INSTANCE;
    }
}
