/*
 * Holds three function objects made once at class load by p.b, each forwarding to one static body.
 * firstOptionText and secondOptionText take a w3 scope and pass
 * ResourceIds.switchEnvironmentFirstOption or ResourceIds.switchEnvironmentSecondOption to sd.h,
 * while contentText has no scope and does the same with ResourceIds.switchEnvironmentTitle. Each
 * body tests the changed bits through composerV.r and calls composerV.N instead when that test
 * fails, and each getter returns the current value of its static field.
 */
package com.renmero.mobile.android.feature.developer.ui.switchenvironment;

import androidx.compose.foundation.layout.w3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* compiled from: SwitchEnvironmentContent.kt */
public final class SwitchEnvironmentContentComposables {

    public static final SwitchEnvironmentContentComposables INSTANCE = new SwitchEnvironmentContentComposables();

    /**
     * Key -1938758391 matches the t.m call in firstOptionText; the lambda casts its three
     * arguments and unboxes changed, so a null changed throws NullPointerException.
     */
    public static Function3 firstOptionLambda = p.b(-1938758391, false,
            (Function3) (scope, composer, changed) -> firstOptionText((w3) scope, (r) composer, (Integer) changed));

    public static Function3 secondOptionLambda = p.b(-1946757365, false,
            (Function3) (scope, composer, changed) -> secondOptionText((w3) scope, (r) composer, (Integer) changed));

    /**
     * Two-argument form, with no scope, that forwards to contentText.
     */
    public static Function2 contentLambda = p.b(-102586481, false,
            (Function2) (composer, changed) -> contentText((r) composer, (Integer) changed));

    // Each body is skipped when the composer reports that nothing changed.
    public static Unit firstOptionText(w3 TextField, r it, int i) {
        r composerV = it;
        // Mask 17 keeps bits 0 and 4: i = 16 gives a false first argument, i = 1 gives 1 and true,
        // and i & 1 is passed as the second argument.
        if (composerV.r((i & 17) != 16, i & 1)) {
            // t.m and t.l are each called only under t.j(), one before and one after the sd.h
            // call.
            if (t.j()) {
                t.m(-1938758391, i, -1, "com.renmero.mobile.android.feature.developer.ui.switchenvironment.ComposableSingletons$SwitchEnvironmentContentKt.lambda$-1938758391.<anonymous> (SwitchEnvironmentContent.kt:76)");
            }
            int textRes = ResourceIds.switchEnvironmentFirstOption;
            sd.h(h.c(textRes, composerV, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerV, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            composerV.N();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getFirstOptionLambda() {
        return firstOptionLambda;
    }

    public static Unit secondOptionText(w3 TextField, r it, int i) {
        r composerV = it;
        if (composerV.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(-1946757365, i, -1, "com.renmero.mobile.android.feature.developer.ui.switchenvironment.ComposableSingletons$SwitchEnvironmentContentKt.lambda$-1946757365.<anonymous> (SwitchEnvironmentContent.kt:88)");
            }
            // The second option differs from the first only in its resource id and its key.
            int textRes = ResourceIds.switchEnvironmentSecondOption;
            sd.h(h.c(textRes, composerV, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerV, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            composerV.N();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getSecondOptionLambda() {
        return secondOptionLambda;
    }

    public static Unit contentText(r it, int i) {
        r composerV = it;
        // Mask 3 is used here because this body takes no scope: i = 2 gives false, i = 3 gives
        // true.
        if (composerV.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(-102586481, i, -1, "com.renmero.mobile.android.feature.developer.ui.switchenvironment.ComposableSingletons$SwitchEnvironmentContentKt.lambda$-102586481.<anonymous> (SwitchEnvironmentContent.kt:58)");
            }
            int textRes = ResourceIds.switchEnvironmentTitle;
            sd.h(h.c(textRes, composerV, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerV, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            composerV.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns contentLambda as it is currently assigned, since the field is not final.
     */
    public final Function2 getContentLambda() {
        return contentLambda;
    }
}
