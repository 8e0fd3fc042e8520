/*
 * Shows a size dropdown for a nullable ProductCardControlsContainer and reports each choice to
 * onChanged as a copy of the container with the new size. A null container gives the dropdown a
 * null size. Any selection then reaches onChanged as null, so no container is created here. When
 * composer.l() yields a scope, the restart method is registered to call the composable again with
 * the original arguments and changed value.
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

import com.renmero.mobile.android.feature.product.fopconfigtool.ui.components.SizeDropdown;
import com.renmero.mobile.android.lib.product.domain.model.ProductCardControlsContainer;
import com.renmero.mobile.android.lib.product.domain.model.ProductSize;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ControlsContainerConfigsKt {
    // Re-runs the composable with the same arguments when its restart scope is invalidated.
    public static Unit restartControlsContainerConfigs(ProductCardControlsContainer container, Function1 onChanged, int changed, r composer, int force) {
        ControlsContainerConfigs(container, onChanged, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * dirty starts as changed and collects argument marks: 2 or 4 for container under mask 14, and
     * 16 or 32 for onChanged under mask 112.
     */
    public static final void ControlsContainerConfigs(final ProductCardControlsContainer container, final Function1 onChanged, r parentComposer, final int changed) {
        r composer = parentComposer.h(-1953496388);
        int dirty;
        // The container mark is computed only when the caller passed none. It is 4 when W (or G,
        // if bit 8 is set) returns true for container, and 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.W(container) : composer.G(container)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.G(onChanged) ? 32 : 16;
        }
        // The body is skipped only when dirty & 19 equals 18, that is, both low marks are set and
        // bit 1 is clear. For example, dirty 18 skips, while dirty 19 renders.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-1953496388, dirty, -1, "com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.ControlsContainerConfigs (ControlsContainerConfigs.kt:13)");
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
            // A null container yields a null size rather than a default.
            ProductSize size = container != null ? container.getSize() : null;
            // The size callback is rebuilt when onChanged has mark 32 or container has mark 4 (or
            // bit 8 is set and G reports container). Otherwise the cached object from composer.E()
            // is kept, unless it equals r.a_5.a().
            boolean invalid = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(container)));
            Object onSizeChanged = composer.E();
            if (invalid || onSizeChanged == r.a_5.a()) {
                onSizeChanged = (Function1) newSize -> ControlsContainerConfigs$lambda$3$lambda$1(onChanged, container, (ProductSize) newSize);
                composer.v(onSizeChanged);
            }
            SizeDropdown.SizeDropdownByVariant(size, (Function1) onSizeChanged, composer, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda captures the original changed value rather than dirty.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartControlsContainerConfigs(container, onChanged, changed, nextComposer, force));
        }
    }

    /**
     * Example: a container with size S and a pick of M sends copy(M). A null container sends null
     * whatever was picked.
     */
    public static final Unit ControlsContainerConfigs$lambda$3$lambda$1(Function1 function1, ProductCardControlsContainer productCardControlsContainer, ProductSize productSize) {
        function1.invoke(productCardControlsContainer != null ? productCardControlsContainer.copy(productSize) : null);
        return Unit.INSTANCE;
    }
}
