/*
 * Draws a rating bar for the given rating and reports edits through onRatingChanged, using the
 * default rating style with one dimension set to 48 dp. RatingInput records which of its four
 * arguments changed since the last composition and skips drawing when none did. Otherwise it calls
 * ratingBar with those change bits moved into the order of ratingBar's parameters. It then
 * registers RatingInputRecomposed so the runtime can rerun it later with the same arguments.
 */
package com.renmero.mobile.android.feature.product.common.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.renmero.mobile.android.core.ui.rating.RatingBarKt;
import com.renmero.mobile.android.core.ui.rating.RatingBarTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class RatingInputKt {
    public static final void RatingInput(final float rating,
                                         final Function1<? super Float, Unit> onRatingChanged,
                                         final Modifier modifier,
                                         final boolean enabled,
                                         Composer composer,
                                         final int $changed) {
        int $dirty = $changed;
        Composer $composer = composer.startRestartGroup(-1827755226);
        // Each argument owns a three-bit slot in $changed. When the caller left a slot at 0, the
        // composer is asked and writes 4 (changed) or 2 (unchanged), shifted to that slot: 32/16,
        // 256/128 and 2048/1024 for the later arguments.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed(rating) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onRatingChanged) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changed(modifier) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changed(enabled) ? 2048 : 1024;
        }
        // 1171 masks the four "unchanged" bits plus bit 0. The body is skipped only when all four
        // read unchanged, giving 1170, and bit 0, the force flag, is clear.
        if ($composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1827755226, $dirty, -1, "com.renmero.mobile.android.feature.product.common.ui.RatingInput (RatingInput.kt:14)");
            }
            // Changed-state bits of each argument, moved to its position in ratingBar's parameter list
            int $dirtyShifted = $dirty << 3;
            // In copy$default the mask 11 sets bits 0, 1 and 3, so those three fields keep the
            // default style's values and only the third becomes 48 dp.
            RatingBarKt.ratingBar(androidx.compose.ui.r.of(modifier), rating, RatingBarTheme.copy$default(RatingBarKt.getDefaultStyle(), 0, 0, androidx.compose.ui.unit.h.g(48.0F), 0, 11, null), onRatingChanged, enabled, androidx.compose.runtime.r.of($composer), (($dirty >> 6) & 14) | ($dirtyShifted & 112) | (RatingBarTheme.$stable << 6) | (($dirty << 6) & 7168) | (57344 & $dirtyShifted), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((scopeComposer, changedValue) -> RatingInputKt.RatingInputRecomposed(rating, onRatingChanged, modifier, enabled, $changed, scopeComposer, changedValue));
        }
    }

    public static Unit RatingInputRecomposed(float rating, Function1 onRatingChanged, Modifier modifier, boolean enabled, int $changed, Composer composer, int changedValue) {
        // Setting bit 0 forces the rerun past the skip check.
        RatingInput(rating, onRatingChanged, modifier, enabled, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
