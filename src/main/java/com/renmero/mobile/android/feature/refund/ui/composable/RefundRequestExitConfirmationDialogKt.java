/*
 * Builds the refund exit confirmation dialog through material3 j.b. The title and message come
 * from RefundRequestExitConfirmationDialogSingletons, the shape is the theme's dialog shape, and
 * two SaltButtons are produced by confirmButtonContent and secondaryButtonContent. Each click
 * handler is a Function0 stored with v() and reused from E() until one of its captured inputs
 * tests as changed. Dismissing the dialog runs onDismissCallback and then onCloseClicked. The
 * primary button runs onConfirmCallback, onDismissCallback and then onErrorDismissed, and the
 * secondary button runs onDismissCallback and then onSubmitClicked. x0.j separately receives a
 * handler that calls onRetryClicked.
 */
package com.renmero.mobile.android.feature.refund.ui.composable;

import androidx.compose.foundation.shape.f;
import androidx.compose.material3.j;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.runtime.x0;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.refund.ui.viewmodel.RefundViewListener;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class RefundRequestExitConfirmationDialogKt {
    public static final void RefundRequestExitConfirmationDialog(Function0<Unit> onDismissCallback, Function0<Unit> onConfirmCallback, RefundViewListener viewListener, r rVar, int i_) {
        int i10;
        r rVarH = rVar.h(1430384253);
        if ((i_ & 6) == 0) {
            // Each of the three parameters gets its own pair of bits in i10: onDismissCallback 4
            // or 2, onConfirmCallback 32 or 16, viewListener 256 or 128. Each pair is computed
            // only when its slot in i_ is zero.
            i10 = (rVarH.G(onDismissCallback) ? 4 : 2) | i_;
        } else {
            i10 = i_;
        }
        if ((i_ & 48) == 0) {
            i10 |= rVarH.G(onConfirmCallback) ? 32 : 16;
        }
        if ((i_ & 384) == 0) {
            // For viewListener, bit 512 of i_ picks which of the two checks is applied, in the
            // same pattern used for the handler in BottomSheetNotification.
            i10 |= ((i_ & 512) == 0 ? rVarH.W(viewListener) : rVarH.G(viewListener)) ? 256 : 128;
        }
        // 147 is 128 + 16 + 2 + 1, so the body is skipped to rVarH.N() only when all three
        // parameters carry their low bit (2, 16 and 128) and bit 1 is clear.
        if (rVarH.r((i10 & 147) != 146, i10 & 1)) {
            if (t.j()) t.m(1430384253, i10, -1, "com.renmero.mobile.android.feature.refund.ui.composable.RefundRequestExitConfirmationDialog (RefundRequestExitConfirmationDialog.kt:20)");
            // True when viewListener's bits are exactly 256, or when bit 512 is set and rVarH.G
            // returns true for the listener. This decides whether the retry handler is rebuilt.
            boolean listenerChanged = (i10 & 896) == 256 || ((i10 & 512) != 0 && rVarH.G(viewListener));
            Object onRetryLambda = rVarH.E();
            // A new handler is built when the listener test holds or when the cached slot holds
            // the value returned by r.a_5.a(). Otherwise the Function0 stored earlier is reused.
            if (listenerChanged || onRetryLambda == r.a_5.a()) {
                onRetryLambda = new Function0() {
                    @Override
                    public final Object invoke() {
                        return RefundRequestExitConfirmationDialogKt.onDismiss(viewListener);
                    }
                };
                rVarH.v(onRetryLambda);
            }
            // This handler is a separate Function0 from the dialog's dismiss handler below, and it
            // calls only onRetryClicked.
            x0.j((Function0) onRetryLambda, rVarH, 0);
            androidx.compose.foundation.shape.CornerBasedShape shape = SaltTheme.INSTANCE.getShapes(rVarH, 6).getDialogShape();
            // Both operands are evaluated so the composer sees the same sequence of change checks.
            boolean dismissChanged = ((i10 & 14) == 4) | ((i10 & 896) == 256 || ((i10 & 512) != 0 && rVarH.G(viewListener)));
            Object onDismissLambda = rVarH.E();
            // The dismiss handler captures both onDismissCallback and viewListener, so it is
            // rebuilt when the callback's bits equal 4 or the listener test holds.
            if (dismissChanged || onDismissLambda == r.a_5.a()) {
                onDismissLambda = new Function0() {
                    @Override
                    public final Object invoke() {
                        return RefundRequestExitConfirmationDialogKt.onDismissAction(onDismissCallback, viewListener);
                    }
                };
                rVarH.v(onDismissLambda);
            }
            // j.b receives, in order: the dismiss handler, the primary button content, null, the
            // secondary button content, null, the title lambda, the text lambda and the shape. The
            // two content lambdas are made by p.d with keys that match the t.m keys in
            // confirmButtonContent and secondaryButtonContent.
            j.b(
                    (Function0) onDismissLambda,
                    p.d(998671669,
                            true,
                            (Function2<r, Integer, Unit>) (composer, changed) -> confirmButtonContent(onConfirmCallback, onDismissCallback, viewListener, composer, changed),
                            rVarH,
                            54),
                    null,
                    p.d(-707457933,
                            true,
                            (Function2<r, Integer, Unit>) (composer, changed) -> secondaryButtonContent(onDismissCallback, viewListener, composer, changed),
                            rVarH,
                            54),
                    null,
                    RefundRequestExitConfirmationDialogSingletons.INSTANCE.getTitleLambda(),
                    RefundRequestExitConfirmationDialogSingletons.INSTANCE.getTextLambda(),
                    shape,
                    0L,
                    0L,
                    0L,
                    0L,
                    0.0f,
                    null,
                    rVarH,
                    1772592,
                    0,
                    16148);
            if (t.j()) t.l();
        } else {
            rVarH.N();
        }
        s4 rVarL = rVarH.l();
        if (rVarL == null) {
            return;
        }
        rVarL.a((composer, changed) -> restartRefundRequestExitConfirmationDialog(onDismissCallback, onConfirmCallback, viewListener, i_, composer, changed));
    }

    /**
     * The primary button's label comes from refundExitDialogPrimaryButton. Its click handler
     * captures three values and is rebuilt when any of them tests as changed.
     */
    public static final Unit confirmButtonContent(Function0 $onConfirmCallback, Function0 $onDismissCallback, RefundViewListener $viewListener, r composer, int invocation) {
        if (composer.r((invocation & 3) != 2, invocation & 1)) {
            if (t.j()) t.m(998671669, invocation, -1, "com.renmero.mobile.android.feature.refund.ui.composable.RefundRequestExitConfirmationDialog.<anonymous> (RefundRequestExitConfirmationDialog.kt:54)");
            String strC = h.c(ResourceIds.refundExitDialogPrimaryButton, composer, 0);
            ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
            // The non-short-circuit | makes all three checks run on every pass, even once an
            // earlier one is already true.
            boolean zW = composer.W($onConfirmCallback) | composer.W($onDismissCallback) | composer.G($viewListener);
            Object primaryActionLambda = composer.E();
            if (zW || primaryActionLambda == r.a_5.a()) {
                primaryActionLambda = new Function0() {
                    @Override
                    public final Object invoke() {
                        return RefundRequestExitConfirmationDialogKt.onConfirmAction($onConfirmCallback, $onDismissCallback, $viewListener);
                    }
                };
                composer.v(primaryActionLambda);
            }
            SaltButtonKt.SaltButton(buttonStyle, (Function0) primaryActionLambda, null, strC, null, null, null, false, false, null, null, composer, 6, 0, 2036);
            if (t.j()) t.l();
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Has the same structure as confirmButtonContent, but uses the secondary label and
     * ButtonStyle2.Secondary. Its handler captures only onDismissCallback and viewListener.
     */
    public static final Unit secondaryButtonContent(Function0 $onDismissCallback, RefundViewListener $viewListener, r composer, int invocation) {
        if (composer.r((invocation & 3) != 2, invocation & 1)) {
            if (t.j()) t.m(-707457933, invocation, -1, "com.renmero.mobile.android.feature.refund.ui.composable.RefundRequestExitConfirmationDialog.<anonymous> (RefundRequestExitConfirmationDialog.kt:44)");
            String strC = h.c(ResourceIds.refundExitDialogSecondaryButton, composer, 0);
            ButtonStyle2 buttonStyle = ButtonStyle2.Secondary;
            boolean zW = composer.W($onDismissCallback) | composer.G($viewListener);
            Object secondaryActionLambda = composer.E();
            if (zW || secondaryActionLambda == r.a_5.a()) {
                secondaryActionLambda = new Function0() {
                    @Override
                    public final Object invoke() {
                        return RefundRequestExitConfirmationDialogKt.onSecondaryAction($onDismissCallback, $viewListener);
                    }
                };
                composer.v(secondaryActionLambda);
            }
            SaltButtonKt.SaltButton(buttonStyle, (Function0) secondaryActionLambda, null, strC, null, null, null, false, false, null, null, composer, 6, 0, 2036);
            if (t.j()) t.l();
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the original $$changed, with 1 ORed in, through w3.a rather than the computed i10.
     */
    public static Unit restartRefundRequestExitConfirmationDialog(Function0 $onDismissCallback, Function0 $onConfirmCallback, RefundViewListener $viewListener, int $$changed, r composer, int invocation) {
        RefundRequestExitConfirmationDialog($onDismissCallback, $onConfirmCallback, $viewListener, composer, w3.a($$changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Used only as the handler given to x0.j. It calls onRetryClicked and invokes neither
     * callback.
     */
    public static Unit onDismiss(RefundViewListener $viewListener) {
        $viewListener.onRetryClicked();
        return Unit.INSTANCE;
    }

    /**
     * The caller's dismiss callback runs before the listener is told through onCloseClicked.
     */
    public static Unit onDismissAction(Function0 $onDismissCallback, RefundViewListener $viewListener) {
        $onDismissCallback.invoke();
        $viewListener.onCloseClicked();
        return Unit.INSTANCE;
    }

    /**
     * The calls run in a fixed order: onConfirmCallback, then onDismissCallback, then
     * onErrorDismissed. An exception thrown by an earlier call stops the later ones.
     */
    public static Unit onConfirmAction(Function0 $onConfirmCallback, Function0 $onDismissCallback, RefundViewListener $viewListener) {
        $onConfirmCallback.invoke();
        $onDismissCallback.invoke();
        $viewListener.onErrorDismissed();
        return Unit.INSTANCE;
    }

    /**
     * onDismissCallback runs first, then onSubmitClicked on the listener. An exception from the
     * callback stops the listener call.
     */
    public static Unit onSecondaryAction(Function0 $onDismissCallback, RefundViewListener $viewListener) {
        $onDismissCallback.invoke();
        $viewListener.onSubmitClicked();
        return Unit.INSTANCE;
    }
}
