/*
 * Builds the main screen with Compose. MainContent packs its sixteen arguments into two change
 * masks. Through AppTheme, it gives MainScreen the toolbar visibility flag, onScaffoldAction and
 * five content lambdas: toolbar, navigation host, actions container, popup advert host and bottom
 * bar. Each content lambda is a static method here that calls one other composable when composer.r
 * returns true, and calls composer.N() otherwise. MainContent$lambda$24 calls back into
 * MainContent with the original masks. The integer key each p.d call receives is the same key the
 * matching method passes to t.m.
 */
package com.renmero.mobile.android.feature.main.ui;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.navigation.NavController;

import com.renmero.mobile.android.core.common.toolbar.ToolbarContent;
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder;
import com.renmero.mobile.android.core.ui.AppThemeKt;
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController;
import com.renmero.mobile.android.lib.advertisement.ui.banner.popup.PopupAdvertBannerState;
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class MainContentKt {
    /**
     * Toolbar body. A ToolbarContent.Custom main content goes to AppBarWithBasket$default with its
     * inner content and the back-button flag. Any other content goes to bindBasket with
     * visibility, back button, the AI-toolbar flag, title and both toolbar callbacks. The first
     * argument to composer.r is false only when the low two bits of changed are exactly 2 (bit 1
     * set, bit 0 clear).
     */
    public static final Unit MainContent$lambda$23$lambda$11$lambda$10(MainToolbarUiState mainToolbarUiState, ToolbarWithActionBinder toolbarWithActionBinder, String title, Function0 onToolbarPrimaryAction, Function0 onToolbarSecondaryAction, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(604758828, changed, -1, "com.renmero.mobile.android.feature.main.ui.MainContent.<anonymous>.<anonymous> (MainContent.kt:37)");
            }
            ToolbarContent mainContent = mainToolbarUiState.getMainContent();
            if (mainContent instanceof ToolbarContent.Custom) {
                // Each branch is bracketed by its own composer.X(key) and composer.R() calls, and
                // the key differs between the two branches.
                composer.X(1352652404);
                ToolbarWithActionBinder.ComposeDefaultImpls.AppBarWithBasket$default(((ToolbarContent.Custom) mainToolbarUiState.getMainContent()).getContent(), mainToolbarUiState.getShowBackButton(), null, toolbarWithActionBinder, composer, 0, 4);
                composer.R();
            } else {
                composer.X(-1017234503);
                toolbarWithActionBinder.bindBasket(mainToolbarUiState.isVisible(), mainToolbarUiState.getShowBackButton(), mainToolbarUiState.getShouldShowAiToolbar(), title, onToolbarPrimaryAction, onToolbarSecondaryAction, androidx.compose.ui.r.M0, composer, 1572864);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes onNavHostEvent and the supplied modifier to MainNavHost. If the caller left bits 1–2
     * of changed at 0, they are filled with 4 or 2 depending on composer.W(modifier).
     */
    public static final Unit MainContent$lambda$23$lambda$14$lambda$13(Function1 onNavHostEvent, androidx.compose.ui.r modifier, r composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.W(modifier) ? 4 : 2;
        }
        // (changed & 19) != 18 is false only when bits 1 and 4 are set and bit 0 is clear.
        if (composer.r((changed & 19) != 18, changed & 1)) {
            if (t.j()) {
                t.m(1077829570, changed, -1, "com.renmero.mobile.android.feature.main.ui.MainContent.<anonymous>.<anonymous> (MainContent.kt:54)");
            }
            // changed << 3 & 112 moves the modifier field into bits 4–6. For changed = 4, 4 << 3 =
            // 32, and 32 & 112 = 32.
            MainNavHostKt.MainNavHost(onNavHostEvent, modifier, composer, changed << 3 & 112, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the visibility controller and the recommendations view model to
     * MainActivityActionsContainer. Its flag argument ORs ContentVisibilityController.$stable with
     * RecommendProductsViewModel.ANALYTICS_VERSION shifted left by 3.
     */
    public static final Unit MainContent$lambda$23$lambda$16$lambda$15(ContentVisibilityController contentVisibilityController, RecommendProductsViewModel recommendProductsViewModel, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(2097943146, changed, -1, "com.renmero.mobile.android.feature.main.ui.MainContent.<anonymous>.<anonymous> (MainContent.kt:56)");
            }
            MainActivityActionsContainerKtKt.MainActivityActionsContainer(contentVisibilityController, recommendProductsViewModel, null, composer, ContentVisibilityController.$stable | (RecommendProductsViewModel.ANALYTICS_VERSION << 3), 4);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the banner state and its four callbacks to PopupAdvertHost, with null as the sixth
     * argument and PopupAdvertBannerState.$stable as its flags.
     */
    public static final Unit MainContent$lambda$23$lambda$18$lambda$17(PopupAdvertBannerState popupAdvertBannerState, Function1 onPopupBannerButtonClicked, Function1 onPopupBannerExit, Function1 onPopupBannerCloseClicked, Function0 onPopupHideDismiss, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(697051657, changed, -1, "com.renmero.mobile.android.feature.main.ui.MainContent.<anonymous>.<anonymous> (MainContent.kt:62)");
            }
            PopupAdvertHostKtKt.PopupAdvertHost(popupAdvertBannerState, onPopupBannerButtonClicked, onPopupBannerExit, onPopupBannerCloseClicked, onPopupHideDismiss, null, composer, PopupAdvertBannerState.$stable, 32);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Gives MainBottomBar the NavController and onBottomBarEvent, behind the same low-two-bits
     * guard as the toolbar body.
     */
    public static final Unit MainContent$lambda$23$lambda$21$lambda$20(NavController navController, Function1 onBottomBarEvent, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-703839832, changed, -1, "com.renmero.mobile.android.feature.main.ui.MainContent.<anonymous>.<anonymous> (MainContent.kt:71)");
            }
            MainBottomBarKt.MainBottomBar(navController, onBottomBarEvent, null, composer, 0, 4);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards unchanged to the nav host body. The Function3 lambda built in MainContent$lambda$23
     * calls this method, so the extra modifier argument reaches MainNavHost.
     */
    public static Unit MainContent$lambda$23$lambda$14(Function1 onNavHostEvent, androidx.compose.ui.r modifier, r composer, int changed) {
        return MainContent$lambda$23$lambda$14$lambda$13(onNavHostEvent, modifier, composer, changed);
    }

    /**
     * Body handed to AppTheme. It calls MainScreen once with the visibility flag, the five wrapped
     * lambdas in toolbar, nav host, actions, popup, bottom bar order, then onScaffoldAction, null
     * and the flags 224688 and 128.
     */
    public static Unit MainContent$lambda$23(MainToolbarUiState mainToolbarUiState, Function2 onScaffoldAction, ToolbarWithActionBinder toolbarWithActionBinder, String title, Function0 onToolbarPrimaryAction, Function0 onToolbarSecondaryAction, Function1 onNavHostEvent, ContentVisibilityController contentVisibilityController, RecommendProductsViewModel recommendProductsViewModel, PopupAdvertBannerState popupAdvertBannerState, Function1 onPopupBannerButtonClicked, Function1 onPopupBannerExit, Function1 onPopupBannerCloseClicked, Function0 onPopupHideDismiss, NavController navController, Function1 onBottomBarEvent, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(537972319, changed, -1, "com.renmero.mobile.android.feature.main.ui.MainContent.<anonymous> (MainContent.kt:34)");
            }
            // The nav host wrapper is the only Function3. Its extra first argument is cast to
            // androidx.compose.ui.r and forwarded, while the other four wrappers receive only the
            // composer and its mask.
            MainScreenKt.MainScreen(mainToolbarUiState.isVisible(),
                    p.d(604758828, true, (Function2) (innerComposer, innerChanged) -> MainContent$lambda$23$lambda$11$lambda$10(mainToolbarUiState, toolbarWithActionBinder, title, onToolbarPrimaryAction, onToolbarSecondaryAction, (r) innerComposer, (Integer) innerChanged), composer, 54),
                    p.d(1077829570, true, (Function3) (modifier, innerComposer, innerChanged) -> MainContent$lambda$23$lambda$14(onNavHostEvent, (androidx.compose.ui.r) modifier, (r) innerComposer, (Integer) innerChanged), composer, 54),
                    p.d(2097943146, true, (Function2) (innerComposer, innerChanged) -> MainContent$lambda$23$lambda$16$lambda$15(contentVisibilityController, recommendProductsViewModel, (r) innerComposer, (Integer) innerChanged), composer, 54),
                    p.d(697051657, true, (Function2) (innerComposer, innerChanged) -> MainContent$lambda$23$lambda$18$lambda$17(popupAdvertBannerState, onPopupBannerButtonClicked, onPopupBannerExit, onPopupBannerCloseClicked, onPopupHideDismiss, (r) innerComposer, (Integer) innerChanged), composer, 54),
                    p.d(-703839832, true, (Function2) (innerComposer, innerChanged) -> MainContent$lambda$23$lambda$21$lambda$20(navController, onBottomBarEvent, (r) innerComposer, (Integer) innerChanged), composer, 54),
                    onScaffoldAction, null, composer, 224688, 128);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each parameter gets a field in dirty (the first ten) or dirty1 (the last six). A field the
     * caller already set in changed or changed1 is kept. A zero field is filled with the higher
     * value (4, 32, 256, …) or the lower value (2, 16, 128, …), depending on composer.W or
     * composer.G applied to that argument.
     */
    public static final void MainContent(final MainToolbarUiState mainToolbarUiState, final String title, final PopupAdvertBannerState popupAdvertBannerState, final NavController navController, final ToolbarWithActionBinder toolbarWithActionBinder, final ContentVisibilityController contentVisibilityController, final RecommendProductsViewModel recommendProductsViewModel, final Function0 onToolbarPrimaryAction, final Function0 onToolbarSecondaryAction, final Function1 onNavHostEvent, final Function1 onBottomBarEvent, final Function1 onPopupBannerButtonClicked, final Function1 onPopupBannerExit, final Function1 onPopupBannerCloseClicked, final Function0 onPopupHideDismiss, final Function2 onScaffoldAction, r composer, final int changed, final int changed1) {
        int stateFlag;
        int dirty;
        // restartComposer comes from h(1870196809). Every check, the AppTheme call and the final
        // l() go through it, never through the incoming composer.
        r restartComposer = composer.h(1870196809);
        // For the state-holder parameters, a set bit 8 in changed picks G over W (bits 512, 32768,
        // 262144 and 2097152 do the same for the later holders). title always uses W;
        // NavController and the callbacks always use G.
        if ((changed & 6) == 0) {
            if ((changed & 8) == 0) {
                stateFlag = restartComposer.W(mainToolbarUiState) ? 4 : 2;
            } else {
                stateFlag = restartComposer.G(mainToolbarUiState) ? 4 : 2;
            }
            dirty = stateFlag | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.W(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= (changed & 512) == 0 ? restartComposer.W(popupAdvertBannerState) ? 256 : 128 : restartComposer.G(popupAdvertBannerState) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.G(navController) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= (changed & 32768) == 0 ? restartComposer.W(toolbarWithActionBinder) ? 16384 : 8192 : restartComposer.G(toolbarWithActionBinder) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= (changed & 262144) == 0 ? restartComposer.W(contentVisibilityController) ? 131072 : 65536 : restartComposer.G(contentVisibilityController) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= (changed & 2097152) == 0 ? restartComposer.W(recommendProductsViewModel) ? 1048576 : 524288 : restartComposer.G(recommendProductsViewModel) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= restartComposer.G(onToolbarPrimaryAction) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= restartComposer.G(onToolbarSecondaryAction) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= restartComposer.G(onNavHostEvent) ? 536870912 : 268435456;
        }
        // dirty1 starts from changed1 and covers onBottomBarEvent through onScaffoldAction, using
        // the same three-bit layout starting at bit 1.
        int dirty1 = changed1;
        if ((changed1 & 6) == 0) {
            dirty1 |= restartComposer.G(onBottomBarEvent) ? 4 : 2;
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= restartComposer.G(onPopupBannerButtonClicked) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= restartComposer.G(onPopupBannerExit) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= restartComposer.G(onPopupBannerCloseClicked) ? 2048 : 1024;
        }
        if ((changed1 & 24576) == 0) {
            dirty1 |= restartComposer.G(onPopupHideDismiss) ? 16384 : 8192;
        }
        if ((changed1 & 196608) == 0) {
            dirty1 |= restartComposer.G(onScaffoldAction) ? 131072 : 65536;
        }
        // 306783378 is 2+16+128+1024+8192+65536+524288+4194304+33554432+268435456, the ten lower
        // values. 74898 is the six lower values in dirty1. So r's first argument is false only
        // when bit 0 of dirty is clear and bits 1, 4, …, 28 of dirty and 1, 4, …, 16 of dirty1 are
        // all set. For example, a single argument getting 4 instead of 2 makes it true.
        if (!restartComposer.r((dirty & 306783379) != 306783378 || (74899 & dirty1) != 74898, dirty & 1)) {
            restartComposer.N();
        } else {
            if (t.j()) {
                t.m(1870196809, dirty, dirty1, "com.renmero.mobile.android.feature.main.ui.MainContent (MainContent.kt:33)");
            }
            // AppTheme receives one p.d-wrapped body, MainContent$lambda$23, which captures every
            // argument; the AppTheme call passes 6 as its flags.
            AppThemeKt.AppTheme(p.d(537972319, true, (Function2) (innerComposer, innerChanged) -> MainContent$lambda$23(mainToolbarUiState, onScaffoldAction, toolbarWithActionBinder, title, onToolbarPrimaryAction, onToolbarSecondaryAction, onNavHostEvent, contentVisibilityController, recommendProductsViewModel, popupAdvertBannerState, onPopupBannerButtonClicked, onPopupBannerExit, onPopupBannerCloseClicked, onPopupHideDismiss, navController, onBottomBarEvent, (r) innerComposer, (Integer) innerChanged), restartComposer, 54), restartComposer, 6);
            if (t.j()) {
                t.l();
            }
        }
        // Runs on both branches. When l() returns a scope, its a method receives a lambda that
        // replays MainContent with the original changed and changed1, not with dirty and dirty1.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((Function2) (innerComposer, innerChanged) -> MainContent$lambda$24(mainToolbarUiState, title, popupAdvertBannerState, navController, toolbarWithActionBinder, contentVisibilityController, recommendProductsViewModel, onToolbarPrimaryAction, onToolbarSecondaryAction, onNavHostEvent, onBottomBarEvent, onPopupBannerButtonClicked, onPopupBannerExit, onPopupBannerCloseClicked, onPopupHideDismiss, onScaffoldAction, changed, changed1, (r) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Calls MainContent again with the same sixteen arguments, passing changed | 1 and changed1
     * through w3.a.
     */
    public static Unit MainContent$lambda$24(MainToolbarUiState mainToolbarUiState, String title, PopupAdvertBannerState popupAdvertBannerState, NavController navController, ToolbarWithActionBinder toolbarWithActionBinder, ContentVisibilityController contentVisibilityController, RecommendProductsViewModel recommendProductsViewModel, Function0 onToolbarPrimaryAction, Function0 onToolbarSecondaryAction, Function1 onNavHostEvent, Function1 onBottomBarEvent, Function1 onPopupBannerButtonClicked, Function1 onPopupBannerExit, Function1 onPopupBannerCloseClicked, Function0 onPopupHideDismiss, Function2 onScaffoldAction, int changed, int changed1, r composer, int force) {
        MainContent(mainToolbarUiState, title, popupAdvertBannerState, navController, toolbarWithActionBinder, contentVisibilityController, recommendProductsViewModel, onToolbarPrimaryAction, onToolbarSecondaryAction, onNavHostEvent, onBottomBarEvent, onPopupBannerButtonClicked, onPopupBannerExit, onPopupBannerCloseClicked, onPopupHideDismiss, onScaffoldAction, composer, w3.a(changed | 1), w3.a(changed1));
        return Unit.INSTANCE;
    }
}
