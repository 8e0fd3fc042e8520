/*
 * Holds two composable lambdas, each drawing one text from a string resource through sd.h. Each
 * lambda is made once in a static initializer by androidx.compose.runtime.internal.p.b with a
 * fixed integer key. Both are reachable through the INSTANCE getters or the public static fields.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.view;

import androidx.compose.foundation.layout.w3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RestartDialogComposables {

    public static final RestartDialogComposables INSTANCE = new RestartDialogComposables();

    /**
     * The key given to p.b is the same number that restartButtonLambda$lambda$1 passes to t.m.
     * restartTitleLambda pairs its own key with restartTitleLambda$lambda$0 the same way.
     */
    public static Function3 restartButtonLambda = androidx.compose.runtime.internal.p.b(-261574381, false,
            (Function3) (obj, obj2, obj3) -> RestartDialogComposables.restartButtonLambda$lambda$1((w3) obj, (r) obj2, ((Integer) obj3).intValue()));

    public static Function3 restartTitleLambda = androidx.compose.runtime.internal.p.b(1507897233, false,
            (Function3) (obj, obj2, obj3) -> RestartDialogComposables.restartTitleLambda$lambda$0((w3) obj, (r) obj2, ((Integer) obj3).intValue()));

    public final Function3 getRestartButtonLambda() {
        return restartButtonLambda;
    }

    public final Function3 getRestartTitleLambda() {
        return restartTitleLambda;
    }

    public static Unit restartTitleLambda$lambda$0(w3 TextButton, r rVar, int i) {
        TextButton.getClass();
        // 17 masks bits 0 and 4. Drawing is skipped only when bit 4 is set and bit 0 is clear; in
        // every other case the title text is drawn.
        if (rVar.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(1507897233, i, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.ComposableSingletons$RestartDialogKt.lambda$1507897233.<anonymous> (RestartDialog.kt:21)");
            }
            sd.h(h.c(ResourceIds.restartTitleText, rVar, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, rVar, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            rVar.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit restartButtonLambda$lambda$1(w3 TextButton, r rVar, int i) {
        // getClass() throws NullPointerException on a null receiver before anything is drawn.
        TextButton.getClass();
        if (rVar.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(-261574381, i, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.ComposableSingletons$RestartDialogKt.lambda$-261574381.<anonymous> (RestartDialog.kt:27)");
            }
            // This is identical to the title lambda except that it uses the restartButtonText
            // resource.
            sd.h(h.c(ResourceIds.restartButtonText, rVar, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, rVar, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            rVar.N();
        }
        return Unit.INSTANCE;
    }
}
