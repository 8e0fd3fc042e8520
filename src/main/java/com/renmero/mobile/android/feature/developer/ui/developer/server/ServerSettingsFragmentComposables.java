/*
 * Keeps one static Function2, created in the static initializer from
 * ServerSettingsFragmentContent, whose body calls ServerSettingsScreen with a null first argument;
 * getFragmentLambda returns the object held in that field.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.server;

import androidx.compose.runtime.internal.p;

public final class ServerSettingsFragmentComposables {

    public static final ServerSettingsFragmentComposables INSTANCE;

    public static kotlin.jvm.functions.Function2 fragmentLambda;

    public static kotlin.Unit ServerSettingsFragmentContent(androidx.compose.runtime.r rVar, int i) {
        // The first argument to r is false only when the low two bits of i are 2: i = 2 gives
        // false, while i = 0 or 3 gives true.
        if (rVar.r((i & 3) != 2, i & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-63741253, i, -1, "com.renmero.mobile.android.feature.developer.ui.developer.server.ComposableSingletons$ServerSettingsFragmentKt.lambda$-63741253.<anonymous> (ServerSettingsFragment.kt:17)");
            }
            ServerSettingsScreenKt.ServerSettingsScreen(null, rVar, 0, 1);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
                return kotlin.Unit.INSTANCE;
            }
            return kotlin.Unit.INSTANCE;
        }
        rVar.N();
        return kotlin.Unit.INSTANCE;
    }

    static {
        ServerSettingsFragmentComposables serverSettingsFragmentComposables = new ServerSettingsFragmentComposables();
        INSTANCE = serverSettingsFragmentComposables;
        // The Integer second argument is unboxed into the int parameter, so a null there throws
        // NullPointerException; -63741253 matches the number passed to t.m in the body.
        fragmentLambda = p.b(-63741253, false, (kotlin.jvm.functions.Function2) (obj, obj2) -> ServerSettingsFragmentContent((androidx.compose.runtime.r) obj, (Integer) obj2));
    }

    public final kotlin.jvm.functions.Function2 getFragmentLambda() {
        return fragmentLambda;
    }
}
