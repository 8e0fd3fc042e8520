/*
 * Shows an upcoming order in a bottom sheet driven by a LoadState. A matcher index decides whether
 * the sheet content dismisses, shows the order card or shows a loading card.
 * UpcomingOrderBottomSheet resolves a default sheet state when asked to, then passes the content
 * lambda to BottomSheetKt.BottomSheet. Each composable ends by handing s4.a a lambda that reruns
 * it with its captured arguments.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.j0;
import androidx.compose.material3.cc;
import androidx.compose.material3.r8;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetKt;
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetTitle;
import com.renmero.mobile.android.core.util.archcomponents.LoadState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.card.CardContent;
import com.renmero.mobile.android.salt.components.card.SaltBannerMessage;
import com.renmero.mobile.android.salt.components.card.SaltCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class UpcomingOrderBottomSheetKt {
    /**
     * Reruns the loaded card with the original changed mask with bit 0 set; as in the two helpers
     * below, ignoredChanged is not read.
     */
    public static Unit restartLoadedContent(UpcomingOrderState order, Function0 onOrderClick, int changed,
            androidx.compose.runtime.r composer, int ignoredChanged) {
        UpcomingOrderBottomSheetLoadedContent(order, onOrderClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit restartLoadingContent(int changed, androidx.compose.runtime.r composer, int ignoredChanged) {
        UpcomingOrderBottomSheetLoadingContent(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The defaults mask is passed back unchanged, so a sheet state marked as defaulted on the
     * first call is still handled as defaulted on the rerun.
     */
    public static Unit restartBottomSheet(LoadState upcomingOrderState, Function0 onDismiss, Function0 onOrderClick,
            cc sheetState, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        UpcomingOrderBottomSheet(upcomingOrderState, onDismiss, onOrderClick, sheetState, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit bottomSheetContent(LoadState upcomingOrderState, Function0 onDismiss, Function0 onOrderClick,
            j0 scope, androidx.compose.runtime.r composer, int changed) {
        // 0x11 covers bits 0 and 4, so the test is false only when bit 4 is set and bit 0 is
        // clear, for example changed 16, which skips the body.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-212782517, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.UpcomingOrderBottomSheet.<anonymous> (UpcomingOrderBottomSheet.kt:49)");
            }
            // Index 0 empties the sheet and calls onDismiss, index 1 shows the loaded card, and
            // every other index, negatives included, shows the loading card.
            int stateIndex = ViewStateMatcher.matchStateType(upcomingOrderState, 0);
            if (stateIndex != 0) {
                if (stateIndex != 1) {
                    composer.X(1674438963);
                    UpcomingOrderBottomSheetLoadingContent(composer, 0);
                    composer.R();
                } else {
                    composer.X(1674436014);
                    // Index 1 assumes a SuccessState holding an UpcomingOrderState; if either cast
                    // fails it throws ClassCastException.
                    UpcomingOrderBottomSheetLoadedContent(
                            (UpcomingOrderState) ((LoadState.SuccessState) upcomingOrderState).getData(), onOrderClick,
                            composer, UpcomingOrderState.$stable);
                    composer.R();
                }
            } else {
                // The group opens and closes with nothing inside before onDismiss runs, so this
                // state draws no content.
                composer.X(1674433643);
                composer.R();
                onDismiss.invoke();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void UpcomingOrderBottomSheet(LoadState upcomingOrderState, Function0 onDismiss,
            Function0 onOrderClick, cc sheetState, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-1877056407);
        // Only upcomingOrderState may be checked with W; both callbacks are always checked with G,
        // giving 32/16 and 256/128.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(upcomingOrderState)
                    : restartComposer.G(upcomingOrderState)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onOrderClick) ? 256 : 128;
        }
        cc currentSheetState;
        if ((changed & 0xc00) == 0) {
            int sheetStateFlag;
            // With defaults bit 8 set, the passed sheetState is not checked and the slot gets
            // 1024, because the branch below replaces it with r8.C(true, …).
            if ((defaults & 8) == 0) {
                currentSheetState = sheetState;
                if (restartComposer.W(sheetState)) {
                    sheetStateFlag = 2048;
                } else {
                    sheetStateFlag = 1024;
                }
            } else {
                currentSheetState = sheetState;
                sheetStateFlag = 1024;
            }
            dirty |= sheetStateFlag;
        } else {
            currentSheetState = sheetState;
        }
        // The first argument is false only when the four slots hold 2, 16, 128 and 1024 (sum
        // 1170).
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            restartComposer.H();
            // When changed bit 0 is set and P() is false, N runs and a defaulted sheet state is
            // not rebuilt; otherwise a defaulted sheet state comes from r8.C. In both default
            // cases the sheet slot bits 0x1c00 are cleared from dirty.
            if ((changed & 1) != 0 && !restartComposer.P()) {
                restartComposer.N();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else if ((defaults & 8) != 0) {
                currentSheetState = r8.C(true, null, restartComposer, 6, 2);
                dirty &= ~0x1c00;
            }
            restartComposer.y();
            if (t.j()) {
                t.m(-1877056407, dirty, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.UpcomingOrderBottomSheet (UpcomingOrderBottomSheet.kt:39)");
            }
            // The second argument is false while the state reports loading. The flags move
            // onDismiss's slot from bits 4-6 to bits 22-24 (32 << 18 = 0x800000) and the sheet
            // state's slot from bits 10-12 to bits 1-3 (2048 >> 9 = 4), then add 0x6000 and the
            // title's DEFAULT_STYLE << 15.
            BottomSheetKt.BottomSheet(cc.real(currentSheetState), !upcomingOrderState.isLoading(), null, null,
                    "upcoming_order_bottom_sheet",
                    new BottomSheetTitle(h.c(ResourceIds.upcomingOrderTitle, restartComposer, 0),
                    null, null, false, 14, null), null, onDismiss, false, 0.0F,
                    androidx.compose.runtime.internal.p.d(-212782517, true,
                    (Function3) (scope, innerComposer, innerChanged) -> bottomSheetContent(upcomingOrderState,
                    onDismiss, onOrderClick, (j0) scope, (androidx.compose.runtime.r) innerComposer,
                    (Integer) innerChanged), restartComposer, 54), restartComposer,
                    dirty << 18 & 0x1c00000
                    | (dirty >> 9 & 0xe | 0x6000 | BottomSheetTitle.DEFAULT_STYLE << 15), 6, 844);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 recomposeScope = restartComposer.l();
        if (recomposeScope != null) {
            // The lambda captures the resolved sheet state, which may be the r8.C default rather
            // than the argument.
            cc finalSheetState = currentSheetState;
            recomposeScope.a((nextComposer, nextChanged) -> restartBottomSheet(upcomingOrderState, onDismiss,
                    onOrderClick, finalSheetState, changed, defaults, nextComposer, nextChanged));
        }
    }

    public static final void UpcomingOrderBottomSheetLoadedContent(UpcomingOrderState order, Function0 onOrderClick,
            androidx.compose.runtime.r composer, int changed) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(338393338);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(order) : restartComposer.G(order)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onOrderClick) ? 32 : 16;
        }
        // 0x13 keeps bits 0, 1 and 4, so only 18 (2 for order, 16 for onOrderClick, bit 0 clear)
        // makes the test false and skips the card.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(338393338, dirty, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.UpcomingOrderBottomSheetLoadedContent (UpcomingOrderBottomSheet.kt:74)");
            }
            androidx.compose.ui.r modifier = v6.a(e3.m(androidx.compose.ui.r.M0, androidx.compose.ui.unit.h.g(16.0F)),
                    "upcoming_order_card");
            String editUntil = order.getEditUntil();
            // editUntil and the toString of the order reference become the first two
            // CardContent.Default arguments.
            String orderReference = order.getOrderReference().toString();
            Integer icon = DrawableIds.upcomingOrderCardIcon;
            String title = order.getTitle();
            // A null title leaves the card without a banner; otherwise the title is passed as an
            // AlertBannerType.Action banner message.
            SaltBannerMessage banner = title != null
                    ? new SaltBannerMessage(title, AlertBannerType.Action) : null;
            // The flag mask is CardContent.Default.$stable shifted into the content slot (<< 3),
            // ORed with 6 in the modifier slot.
            SaltCardKt.SaltCard(modifier, new CardContent.Default(editUntil, orderReference, null, false, icon, null,
                    null, banner, onOrderClick), restartComposer, CardContent.Default.$stable << 3 | 6, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 recomposeScope = restartComposer.l();
        if (recomposeScope != null) {
            recomposeScope.a((nextComposer, nextChanged) -> restartLoadedContent(order, onOrderClick, changed,
                    nextComposer, nextChanged));
        }
    }

    public static final void UpcomingOrderBottomSheetLoadingContent(androidx.compose.runtime.r composer, int changed) {
        androidx.compose.runtime.r restartComposer = composer.h(924230382);
        // Having no parameters, this runs whenever changed is non-zero; changed 0 goes to N
        // instead.
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(924230382, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.UpcomingOrderBottomSheetLoadingContent (UpcomingOrderBottomSheet.kt:61)");
            }
            // Uses the same e3.m call with 16.0F as the loaded card, but with the string
            // "upcoming_order_card_loading" and CardContent.Loading.INSTANCE.
            SaltCardKt.SaltCard(e3.m(v6.a(androidx.compose.ui.r.M0, "upcoming_order_card_loading"),
                    androidx.compose.ui.unit.h.g(16.0F)), CardContent.Loading.INSTANCE, restartComposer, 54, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 recomposeScope = restartComposer.l();
        if (recomposeScope != null) {
            recomposeScope.a((nextComposer, nextChanged) -> restartLoadingContent(changed, nextComposer, nextChanged));
        }
    }
}
