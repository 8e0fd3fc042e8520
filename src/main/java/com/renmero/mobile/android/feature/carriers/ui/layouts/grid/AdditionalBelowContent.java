/*
 * Emits, in order, header text when bannerHeader is non-empty, an eco-slot info bar when
 * showEcoSlotInfoBar is true, and a small-order-charge info bar when smallOrderChargeState is
 * non-null. It then always emits a spacer and the advertisement banner built from state. Taps
 * reach the caller only through onAction, as CarrierGridBannerEvent values built by the three emit
 * methods at the bottom. The five parameters are checked first and the results are packed into
 * dirty. That mask decides whether the body is skipped and whether the cached click lambdas are
 * rebuilt.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.e;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.feature.carriers.ui.BookSlotSmallOrderChargeState;
import com.renmero.mobile.android.feature.slot.ui.components.newdesign.EcoSlotInfoBarKt;
import com.renmero.mobile.android.feature.slot.ui.components.newdesign.SmallOrderChargeInfoBarKt;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AdditionalBelowContent {

    /**
     * Ignores its force argument and re-enters with bit 0 of the original changed set through
     * w3.a, returning Unit so it fits the Function2 registered at the end.
     */
    public static Unit restartAdditionalBelowContent(String bannerHeader, boolean showEcoSlotInfoBar, BookSlotSmallOrderChargeState smallOrderChargeState, HorizontalBannerState state, Function1 onAction, int changed, r composer, int force) {
        additionalBelowContent(bannerHeader, showEcoSlotInfoBar, smallOrderChargeState, state, onAction, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void additionalBelowContent(String bannerHeader, boolean showEcoSlotInfoBar, BookSlotSmallOrderChargeState smallOrderChargeState, HorizontalBannerState state, Function1 onAction, r parentComposer, int changed) {
        int dirty = changed;
        r composer = parentComposer.h(1843328756);
        // Each parameter owns a bit group in dirty: bannerHeader 2 or 4, showEcoSlotInfoBar 16 or
        // 32, smallOrderChargeState 128 or 256, state 1024 or 2048, onAction 8192 or 16384; a
        // group is only checked when the caller left it zero in changed.
        if ((changed & 6) == 0) {
            dirty = (composer.W(bannerHeader) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.a(showEcoSlotInfoBar) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // Bit 512 of changed picks the check for smallOrderChargeState: W when it is clear, G
            // when it is set.
            dirty |= ((changed & 512) == 0 ? composer.W(smallOrderChargeState) : composer.G(smallOrderChargeState)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.W(state) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.G(onAction) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, the values written when every check above comes out false;
        // the body is skipped through composer.N() only when all five match and bit 0 is clear.
        if (composer.r((dirty & 9363) != 9362, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1843328756, dirty, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.AdditionalBelowContent (AdditionalBelowContent.kt:54)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            z0 columnMeasurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            // Everything from J to the last b6 update, plus the closing composer.x() after the
            // banner, brackets the pieces emitted in between; keep them inside that span.
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, columnMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, Integer.valueOf(compositeKeyHash), nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // Each branch pairs X with its own key and an R call, the empty branch included; keep
            // that pairing when adding branches.
            if (bannerHeader == null || bannerHeader.length() <= 0) {
                composer.X(-533230568);
                composer.R();
            } else {
                composer.X(-533655330);
                float topSpacing = SaltTheme.INSTANCE.getSpacing(composer, 6).getTopSpacing();
                // dirty & 14 forwards only bannerHeader's group, bits 1 to 3, because the header
                // string is the first argument of sd.h.
                sd.h(bannerHeader, e3.q(modifierCompanion, e.b(DimenIds.horizontalPadding, composer, 0), topSpacing, e.b(DimenIds.horizontalPadding, composer, 0), 0.0F, 8, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getHeaderStyle(), composer, dirty & 14, 0, 131068);
                composer.R();
            }
            if (showEcoSlotInfoBar) {
                composer.X(-533194794);
                androidx.compose.foundation.layout.d4.a(a4.i(modifierCompanion, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), composer, 0);
                // The eco-bar lambda is rebuilt only when onAction's group reads 16384 or E
                // returns r.a_5.a(); otherwise the instance stored through v is reused.
                boolean onActionChanged = (57344 & dirty) == 16384;
                Object onEcoSlotClick = composer.E();
                if (onActionChanged || onEcoSlotClick == r.a_5.a()) {
                    onEcoSlotClick = (Function0) () -> emitDefaultAction(onAction);
                    composer.v(onEcoSlotClick);
                }
                EcoSlotInfoBarKt.EcoSlotInfoBar((Function0) onEcoSlotClick, composer, 0, 0);
                composer.R();
            } else {
                composer.X(-533008360);
                composer.R();
            }
            if (smallOrderChargeState == null) {
                composer.X(-532952282);
                composer.R();
            } else {
                composer.X(-532952281);
                androidx.compose.foundation.layout.d4.a(a4.i(modifierCompanion, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), composer, 0);
                androidx.compose.ui.r paddedModifier = e3.o(modifierCompanion, e.b(DimenIds.horizontalPadding, composer, 0), 0.0F, 2, null);
                String message = smallOrderChargeState.getMessage();
                int onActionBits = dirty & 57344;
                boolean learnMoreChanged = true;
                boolean onActionChanged = onActionBits == 16384;
                // learnMoreChanged stays true in three cases: smallOrderChargeState's group reads
                // 256, bit 512 is set and G returns true, or onAction's group reads 16384.
                // Example: state group 128, bit 512 clear and onAction group 8192 gives false.
                if ((!((dirty & 896) == 256) && ((dirty & 512) == 0 || !composer.G(smallOrderChargeState))) && !onActionChanged) {
                    learnMoreChanged = false;
                }
                Object onLearnMoreClick = composer.E();
                if (learnMoreChanged || onLearnMoreClick == r.a_5.a()) {
                    onLearnMoreClick = (Function0) () -> emitItemAction(onAction, smallOrderChargeState);
                    composer.v(onLearnMoreClick);
                }
                boolean textActionChanged = onActionBits == 16384;
                Object onTextClick = composer.E();
                if (textActionChanged || onTextClick == r.a_5.a()) {
                    onTextClick = (Function1<String, Unit>) text -> emitTextAction(onAction, text);
                    composer.v(onTextClick);
                }
                // 3456 is 384 + 3072, filling both groups that the masks above use for a third and
                // fourth argument, here the two constant true values.
                SmallOrderChargeInfoBarKt.SmallOrderChargeInfoBar(paddedModifier, message, true, true, (Function0) onLearnMoreClick, (Function1) onTextClick, composer, 3456, 0);
                composer.R();
            }
            androidx.compose.foundation.layout.d4.a(a4.i(modifierCompanion, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            // (dirty >> 9) & 126 moves state's 1024/2048 to 2/4 and onAction's 8192/16384 to
            // 16/32, the first and second argument groups.
            AdvertisementBannerKt.AdvertisementBanner(state, onAction, composer, (dirty >> 9) & 126);
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        // The lambda captures the caller's original changed rather than dirty.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((Function2<r, Integer, Unit>) (nextComposer, force) -> restartAdditionalBelowContent(bannerHeader, showEcoSlotInfoBar, smallOrderChargeState, state, onAction, changed, nextComposer, force));
        }
    }

    public static final Unit emitItemAction(Function1 onAction, BookSlotSmallOrderChargeState smallOrderChargeState) {
        // Only called from the non-null smallOrderChargeState branch.
        onAction.invoke(new CarrierGridBannerEvent.LearnMoreClicked(smallOrderChargeState.getBottomSheetState()));
        return Unit.INSTANCE;
    }

    public static final Unit emitTextAction(Function1 onAction, String text) {
        onAction.invoke(new CarrierGridBannerEvent.ImpressionClicked(text));
        return Unit.INSTANCE;
    }

    public static final Unit emitDefaultAction(Function1 onAction) {
        onAction.invoke(CarrierGridBannerEvent.EcoSlotInfoBarClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
