/*
 * Implements VoucherListContent as a Compose function that draws AddVoucherModalBottomSheet from
 * the given visibility, enabled state, vouchers and callback. It compares each argument with the
 * last composition and skips drawing when none has changed. Afterwards it registers itself so the
 * runtime can restart it.
 */
package com.renmero.mobile.android.feature.voucher.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.renmero.mobile.android.lib.voucher.ui.VoucherListContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddVoucherModalBottomSheetProvider implements VoucherListContent {
    @javax.inject.Inject
    public AddVoucherModalBottomSheetProvider() {
    }

    public static Unit render$lambda$0(AddVoucherModalBottomSheetProvider provider, boolean visible, boolean enabled, List vouchers, Function2 callback, int changed, Composer composer, int force) {
        // Restart entry point: sets bit 0 of the changed flags so the rerun checks its arguments
        // afresh.
        provider.render(visible, enabled, vouchers, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    @Override
    public void render(boolean visible, boolean enabled, List vouchers, Function2 callback, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(586677887);
        int dirty;
        // Each argument owns a three-bit slot (visible 6, enabled 48, vouchers 384, callback
        // 3072). A zero slot means the caller gave no answer, so the composer compares the value
        // itself and sets the slot's changed or same bit.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(enabled) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // When bit 512 is set, the vouchers list is compared by identity instead of by equals.
            dirty |= ((changed & 512) == 0 ? restartComposer.changed(vouchers) : restartComposer.changedInstance(vouchers)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.changedInstance(callback) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 plus each slot's same bit. When all four arguments are the same and
        // nothing forces a run, dirty & 1171 equals 1170 (2+16+128+1024) and drawing is skipped.
        if (restartComposer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(586677887, dirty, -1, "com.renmero.mobile.android.feature.voucher.ui.AddVoucherModalBottomSheetProviderImpl.Content (AddVoucherModalBottomSheetProviderImpl.kt:13)");
            }
            // 8190 passes every argument slot on but drops bit 0.
            AddVoucherModalBottomSheetKt.AddVoucherModalBottomSheet(visible, enabled, vouchers, callback, null, restartComposer, dirty & 8190, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> render$lambda$0(this, visible, enabled, vouchers, callback, changed, nextComposer, force));
        }
    }
}
