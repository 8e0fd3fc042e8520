/*
 * Builds five Compose content lambdas once, in the static initializer, for the clear-basket
 * confirmation dialog. Two are Function2 text lambdas for the title and the message. Two are
 * Function3 button-label lambdas, confirm and dismiss, whose w3 first argument is never read. The
 * fifth, dialogContent, calls ClearBasketConfirmationDialogKt.ClearBasketConfirmationDialog with
 * two callbacks that only return Unit. Each lambda is passed to p.b with false and an integer key,
 * and its method passes the same key to t.m. Four of the five are also reachable through getters.
 */
package com.renmero.mobile.android.feature.basket.ui.split.components;

import androidx.compose.foundation.layout.w3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ClearBasketConfirmationDialogSingletons {
    public static final ClearBasketConfirmationDialogSingletons INSTANCE;
    public static Function3 dismissButtonText;
    public static Function3 confirmButtonText;
    public static Function2 titleText;
    public static Function2 messageText;
    public static Function2 dialogContent;

    /**
     * Draws ResourceIds.clearBasketDialogConfirm in the SaltTheme button typography. The test
     * passes false to rVar.r only when (i & 17) == 16: i = 16 gives false and i = 17 gives true.
     * When rVar.r returns false, only rVar.N runs and nothing is drawn.
     */
    public static Unit confirmButtonComposable(w3 w3Var, r rVar, int i) {
        if (!rVar.r((i & 17) != 16, i & 1)) {
            rVar.N();
        } else {
            // t.m and the closing t.l are each called only when t.j() is true, and together they
            // bracket the drawing step.
            if (t.j()) {
                t.m(2129983780, i, -1, "com.renmero.mobile.android.feature.basket.ui.split.components.ComposableSingletons$ClearBasketConfirmationDialogKt.lambda$2129983780.<anonymous> (ClearBasketConfirmationDialog.kt:66)");
            }
            // Apart from rVar and the flag integers, the only non-null, non-zero arguments are the
            // resolved string and the theme typography.
            sd.h(h.c(ResourceIds.clearBasketDialogConfirm, rVar, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(rVar, 6).getButton(), rVar, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Has no receiver, so the test uses mask 3 against 2: i = 2 passes false to rVar.r and i = 3
     * passes true. The text is clearBasketDialogTitle in the heading typography.
     */
    public static Unit titleComposable(r rVar, int i) {
        if (!rVar.r((i & 3) != 2, i & 1)) {
            rVar.N();
        } else {
            if (t.j()) {
                t.m(-1201707250, i, -1, "com.renmero.mobile.android.feature.basket.ui.split.components.ComposableSingletons$ClearBasketConfirmationDialogKt.lambda$-1201707250.<anonymous> (ClearBasketConfirmationDialog.kt:28)");
            }
            sd.h(h.c(ResourceIds.clearBasketDialogTitle, rVar, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(rVar, 6).getHeading(), rVar, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the same steps as confirmButtonComposable, but draws ResourceIds.dialogDismissText.
     */
    public static Unit dismissButtonComposable(w3 w3Var, r rVar, int i) {
        if (!rVar.r((i & 17) != 16, i & 1)) {
            rVar.N();
        } else {
            if (t.j()) {
                t.m(-998919827, i, -1, "com.renmero.mobile.android.feature.basket.ui.split.components.ComposableSingletons$ClearBasketConfirmationDialogKt.lambda$-998919827.<anonymous> (ClearBasketConfirmationDialog.kt:55)");
            }
            sd.h(h.c(ResourceIds.dialogDismissText, rVar, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(rVar, 6).getButton(), rVar, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the same steps as titleComposable, but draws clearBasketDialogMessage in the body
     * typography.
     */
    public static Unit messageComposable(r rVar, int i) {
        if (!rVar.r((i & 3) != 2, i & 1)) {
            rVar.N();
        } else {
            if (t.j()) {
                t.m(-1609730865, i, -1, "com.renmero.mobile.android.feature.basket.ui.split.components.ComposableSingletons$ClearBasketConfirmationDialogKt.lambda$-1609730865.<anonymous> (ClearBasketConfirmationDialog.kt:34)");
            }
            sd.h(h.c(ResourceIds.clearBasketDialogMessage, rVar, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(rVar, 6).getBody(), rVar, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Confirm callback used by dialogComposable; it returns Unit.INSTANCE and has no other effect,
     * and the same is true of onDismissClicked.
     */
    public static final Unit onConfirmClicked() {
        return Unit.INSTANCE;
    }

    public static final Unit onDismissClicked() {
        return Unit.INSTANCE;
    }

    /**
     * Each callback is read with rVar.E(). A new lambda is created and stored with rVar.v only
     * when the value read equals r.a_5.a(); otherwise the returned object is cast and reused. The
     * confirm callback is read first and the dismiss callback second, in that order on every run.
     */
    public static Unit dialogComposable(r rVar, int i) {
        Function0 function0;
        Function0 function02;
        if (!rVar.r((i & 3) != 2, i & 1)) {
            rVar.N();
        } else {
            if (t.j()) {
                t.m(1022671222, i, -1, "com.renmero.mobile.android.feature.basket.ui.split.components.ComposableSingletons$ClearBasketConfirmationDialogKt.lambda$1022671222.<anonymous> (ClearBasketConfirmationDialog.kt:81)");
            }
            Object objE = rVar.E();
            r.a companion = r.a_5;
            if (objE == companion.a()) {
                objE = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ClearBasketConfirmationDialogSingletons.onConfirmClicked();
                    }
                };
                rVar.v(objE);
            }
            function0 = (Function0) objE;
            Object objE2 = rVar.E();
            if (objE2 == companion.a()) {
                objE2 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ClearBasketConfirmationDialogSingletons.onDismissClicked();
                    }
                };
                rVar.v(objE2);
            }
            function02 = (Function0) objE2;
            // The flags value 54 is 2 + 4 + 16 + 32. Confirm is the first argument and dismiss the
            // second.
            ClearBasketConfirmationDialogKt.ClearBasketConfirmationDialog(function0, function02, rVar, 54);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new ClearBasketConfirmationDialogSingletons();
        // The Function3 wrappers pass the boxed Integer where the method expects an int, so it is
        // unboxed implicitly, and a null third argument would throw NullPointerException. The
        // Function2 wrappers call intValue explicitly.
        dismissButtonText = p.b(-998919827, false, new Function3() {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                return ClearBasketConfirmationDialogSingletons.dismissButtonComposable((w3) obj, (r) obj2, (Integer) obj3);
            }
        });
        confirmButtonText = p.b(2129983780, false, new Function3() {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                return ClearBasketConfirmationDialogSingletons.confirmButtonComposable((w3) obj, (r) obj2, (Integer) obj3);
            }
        });
        titleText = p.b(-1201707250, false, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ClearBasketConfirmationDialogSingletons.titleComposable((r) obj, ((Integer) obj2).intValue());
            }
        });
        messageText = p.b(-1609730865, false, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ClearBasketConfirmationDialogSingletons.messageComposable((r) obj, ((Integer) obj2).intValue());
            }
        });
        dialogContent = p.b(1022671222, false, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ClearBasketConfirmationDialogSingletons.dialogComposable((r) obj, ((Integer) obj2).intValue());
            }
        });
    }

    /**
     * Only dialogContent has no getter; it is read through its public static field.
     */
    public final Function2 getTitleText() {
        return titleText;
    }

    public final Function2 getMessageText() {
        return messageText;
    }

    public final Function3 getDismissButtonText() {
        return dismissButtonText;
    }

    public final Function3 getConfirmButtonText() {
        return confirmButtonText;
    }
}
