/*
 * Shows the country of origin as a column holding a localized label in the theme's label
 * typography, with the given value below it in the shared price/country-of-origin style. The
 * column's semantics lambda is created once and cached in the composition. The column node is then
 * emitted by hand: it is created or reused, its measure policy, locals, key hash and modifier are
 * written, and it is closed after both texts. A restart lambda re-runs the call with the same
 * value when its scope is invalidated.
 */
package com.renmero.mobile.android.feature.product.details.ui.components.description;

import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ProductDetailsCountryOfOriginKt {
    public static final void ProductDetailsCountryOfOrigin(String countryOfOrigin, androidx.compose.runtime.r $composer, int $changed) {
        int dirty;
        // A null countryOfOrigin throws here. Callers only pass a value they have already
        // null-checked.
        countryOfOrigin.getClass();
        androidx.compose.runtime.r composer = $composer.h(-1079957706);
        // The string's change slot is 4 when it differs from the last pass and 2 when it is the
        // same. If the caller already set bits 6, the caller's value is kept as is.
        if (($changed & 6) == 0) {
            dirty = $changed | (composer.W(countryOfOrigin) ? 4 : 2);
        } else {
            dirty = $changed;
        }
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-1079957706, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsCountryOfOrigin (ProductDetailsCountryOfOrigin.kt:16)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // The lambda captures nothing, so it is stored once in the slot table. A.a() is the
            // empty-slot marker, and later passes reuse the cached instance, which keeps the
            // modifier equal from pass to pass.
            Object semantics = composer.E();
            if (semantics == androidx.compose.runtime.r.a.a()) {
                semantics = (Function1<j1, Unit>) receiver -> applyCountryOfOriginSemantics$lambda$2$lambda$1(receiver);
                composer.v(semantics);
            }
            // Attaches the cached semantics lambda to the column, with true as the flag argument.
            androidx.compose.ui.r columnModifier = androidx.compose.ui.semantics.a0.c(modifierCompanion, true, (Function1) semantics);
            z0 measurePolicy = g0.a(k.a.k(), androidx.compose.ui.c.a.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            // The composer must have an applier before a layout node can be emitted. Otherwise
            // m.d() is called.
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            // While inserting, a new node is built from nodeFactory. On later passes the existing
            // node is reused and only updated.
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            // The node is written in this order: measure policy, composition locals, key hash, a
            // call with no value, then the modifier. Each setter runs only when its value changed.
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a;
            sd.h(h.c(ResourceIds.productDetailsCountryOfOrigin, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getLabel(), composer, 0, 0, 131070);
            // Dirty & 0xe passes the string's own change bits on to the text, so it can skip its
            // work when the value is unchanged.
            sd.h(countryOfOrigin, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, PriceAndCOOCommonStyle.INSTANCE.getTextStyle(composer, 6), composer, dirty & 0xe, 0, 131070);
            // Closes the column node opened by J(). Every emitted node must be closed before the
            // scope ends.
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((updatedComposer, force) -> restartProductDetailsCountryOfOrigin(countryOfOrigin, $changed, updatedComposer, force));
        }
    }

    // Re-runs the composable when its recompose scope is invalidated.
    public static Unit restartProductDetailsCountryOfOrigin(String countryOfOrigin, int $changed, androidx.compose.runtime.r composer, int force) {
        ProductDetailsCountryOfOrigin(countryOfOrigin, composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Applied during semantics building. It attaches the fixed string
     * "product_details_country_of_origin" to the column's semantics node.
     */
    public static final Unit applyCountryOfOriginSemantics$lambda$2$lambda$1(j1 receiver) {
        receiver.getClass();
        f1.B0(receiver, "product_details_country_of_origin");
        return Unit.INSTANCE;
    }
}
