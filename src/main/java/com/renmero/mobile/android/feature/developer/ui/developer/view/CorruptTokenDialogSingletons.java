/*
 * Holds four shared Compose lambdas, each created once during static initialization through p.b
 * with its own numeric key. Three of them pass the string that h.c returns for a ResourceIds entry
 * (title, message or button) to sd.h. The fourth calls CorruptTokenDialogKt.CorruptTokenDialog
 * with two no-op callbacks. Getters expose the title, body and button-text lambdas, while
 * actionsLambda is reachable only through its public static field.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.view;

import androidx.compose.foundation.layout.w3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CorruptTokenDialogSingletons {
    /**
     * The getters are called through this single instance, but the lambdas are static fields, so
     * every caller shares the same objects.
     */
    public static final CorruptTokenDialogSingletons INSTANCE = new CorruptTokenDialogSingletons();

    /**
     * The three-argument lambdas receive a w3 receiver that the target methods never use; the
     * parameters are cast and handed to the static methods below.
     */
    public static Function3 titleLambda = androidx.compose.runtime.internal.p.b(-211408580, false,
            (Function3) (scope, composer, changed) -> TitleText$lambda$0((w3) scope, (r) composer, (Integer) changed));

    public static Function3 bodyLambda = androidx.compose.runtime.internal.p.b(1888329850, false,
            (Function3) (scope, composer, changed) -> BodyText$lambda$1((w3) scope, (r) composer, (Integer) changed));

    /**
     * Despite its field name, this lambda produces the corruptTokenDialogButton text, shaped like
     * the title and body lambdas but without a receiver.
     */
    public static Function2 previewLambda = androidx.compose.runtime.internal.p.b(2088644117, false,
            (Function2) (composer, changed) -> PreviewText$lambda$2((r) composer, (Integer) changed));

    /**
     * Runs DialogPreview$lambda$3, which renders the whole dialog; this field has no getter.
     */
    public static Function2 actionsLambda = androidx.compose.runtime.internal.p.b(-1358283993, false,
            (Function2) (composer, changed) -> DialogPreview$lambda$3((r) composer, (Integer) changed));

    public static Unit TitleText$lambda$0(w3 AlertDialog, androidx.compose.runtime.r rVar, int i) {
        // The body is skipped only when i & 17 equals 16, i.e. bit 4 is set and bit 0 is clear;
        // otherwise the title string is emitted.
        if (rVar.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(-211408580, i, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.ComposableSingletons$CorruptTokenDialogKt.lambda$-211408580.<anonymous> (CorruptTokenDialog.kt:22)");
            }
            sd.h(h.c(ResourceIds.corruptTokenDialogTitle, rVar, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, rVar, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            rVar.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit BodyText$lambda$1(w3 AlertDialog, androidx.compose.runtime.r rVar, int i) {
        if (rVar.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(1888329850, i, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.ComposableSingletons$CorruptTokenDialogKt.lambda$1888329850.<anonymous> (CorruptTokenDialog.kt:27)");
            }
            sd.h(h.c(ResourceIds.corruptTokenDialogMessage, rVar, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, rVar, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            rVar.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit PreviewText$lambda$2(androidx.compose.runtime.r rVar, int i) {
        // Two-argument lambdas use mask 3 instead: the body is skipped only when i & 3 equals 2,
        // e.g. i=2, and runs for i=0 or any odd i.
        if (rVar.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(2088644117, i, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.ComposableSingletons$CorruptTokenDialogKt.lambda$2088644117.<anonymous> (CorruptTokenDialog.kt:31)");
            }
            sd.h(h.c(ResourceIds.corruptTokenDialogButton, rVar, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, rVar, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            rVar.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit DialogPreview$lambda$3(androidx.compose.runtime.r rVar, int i) {
        if (rVar.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(-1358283993, i, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.ComposableSingletons$CorruptTokenDialogKt.lambda$-1358283993.<anonymous> (CorruptTokenDialog.kt:39)");
            }
            // Both callbacks are created only when E returns the a_5.a() marker. No change flag is
            // checked, so after the first pass the same do-nothing objects are reused.
            Object objE = rVar.E();
            r.a companion = r.a_5;
            if (objE == companion.a()) {
                objE = (Function0) () -> DialogPreview$lambda$3$lambda$0();
                rVar.v(objE);
            }
            Function0 function0 = (Function0) objE;
            Object objE2 = rVar.E();
            if (objE2 == companion.a()) {
                objE2 = (Function0) () -> DialogPreview$lambda$3$lambda$1();
                rVar.v(objE2);
            }
            // Any callback the dialog invokes in this lambda returns Unit and does nothing else.
            CorruptTokenDialogKt.CorruptTokenDialog(function0, (Function0) objE2, rVar, 54);
            if (t.j()) {
                t.l();
            }
        } else {
            rVar.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit DialogPreview$lambda$3$lambda$0() {
        return Unit.INSTANCE;
    }

    public static final Unit DialogPreview$lambda$3$lambda$1() {
        return Unit.INSTANCE;
    }

    /**
     * Each getter reads the static field at call time, so reassigning a field changes what later
     * callers receive.
     */
    public final Function3 getBodyLambda() {
        return bodyLambda;
    }

    public final Function3 getTitleLambda() {
        return titleLambda;
    }

    public final Function2 getPreviewLambda() {
        return previewLambda;
    }
}
