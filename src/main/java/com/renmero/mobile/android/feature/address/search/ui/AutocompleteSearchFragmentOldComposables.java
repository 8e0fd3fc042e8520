/*
 * Holds two composable lambdas, each a static field built through p.b with its numeric key.
 * lambda$521729005 calls OspThemeKt.OspThemeContent with lambda$1062062487 as its first argument.
 * That inner lambda calls LoadingScreenKt.LoadingScreen. Only the outer lambda has a getter, so
 * callers reach the inner one through it.
 */
package com.renmero.mobile.android.feature.address.search.ui;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.ui.LoadingScreenKt;
import com.renmero.mobile.android.core.ui.OspThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AutocompleteSearchFragmentOldComposables {

    @NotNull
    public static final AutocompleteSearchFragmentOldComposables INSTANCE = new AutocompleteSearchFragmentOldComposables();

    @NotNull
    public static Function2<r, Integer, Unit> lambda$1062062487 = p.b(1062062487, false, new Function2<r, Integer, Unit>() {
        public final void invoke(@Nullable r composer, int i) {
            // If composer.r, given (i & 3) != 2 and i & 1, returns false, LoadingScreen is not
            // called and composer.N runs instead.
            if (composer.r((i & 3) != 2, i & 1)) {
                if (t.j()) {
                    t.m(1062062487, i, -1, "com.renmero.mobile.android.feature.address.search.ui.ComposableSingletons$AutocompleteSearchFragmentOldKt.lambda$1062062487.<anonymous> (AutocompleteSearchFragmentOld.kt:105)");
                }
                LoadingScreenKt.LoadingScreen(null, composer, 0, 1);
                if (t.j()) {
                    t.l();
                    return;
                }
                return;
            }
            composer.N();
        }

        @Override // kotlin.jvm.functions.Function2
        public Unit invoke(r composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }
    });

    /**
     * A wrapper lambda whose body reads the static lambda$1062062487 field each time it runs.
     */
    @NotNull
    public static Function2<r, Integer, Unit> lambda$521729005 = p.b(521729005, false, new Function2<r, Integer, Unit>() {
        public final void invoke(@Nullable r composer, int i) {
            if (composer.r((i & 3) != 2, i & 1)) {
                if (t.j()) {
                    t.m(521729005, i, -1, "com.renmero.mobile.android.feature.address.search.ui.ComposableSingletons$AutocompleteSearchFragmentOldKt.lambda$521729005.<anonymous> (AutocompleteSearchFragmentOld.kt:105)");
                }
                // The inner lambda field is the content handed to OspThemeContent.
                OspThemeKt.OspThemeContent(lambda$1062062487, composer, 6);
                if (t.j()) {
                    t.l();
                    return;
                }
                return;
            }
            composer.N();
        }

        @Override // kotlin.jvm.functions.Function2
        public Unit invoke(r composer, Integer num) {
            // Same unboxing bridge as the inner lambda: Integer becomes int and the result is
            // Unit.INSTANCE.
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }
    });

    @NotNull
    public final Function2<r, Integer, Unit> getLambda$521729005$search_release() {
        return lambda$521729005;
    }
}
