/*
 * Holds four shared Function2 values, each created once at class load by p.b with a fixed integer
 * key, false, and one of the content methods. Each content method produces no output of its own:
 * when composer.r accepts its changed bits, it only makes the t.j-guarded t.m and t.l calls tagged
 * with its key; otherwise it calls composer.N. The getLambda getters and the getDefault getters
 * read the same four static fields, so every caller of a slot default shares one of these values.
 */
package com.renmero.mobile.android.core.ui;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OspScaffoldSingletons {
    public static final OspScaffoldSingletons INSTANCE = new OspScaffoldSingletons();
    /**
     * Field names encode the key, with a leading underscore standing for a minus sign:
     * lambda$_440450135 is built with key -440450135, and lambda$302334122 with 302334122.
     */
    public static Function2 lambda$_440450135 = p.b(-440450135, false, (Function2<r, Integer, Unit>) OspScaffoldSingletons::content$_440450135);
    public static Function2 lambda$_479113318 = p.b(-479113318, false, (Function2<r, Integer, Unit>) OspScaffoldSingletons::content$_479113318);
    public static Function2 lambda$302334122 = p.b(302334122, false, (Function2<r, Integer, Unit>) OspScaffoldSingletons::content$302334122);
    public static Function2 lambda$488801930 = p.b(488801930, false, (Function2<r, Integer, Unit>) OspScaffoldSingletons::content$488801930);

    public static Unit content$302334122(r composer, int changed) {
        // With changed 2, changed & 3 is 2 and changed & 1 is 0, so composer.r gets false and 0.
        // The key passed to t.m matches the p.b key of the field that wraps this method.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(302334122, changed, -1, "com.renmero.mobile.android.core.ui.ComposableSingletons$OspScaffoldKt.lambda$302334122.<anonymous> (OspScaffold.kt:16)");
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit content$_440450135(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-440450135, changed, -1, "com.renmero.mobile.android.core.ui.ComposableSingletons$OspScaffoldKt.lambda$-440450135.<anonymous> (OspScaffold.kt:17)");
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit content$_479113318(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-479113318, changed, -1, "com.renmero.mobile.android.core.ui.ComposableSingletons$OspScaffoldKt.lambda$-479113318.<anonymous> (OspScaffold.kt:15)");
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit content$488801930(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(488801930, changed, -1, "com.renmero.mobile.android.core.ui.ComposableSingletons$OspScaffoldKt.lambda$488801930.<anonymous> (OspScaffold.kt:18)");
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
     * Returns the same object as getDefaultSnackbarHost.
     */
    public final Function2 getLambda$_440450135() {
        return lambda$_440450135;
    }

    /**
     * Returns the same object as getDefaultTopBar.
     */
    public final Function2 getLambda$_479113318() {
        return lambda$_479113318;
    }

    public final Function2 getLambda$302334122() {
        return lambda$302334122;
    }

    public final Function2 getLambda$488801930() {
        return lambda$488801930;
    }

    /** The omitted slots of OspScaffold, in its parameter order (OspScaffold.kt lines 15 to 18). */
    public final Function2 getDefaultTopBar() {
        return lambda$_479113318;
    }

    public final Function2 getDefaultBottomBar() {
        return lambda$302334122;
    }

    public final Function2 getDefaultSnackbarHost() {
        return lambda$_440450135;
    }

    public final Function2 getDefaultFloatingActionButton() {
        return lambda$488801930;
    }
}
