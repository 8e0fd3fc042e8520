/*
 * Edits a nullable FooterConfigs through a paddings editor and a checkbox labelled
 * inBasketBackground, which is bound to its background visibility flag. Each edit copies the
 * container with one of its two fields replaced and the other read from the current container,
 * then passes the copy to onChanged. A null container gives the paddings editor null and the
 * checkbox false, and every edit then reaches onChanged as null. When composer.l() yields a scope,
 * the restart method is registered to call the composable again with the same container, callback
 * and changed value.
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
import com.renmero.mobile.android.lib.product.domain.model.ProductCardPaddings;
import com.renmero.mobile.android.lib.product.domain.model.FooterConfigs;
import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ProductCardRightContainerConfigKt {
    // Re-runs the composable with the same arguments when its restart scope is invalidated.
    public static Unit restartProductCardRightContainerConfig(FooterConfigs container, Function1 onChanged, int changed, r composer, int force) {
        ProductCardRightContainerConfig(container, onChanged, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * dirty holds a mark per argument: 2 or 4 for container under mask 14, and 16 or 32 for
     * onChanged under mask 112.
     */
    public static final void ProductCardRightContainerConfig(final FooterConfigs container, final Function1 onChanged, r parentComposer, final int changed) {
        int dirty = changed;
        r composer = parentComposer.h(11583186);
        // The container mark is derived here only when the caller left bits 2 and 4 clear. It is 4
        // if W (or G when bit 8 is set) returns true for container, and 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.W(container) : composer.G(container)) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            dirty |= composer.G(onChanged) ? 32 : 16;
        }
        // Mask 19 selects bits 1, 2 and 16, and only the value 18 skips the body. For example,
        // dirty 18 calls composer.N(), while dirty 50 (32 | 16 | 2) gives 18 and also skips, and
        // dirty 36 gives 0 and renders.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(11583186, dirty, -1, "com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.ProductCardRightContainerConfig (ProductCardRightContainerConfig.kt:14)");
            }
            // Column whose items are separated by the theme spacing.
            k.f arrangement = k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing());
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(arrangement, c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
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
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            k0 columnScope = k0.a_5;
            // With no container, the paddings editor receives null instead of a default
            // ProductCardPaddings.
            ProductCardPaddings paddings = container != null ? container.getPaddings() : null;
            // The paddings callback is rebuilt when onChanged has mark 32 or container has mark 4
            // (or bit 8 is set and G reports container). Otherwise the object from composer.E() is
            // reused, unless it equals r.a_5.a().
            boolean invalid = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(container)));
            Object onPaddingsChanged = composer.E();
            if (invalid || onPaddingsChanged == r.a_5.a()) {
                onPaddingsChanged = (Function1) newPaddings -> ProductCardRightContainerConfig$lambda$4$lambda$1(onChanged, container, (ProductCardPaddings) newPaddings);
                composer.v(onPaddingsChanged);
            }
            PaddingsConfig.PaddingsConfig(paddings, (Function1) onPaddingsChanged, composer, ProductCardPaddings.$stable);
            // The checkbox shows false when there is no container, so it cannot tell a missing
            // container from a cleared flag.
            boolean inBasketBackground = container != null ? container.getBackgroundVisibility() : false;
            // The checkbox callback follows the same rebuild rule, with its own cached object read
            // by a second composer.E() call.
            boolean invalid2 = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(container)));
            Object onInBasketBackgroundChanged = composer.E();
            if (invalid2 || onInBasketBackgroundChanged == r.a_5.a()) {
                onInBasketBackgroundChanged = (Function1) checked -> ProductCardRightContainerConfig$lambda$4$lambda$3(onChanged, container, (boolean) checked);
                composer.v(onInBasketBackgroundChanged);
            }
            SaltCheckboxKt.SaltCheckboxBoolean(inBasketBackground, "inBasketBackground", (Function1) onInBasketBackgroundChanged, null, false, null, null, false, false, composer, 48, 504);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda passes changed, not dirty, so marks are derived again on the rerun.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartProductCardRightContainerConfig(container, onChanged, changed, nextComposer, force));
        }
    }

    /**
     * Example: a container with paddings P and background true, given new paddings Q, sends
     * copy(Q, true). A null container sends null.
     */
    public static final Unit ProductCardRightContainerConfig$lambda$4$lambda$1(Function1 function1, FooterConfigs productCardRightContainer, ProductCardPaddings productCardPaddings) {
        FooterConfigs updated;
        if (productCardRightContainer != null) {
            // The in-basket background flag is kept, so only the paddings are replaced.
            updated = productCardRightContainer.copy(productCardPaddings, productCardRightContainer.getBackgroundVisibility());
        } else {
            updated = null;
        }
        function1.invoke(updated);
        return Unit.INSTANCE;
    }

    /**
     * Example: a container with paddings P and background false, when checked, sends copy(P,
     * true). A null container sends null.
     */
    public static final Unit ProductCardRightContainerConfig$lambda$4$lambda$3(Function1 function1, FooterConfigs productCardRightContainer, boolean z) {
        FooterConfigs updated;
        if (productCardRightContainer != null) {
            // The paddings are kept, so only the in-basket background flag is replaced.
            updated = productCardRightContainer.copy(productCardRightContainer.getPaddings(), z);
        } else {
            updated = null;
        }
        function1.invoke(updated);
        return Unit.INSTANCE;
    }
}
