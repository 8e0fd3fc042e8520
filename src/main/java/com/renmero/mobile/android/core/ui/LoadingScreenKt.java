/*
 * Draws a loading indicator. LoadingScreen builds a modifier chain from the caller's modifier, the
 * SaltTheme background colour and the tag string loading_screen_test_tag, then passes it to
 * Loading. Loading emits a layout node whose content is a wa.j call, coloured with the theme's
 * primary colour and given a description read from ResourceIds.loadingText. Both composables
 * follow the same pattern: bit 0 of defaults swaps the passed modifier for r.M0, changed and
 * defaults feed a dirty bit set, and a Function2 given to the scope from composer.l() re-enters
 * through updateLoading or updateLoadingScreen with the same arguments.
 */
package com.renmero.mobile.android.core.ui;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.material3.wa;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.t;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.semantics.k;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class LoadingScreenKt {
    /**
     * Target of the Function2 registered at the end of LoadingScreen: it re-runs LoadingScreen
     * with bit 0 of changed forced on before w3.a, so changed 0 is passed as w3.a(1); the trailing
     * int from the callback is not forwarded.
     */
    public static Unit updateLoadingScreen(r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        LoadingScreen(modifier, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same re-entry as updateLoadingScreen, but for Loading: changed 6 is passed on as w3.a(7),
     * and modifier and defaults go through unchanged.
     */
    public static Unit updateLoading(r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        Loading(modifier, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * When bit 0 of defaults is 1, modifier may hold anything, because it is replaced by r.M0
     * before use on the taken branch.
     */
    public static final void Loading(r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        final r currentModifier;
        int dirty;
        androidx.compose.runtime.r composer = parentComposer.h(17863648);
        int modifierDefault = defaults & 1;
        // Worked bits: defaults 1 and changed 0 give dirty 6, so dirty & 3 is 2 and composer.r
        // gets false and 0. Defaults 0 and changed 0 put 4 or 2 into dirty, depending on
        // composer.W(modifier).
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            // composer.W is consulted only when both bits of mask 6 in changed are clear;
            // otherwise the caller's bits are kept as given.
            if ((changed & 6) == 0) {
                dirty |= composer.W(modifier) ? 4 : 2;
            }
        }
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            // Declared final because the restart lambda below captures it. On the skipped branch
            // it takes the passed modifier without the r.M0 substitution.
            currentModifier = modifierDefault != 0 ? r.M0 : modifier;
            if (t.j()) {
                t.m(17863648, dirty, -1, "com.renmero.mobile.android.core.ui.Loading (LoadingScreen.kt:36)");
            }
            final String description = h.c(ResourceIds.loadingText, composer, 0);
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(androidx.compose.ui.c.a_5.e(), false);
            int hashCode = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, currentModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            final Function0 factory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, Integer.valueOf(hashCode), node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            final androidx.compose.foundation.layout.z boxScope = androidx.compose.foundation.layout.z.a;
            r.a companion = r.M0;
            // The semantics lambda captures description. A fresh one is built and stored with
            // composer.v when composer.W(description) is true or the stored value equals
            // r.a_5.a(); otherwise the value from composer.E() is reused.
            boolean descriptionChanged = composer.W(description);
            Object remembered = composer.E();
            if (descriptionChanged || remembered == androidx.compose.runtime.r.a_5.a()) {
                remembered = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        Unit result;
                        result = LoadingScreenKt.applyLoadingSemantics(description, (j1) obj);
                        return result;
                    }
                };
                composer.v(remembered);
            }
            // The remembered lambda is applied through a0.d to a bare r.M0, not to
            // currentModifier, which already went to androidx.compose.ui.m.h above. The remaining
            // arguments are literals ending in 60.
            wa.j(a0.d(companion, false, (Function1) remembered, 1, null), SaltTheme.INSTANCE.getColors(composer, 6).getPrimary(), 0.0f, 0L, 0, 0.0f, composer, 0, 60);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
            currentModifier = modifier;
        }
        androidx.compose.runtime.s4 scope = composer.l();
        if (scope != null) {
            // Re-enters through updateLoading with the captured modifier and the original changed
            // and defaults, not with dirty.
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit result;
                    result = LoadingScreenKt.updateLoading(currentModifier, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                    return result;
                }
            });
        }
    }

    /**
     * Body of the lambda remembered in Loading: it makes three f1 calls on receiver in a fixed
     * order, the last one with the description string from ResourceIds.loadingText.
     */
    public static final Unit applyLoadingSemantics(String description, j1 receiver) {
        f1.q0(receiver, k.b.b());
        f1.A0(receiver, "");
        f1.g0(receiver, description);
        return Unit.INSTANCE;
    }

    /**
     * Uses the same dirty bit handling as Loading. Here the r.M0 substitution for defaults bit 0
     * happens only on the taken branch.
     */
    public static final void LoadingScreen(r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        r currentModifier;
        int dirty;
        androidx.compose.runtime.r composer = parentComposer.h(857122644);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirty = changed;
            if ((changed & 6) == 0) {
                dirty |= composer.W(currentModifier) ? 4 : 2;
            }
        }
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(857122644, dirty, -1, "com.renmero.mobile.android.core.ui.LoadingScreen (LoadingScreen.kt:26)");
            }
            // Loading receives changed 0 and defaults 0, so it always runs its own composer.W
            // check on this chain: the passed modifier, then j.d with the SaltTheme background,
            // a4.f with 0.0f and mask 1, and v6.a with loading_screen_test_tag.
            Loading(v6.a(a4.f(j.d(currentModifier, SaltTheme.INSTANCE.getColors(composer, 6).getBackground(), null, 2, null), 0.0f, 1, null), "loading_screen_test_tag"), composer, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        androidx.compose.runtime.s4 scope = composer.l();
        if (scope != null) {
            // currentModifier is reassigned above, so it is copied into a final local that the
            // anonymous class can capture. On the skipped branch this is the passed modifier
            // unchanged.
            final r restartModifier = currentModifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit result;
                    result = LoadingScreenKt.updateLoadingScreen(restartModifier, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                    return result;
                }
            });
        }
    }
}
