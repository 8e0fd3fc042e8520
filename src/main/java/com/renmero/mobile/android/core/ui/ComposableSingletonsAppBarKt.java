/*
 * Keeps six composable lambdas in static fields, so each one is built once per class load and then
 * shared by every caller. Each lambda is wrapped by p.b with its own integer key and false. Each
 * field holds an anonymous Function2 or Function3 that unboxes its Integer argument and forwards
 * to the static method carrying the same number. Five of those methods only run the t.j()-guarded
 * t.m/t.l pair, or call composer.N(). Only lambda$_711786488$lambda$5 emits content, through
 * AppBarKt.appBarWithBackButton.
 */
package com.renmero.mobile.android.core.ui;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletonsAppBarKt {
    public static final ComposableSingletonsAppBarKt INSTANCE = new ComposableSingletonsAppBarKt();

    /**
     * The Function2 casts its first argument to r and unboxes the second with intValue, so a null
     * Integer throws NullPointerException before lambda$_1171404533$lambda$0 runs.
     */
    public static Function2 lambda$_1171404533 = p.b(-1171404533, false, new Function2() {
        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            return ComposableSingletonsAppBarKt.lambda$_1171404533$lambda$0((r) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * The Function3 slots take the w3 receiver first, then r and the Integer, and each forwards
     * all three to its static body.
     */
    public static Function3 lambda$_1289838187 = p.b(-1289838187, false, new Function3() {
        @Override // kotlin.jvm.functions.Function3
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return ComposableSingletonsAppBarKt.lambda$_1289838187$lambda$1((androidx.compose.foundation.layout.w3) obj, (r) obj2, ((Integer) obj3).intValue());
        }
    });

    public static Function3 lambda$_1876599060 = p.b(-1876599060, false, new Function3() {
        @Override // kotlin.jvm.functions.Function3
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return ComposableSingletonsAppBarKt.lambda$_1876599060$lambda$2((androidx.compose.foundation.layout.w3) obj, (r) obj2, ((Integer) obj3).intValue());
        }
    });

    public static Function2 lambda$720696119 = p.b(720696119, false, new Function2() {
        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            return ComposableSingletonsAppBarKt.lambda$_720696119$lambda$3((r) obj, ((Integer) obj2).intValue());
        }
    });

    public static Function3 lambda$723444589 = p.b(723444589, false, new Function3() {
        @Override // kotlin.jvm.functions.Function3
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return ComposableSingletonsAppBarKt.lambda$_723444589$lambda$4((androidx.compose.foundation.layout.w3) obj, (r) obj2, ((Integer) obj3).intValue());
        }
    });

    /**
     * This field has no getter, unlike the other five, so callers read the public static field
     * directly.
     */
    public static Function2 lambda$711786488 = p.b(711786488, false, new Function2() {
        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            return ComposableSingletonsAppBarKt.lambda$_711786488$lambda$5((r) obj, ((Integer) obj2).intValue());
        }
    });

    public final Function2 getLambda$_1171404533() {
        return lambda$_1171404533;
    }

    public final Function3 getLambda$_1289838187() {
        return lambda$_1289838187;
    }

    public final Function3 getLambda$_1876599060() {
        return lambda$_1876599060;
    }

    public final Function2 getLambda$720696119() {
        return lambda$720696119;
    }

    public final Function3 getLambda$723444589() {
        return lambda$723444589;
    }

    // Preview content: an app bar titled "Checkout" with a back action that does nothing.
    public static Unit lambda$_711786488$lambda$5(r composer, int changed) {
        // The mask tests the two low bits. Example: changed = 2 gives (2 & 3) == 2, so composer.r
        // gets false as its first argument, while changed = 0 or 3 gives true. When composer.r
        // returns false, the else branch calls composer.N() and no app bar is emitted.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(711786488, changed, -1, "com.renmero.mobile.android.core.ui.ComposableSingletons$AppBarKt.lambda$711786488.<anonymous> (AppBar.kt:133)");
            }
            // The back handler is created and handed to composer.v only when composer.E() returns
            // the r.a.a() marker. Later runs therefore reuse the same Function0 instead of
            // allocating a new one.
            Object onBack = composer.E();
            if (onBack == r.a.a()) {
                onBack = new Function0() {
                    @Override // kotlin.jvm.functions.Function0
                    public final Object invoke() {
                        return ComposableSingletonsAppBarKt.lambda$_711786488$lambda$5$lambda$0();
                    }
                };
                composer.v(onBack);
            }
            // Only the title and the cached handler vary; the three nulls and the constants 54 and
            // 28 are forwarded unchanged.
            AppBarKt.appBarWithBackButton("Checkout", (Function0) onBack, null, null, null, composer, 54, 28);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda$_711786488$lambda$5$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * appBar.getClass() throws NullPointerException for a null receiver. The mask 17 tests bits 16
     * and 1: changed = 16 sends control to composer.N(), while 0 or 17 does not. Either way
     * nothing beyond the guarded t.m/t.l pair is emitted.
     */
    public static Unit lambda$_1289838187$lambda$1(androidx.compose.foundation.layout.w3 appBar, r composer, int changed) {
        appBar.getClass();
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1289838187, changed, -1, "com.renmero.mobile.android.core.ui.ComposableSingletons$AppBarKt.lambda$-1289838187.<anonymous> (AppBar.kt:56)");
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as lambda$_1289838187$lambda$1, differing only in the key -1876599060 passed to
     * t.m; it emits nothing.
     */
    public static Unit lambda$_1876599060$lambda$2(androidx.compose.foundation.layout.w3 appBar, r composer, int changed) {
        appBar.getClass();
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1876599060, changed, -1, "com.renmero.mobile.android.core.ui.ComposableSingletons$AppBarKt.lambda$-1876599060.<anonymous> (AppBar.kt:82)");
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * With mask 3, changed & 3 equal to 2 leads to composer.N(); any other value runs only the
     * t.j()-guarded t.m/t.l pair.
     */
    public static Unit lambda$_1171404533$lambda$0(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1171404533, changed, -1, "com.renmero.mobile.android.core.ui.ComposableSingletons$AppBarKt.lambda$-1171404533.<anonymous> (AppBar.kt:31)");
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as lambda$_1171404533$lambda$0 apart from the key 720696119; it emits nothing.
     */
    public static Unit lambda$_720696119$lambda$3(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(720696119, changed, -1, "com.renmero.mobile.android.core.ui.ComposableSingletons$AppBarKt.lambda$720696119.<anonymous> (AppBar.kt:55)");
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as the other receiver-taking bodies, keyed 723444589: it null-checks appBar and emits
     * nothing.
     */
    public static Unit lambda$_723444589$lambda$4(androidx.compose.foundation.layout.w3 appBar, r composer, int changed) {
        appBar.getClass();
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(723444589, changed, -1, "com.renmero.mobile.android.core.ui.ComposableSingletons$AppBarKt.lambda$723444589.<anonymous> (AppBar.kt:32)");
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
