/*
 * Builds and renders a PSP web 3DS challenge. createChallengeState wires a PspWebViewClient to
 * three callbacks, all sent to one onOutcome: provider and transaction id become PspWebSuccess, an
 * error PaymentSelection becomes PspWebFailed, and a cancel becomes Cancelled.
 * PspWebChallengeContent passes the challenge URL, that client, the modifier and the three WebView
 * flags to PspWeb3DSChallengeWebViewComposable. It also passes a remembered close callback that
 * calls the client's handleGenericError.
 */
package com.renmero.mobile.android.lib.payment.ui;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.common.ui.payment.PaymentOutcome;
import com.renmero.mobile.android.core.common.ui.payment.PaymentSelection;
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge;
import com.renmero.mobile.android.core.util.StringToUriMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* compiled from: PspWebChallenge.kt */
public abstract class PspWebChallengeKt {
    public static final void PspWebChallengeContent(PspWebChallengeState challengeState, r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        r contentModifier;
        androidx.compose.runtime.r composer = parentComposer.h(540848595);
        int dirty;
        // challengeState's slot uses mask 6. When the caller left it clear, bit 8 of changed picks
        // composer.G over composer.W for the check, and either result sets 4 or 2.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(challengeState) : composer.G(challengeState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
            contentModifier = modifier;
        } else if ((changed & 48) == 0) {
            contentModifier = modifier;
            dirty |= composer.W(contentModifier) ? 32 : 16;
        } else {
            contentModifier = modifier;
        }
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                contentModifier = r.M0;
            }
            if (t.j()) {
                t.m(540848595, dirty, -1, "com.renmero.mobile.android.lib.payment.ui.PspWebChallenge (PspWebChallenge.kt:63)");
            }
            // Remembered close callback, recreated only when the state instance changes
            boolean stateChanged = (dirty & 14) == 4 || (dirty & 8) != 0 && composer.G(challengeState);
            // composer.E() is compared with Composer.Companion.getEmpty(). A new onClose is built
            // and handed to composer.v only on that empty value or when stateChanged; otherwise
            // the stored lambda is reused.
            Object onClose = composer.E();
            if (stateChanged || onClose == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                onClose = (Function0) () -> onCloseRequested(challengeState);
                composer.v(onClose);
            }
            // (dirty << 3) & 896 moves the modifier's 16 and 32 bits to 128 and 256, the positions
            // for the third argument. For example, dirty 36 gives 288 & 896 = 256.
            PspWeb3DSChallengeWebViewComposableKt.PspWeb3DSChallengeWebViewComposable(challengeState.getChallenge().getPspWebUrl(), challengeState.getWebViewClient(), contentModifier, challengeState.isDomStorageEnabled(), challengeState.getAdditionalWebViewSecurity(), challengeState.isGooglePayEnabled(), (Function0) onClose, composer, PspWebViewClient.$stable << 3 | (dirty << 3) & 896, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 restartScope = composer.l();
        if (restartScope != null) {
            r finalModifier = contentModifier;
            restartScope.a((nextComposer, nextChanged) -> PspWebChallengeWithModifier(challengeState, finalModifier, changed, defaults, nextComposer, nextChanged));
        }
    }

    public static Unit PspWebChallengeWithModifier(PspWebChallengeState challengeState, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        PspWebChallengeContent(challengeState, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit emitRedirect(Function1<? super PaymentOutcome, Unit> onOutcome, String provider, String transactionId) {
        onOutcome.invoke(new PaymentOutcome.PspWebSuccess(provider, transactionId));
        return Unit.INSTANCE;
    }

    public static Unit emitPaymentEvent(Function1<? super PaymentOutcome, Unit> onOutcome, PaymentSelection errorType) {
        onOutcome.invoke(new PaymentOutcome.PspWebFailed(errorType));
        return Unit.INSTANCE;
    }

    public static Unit onCancelClicked(Function1<? super PaymentOutcome, Unit> onOutcome) {
        onOutcome.invoke(PaymentOutcome.Cancelled.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Closing does not emit Cancelled; it only calls handleGenericError on the state's web view
     * client.
     */
    public static final Unit onCloseRequested(PspWebChallengeState challengeState) {
        challengeState.getWebViewClient().handleGenericError();
        return Unit.INSTANCE;
    }

    /**
     * onOutcome is captured by all three client callbacks, and action goes to PspWebViewClient
     * unchanged. The three booleans reach the state in the order domStorage,
     * additionalWebViewSecurity, googlePay.
     */
    public static final PspWebChallengeState createChallengeState(PspWeb3DSChallenge challenge, StringToUriMapper uriMapper, boolean domStorageEnabled, boolean additionalWebViewSecurity, boolean googlePayEnabled, Function0<Unit> action, Function1<? super PaymentOutcome, Unit> onOutcome) {
        return new PspWebChallengeState(challenge, new PspWebViewClient(challenge, (provider, transactionId) -> emitRedirect(onOutcome, provider, transactionId), errorType -> emitPaymentEvent(onOutcome, errorType), () -> onCancelClicked(onOutcome), uriMapper, action), domStorageEnabled, additionalWebViewSecurity, googlePayEnabled);
    }
}
