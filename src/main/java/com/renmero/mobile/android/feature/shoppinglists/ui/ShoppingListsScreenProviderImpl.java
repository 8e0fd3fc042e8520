/*
 * Supplies the shopping-lists screen for ShoppingListsContent by calling ShoppingListsNavGraph
 * with the caller's onBack and null for the first two arguments. Content computes a dirty mask
 * from changed and onBack and uses it to decide whether to run the body. It then registers
 * restartInvoke, which calls Content again with the same onBack.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.renmero.mobile.android.lib.shoppinglists.ui.ShoppingListsContent;
import javax.inject.Inject;

public final class ShoppingListsScreenProviderImpl implements ShoppingListsContent {
    @Inject
    public ShoppingListsScreenProviderImpl() {
    }

    @Override
    public void Content(Function0 onBack, androidx.compose.runtime.Composer composer, int changed) {
        r restartComposer = r.of(composer).h(270361105);
        // Example: with changed 0 and G(onBack) true, dirty is 4 and (dirty & 3) is 0, so r
        // receives true. If G is false, dirty is 2 and r receives false.
        int dirty = (changed & 6) == 0 ? changed | (restartComposer.G(onBack) ? 4 : 2) : changed;
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(270361105, dirty, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListsScreenProviderImpl.invoke (ShoppingListsScreenProviderImpl.kt:10)");
            }
            // The expression (dirty << 6) & 896 moves the onBack bits up. For example, dirty 4
            // becomes 256.
            ShoppingListsNavGraphKt.ShoppingListsNavGraph(null, null, onBack, restartComposer, (dirty << 6) & 896, 3);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // The lambda captures this, onBack and the changed value from the first call. It
            // ignores the changed value it is given.
            scope.a((updatedComposer, updatedChanged) -> restartInvoke(this, onBack, changed, updatedComposer, updatedChanged));
        }
    }

    // Runs invoke again when Compose restarts this group
    public static Unit restartInvoke(ShoppingListsScreenProviderImpl provider, Function0 onBack, int changed, r composer, int ignoredChanged) {
        // Bit 0 is set on the captured changed value before it goes to w3.a, so 0 becomes 1.
        provider.Content(onBack, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
