/*
 * Supplies the refund item screen behind RefundItemNavigator by delegating to
 * RefundRequestDetailsBottomSheetComposables.bottomSheetContent. It pads the content with the
 * small spacing and wraps onClose in a cached click lambda that becomes the sheet's primary
 * action. Like the composables it calls, it folds the changed flags into a dirty mask, skips when
 * the inputs are unchanged, and registers a restart lambda through restartContent.
 */
package com.renmero.mobile.android.feature.refund.ui.details;

import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.lib.refund.navigation.RefundItemNavigator;
import com.renmero.mobile.android.lib.refund.ui.model.RefundRequestDetailsUIModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import javax.inject.Inject;

public final class RefundRequestDetailsBottomSheetContentLauncherImpl implements RefundItemNavigator {
    /**
     * Has no fields, so every injected instance behaves the same.
     */
    @Inject
    public RefundRequestDetailsBottomSheetContentLauncherImpl() {
    }

    /**
     * Re-enters RefundItemScreen on the same instance with the captured arguments and the original
     * flags plus bit 0.
     */
    public static Unit restartContent(RefundRequestDetailsBottomSheetContentLauncherImpl launcher, boolean isVisible,
            RefundRequestDetailsUIModel refundRequestDetailsUIModel, Function0 onClose, int changed, r composer,
            int updatedChanged) {
        launcher.RefundItemScreen(isVisible, refundRequestDetailsUIModel, onClose, composer,
                w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Body of the cached click lambda: each primary action press calls onClose once.
     */
    public static final Unit invokeOnClose(Function0 onClose) {
        onClose.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Model flags sit under 0x30, with bit 0x40 choosing W or G, and onClose flags under 0x180. A
     * dirty value whose 0x91 bits equal 144 (16 + 128, bit 0 clear) takes the skip branch.
     */
    @Override
    public void RefundItemScreen(boolean isVisible,
            RefundRequestDetailsUIModel refundRequestDetailsUIModel, Function0 onClose, androidx.compose.runtime.Composer composer, int changed) {
        int dirty = changed;
        r restartComposer = r.of(composer).h(-505151610);
        if ((changed & 0x30) == 0) {
            dirty = (((changed & 0x40) == 0 ? restartComposer.W(refundRequestDetailsUIModel)
                    : restartComposer.G(refundRequestDetailsUIModel)) ? 32 : 16) | changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onClose) ? 256 : 128;
        }
        int unchanged = 0;
        if (restartComposer.r((dirty & 0x91) != 144, dirty & 1)) {
            if (t.j()) {
                t.m(-505151610, dirty, -1,
                        "com.renmero.mobile.android.feature.refund.ui.details.RefundRequestDetailsBottomSheetContentLauncherImpl.RefundRequestDetailsBottomSheetContent (RefundRequestDetailsBottomSheetContentLauncherImpl.kt:20)");
            }
            // Only the fourth padding value is set, to the small spacing, and the other three are
            // zero.
            androidx.compose.ui.r modifier = e3.q(androidx.compose.ui.r.M0, 0.0F, 0.0F, 0.0F,
                    SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getSmall(), 7, null);
            // Recreate the click callback only when onClose changed
            int invalid = (dirty & 0x380) == 256 ? 1 : unchanged;
            // For example, onClose bits of 256 give invalid 1 and a new wrapper; with 128, the
            // stored wrapper is reused unless the slot still holds the sentinel.
            Object click = restartComposer.E();
            if (invalid != 0 || click == r.a_5.a()) {
                click = (Function0<Unit>) () -> invokeOnClose(onClose);
                restartComposer.v(click);
            }
            // dirty & 0x70 keeps the model's flag bits in the slot bottomSheetContent reads for
            // its model, adds $stable shifted by 3, and passes defaults 0 so neither the modifier
            // nor the click is treated as omitted.
            RefundRequestDetailsBottomSheetComposables.bottomSheetContent(modifier, refundRequestDetailsUIModel,
                    (Function0) click, restartComposer, dirty & 0x70 | RefundRequestDetailsUIModel.$stable << 3, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((updatedComposer, updatedChanged) -> restartContent(this, isVisible, refundRequestDetailsUIModel,
                    onClose, changed, updatedComposer, updatedChanged));
        }
    }
}
