/*
 * Implements InstantShopScreen by composing InstantShopNavGraph with an
 * InstantShopDestinations.Home built from the order id's string form. Content opens a restart
 * group keyed 98170112 and computes dirty flags from the id. It either composes the graph or calls
 * only N, then hands invoke$lambda$0 to the scope returned by composer.l() when that scope is not
 * null.
 */
package com.renmero.mobile.android.feature.instantshop.ui;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.lib.instantshop.ui.InstantShopScreen;

import java.util.UUID;

import kotlin.Unit;
import javax.inject.Inject;

public final class InstantShopScreenProviderImpl implements InstantShopScreen {
    @Inject
    public InstantShopScreenProviderImpl() {
    }

    public static Unit invoke$lambda$0(InstantShopScreenProviderImpl instantShopScreenProviderImpl, UUID uuid, int i, androidx.compose.runtime.r composer, int changed) {
        // Sets bit 0 of the original flags with w3.a(i | 1) before calling Content again; the
        // changed value supplied by the scope is not used.
        instantShopScreenProviderImpl.Content(uuid, composer, w3.a(i | 1));
        return Unit.INSTANCE;
    }

    @Override // com.renmero.mobile.android.lib.instantshop.ui.InstantShopScreen
    public void Content(final UUID instantShopProductListOrderId, androidx.compose.runtime.r composer, final int i) {
        androidx.compose.runtime.r restartComposer = composer.h(98170112);
        int dirty;
        // When bits 1 and 2 of i are 0, dirty is i OR'd with 4 if restartComposer.G(id) is true
        // and with 2 if it is false. For example, i = 0 with G true gives dirty = 4, which passes
        // the (dirty & 3) != 2 gate, while dirty = 2 fails it.
        if ((i & 6) == 0) {
            dirty = (restartComposer.G(instantShopProductListOrderId) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(98170112, dirty, -1, "com.renmero.mobile.android.feature.instantshop.ui.InstantShopScreenProviderImpl.invoke (InstantShopScreenProviderImpl.kt:10)");
            }
            // A null id gives a Home destination holding null, not the text "null".
            InstantShopNavGraphKt.InstantShopNavGraph(null, new InstantShopDestinations.Home(instantShopProductListOrderId != null ? instantShopProductListOrderId.toString() : null), false, restartComposer, (InstantShopDestinations.Home.$stable << 3) | 0 | 384, 1);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // Registers a callback that re-runs this composable on recomposition
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> invoke$lambda$0(this, instantShopProductListOrderId, i, nextComposer, (Integer) nextChanged));
        }
    }
}
