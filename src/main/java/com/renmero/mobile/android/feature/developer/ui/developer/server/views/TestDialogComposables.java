/*
 * Keeps one static Function3, created in the static initializer from TestDialogContentPreview.
 * TestDialogKt.TestDialogContent passes it to m0.l next to onClose for its close button. The body
 * takes the ResourceIds.close string through h.c and hands it to sd.h.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.server.views;

import androidx.compose.foundation.layout.w3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;

import com.renmero.mobile.android.core.ResourceIds;

public final class TestDialogComposables {

    public static final TestDialogComposables INSTANCE;

    public static kotlin.jvm.functions.Function3 testDialogLambda;

    public static kotlin.Unit TestDialogContentPreview(w3 w3Var, androidx.compose.runtime.r rVar, int i) {
        // getClass on a null w3Var throws NullPointerException before anything else runs.
        w3Var.getClass();
        // The first argument is false only when bit 4 of i is set and bit 0 is clear: i = 16 gives
        // false, while i = 17 or 0 gives true.
        if (rVar.r((i & 17) != 16, i & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-739784669, i, -1, "com.renmero.mobile.android.feature.developer.ui.developer.server.views.ComposableSingletons$TestDialogKt.lambda$-739784669.<anonymous> (TestDialog.kt:58)");
            }
            int i2 = ResourceIds.close;
            sd.h(androidx.compose.ui.res.h.c(i2, rVar, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, rVar, 0, 0, 262142);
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
        TestDialogComposables testDialogComposables = new TestDialogComposables();
        INSTANCE = testDialogComposables;
        // Number.intValue lets any boxed Number serve as the third argument.
        testDialogLambda = p.b(-739784669, false, (kotlin.jvm.functions.Function3) (obj, obj2, obj3) -> TestDialogContentPreview((w3) obj, (androidx.compose.runtime.r) obj2, ((Number) obj3).intValue()));
    }

    public final kotlin.jvm.functions.Function3 getTestDialogLambda() {
        return testDialogLambda;
    }
}
