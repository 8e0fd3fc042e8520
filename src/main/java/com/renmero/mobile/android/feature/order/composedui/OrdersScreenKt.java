/*
 * Renders the orders screen in one layout node. An optional content block sits on top, followed by
 * either a loading placeholder grid or a pull-to-refresh area that holds the order list or an
 * empty view. User actions go through the single onEvent callback as OrderEvent values. The click
 * and refresh lambdas are stored in composer slots and rebuilt only when onEvent's change bits say
 * it changed. Each composable registers a restart lambda that re-runs it with its original
 * arguments.
 */
package com.renmero.mobile.android.feature.order.composedui;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.pulltorefresh.q;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.feature.order.composedui.component.OrdersContentKt;
import com.renmero.mobile.android.feature.order.composedui.component.OrdersEmptyViewKt;
import com.renmero.mobile.android.feature.order.composedui.component.OrdersLoadingViewKt;
import com.renmero.mobile.android.feature.order.composedui.model.OrderEvent;
import com.renmero.mobile.android.feature.order.composedui.model.OrdersScreenUIState;
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposableKt;
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class OrdersScreenKt {
    /**
     * Restart entry point: re-runs OrdersScreen with the original changed flags and bit 0 forced
     * on through w3.a.
     */
    public static Unit recomposeOrdersScreen(OrdersScreenUIState uiState, Function1 onEvent, int changed, r composer, int ignoredChanged) {
        OrdersScreen(uiState, onEvent, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit invokePullToRefreshContent(OrdersScreenUIState uiState, Function1 onEvent, y boxScope, r composer, int changed) {
        return pullToRefreshContent(uiState, onEvent, boxScope, composer, changed);
    }

    public static final void OrdersScreen(OrdersScreenUIState uiState, Function1 onEvent, r parentComposer, int changed) {
        int dirty = changed;
        r composer = parentComposer.h(-2128410127);
        // Bits 1-3 describe uiState. When the caller left them zero, the composer compares uiState
        // (W or G, chosen by bit 3) and records 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(uiState) : composer.G(uiState)) ? 4 : 2) | changed;
        }
        // Bits 4-6 do the same for onEvent, recording 32 if it changed and 16 if not. For example,
        // changed = 0 with an unchanged uiState and onEvent gives dirtyFlags = 2 | 16 = 18.
        int dirtyFlags = (changed & 0x30) == 0 ? dirty | (composer.G(onEvent) ? 32 : 16) : dirty;
        // Mask 0x13 keeps bit 0 and the two unchanged flags, and the body is skipped only when the
        // result is exactly 18. That means both arguments were reported unchanged and bit 0 is
        // clear; 18 plus bit 0 (19) still emits.
        if (composer.r((dirtyFlags & 0x13) != 18, dirtyFlags & 1)) {
            if (t.j()) {
                t.m(-2128410127, dirtyFlags, -1, "com.renmero.mobile.android.feature.order.composedui.OrdersScreen (OrdersScreen.kt:27)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillMaxSizeModifier = a4.f(modifierCompanion, 0.0f, 1, null);
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, fillMaxSizeModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeConstructor = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            // composer.f() picks between creating the node with M(nodeConstructor) and calling
            // u(); the b6 updates that follow run in both cases.
            if (composer.f()) {
                composer.M(nodeConstructor);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            ContentBlockUiModel contentBlockUiModel = uiState.getContentBlockUiModel();
            // Each branch calls X with its own key and ends with R; the null case emits nothing in
            // between.
            if (contentBlockUiModel == null) {
                composer.X(1799808212);
                composer.R();
            } else {
                composer.X(1799808213);
                // The stored callback is replaced when onEvent's bits read 32 or when the slot
                // value equals r.a_5.a(). Otherwise the lambda built on an earlier pass is reused,
                // so ContentBlockComposable keeps receiving the same instance.
                boolean onEventChanged = (dirtyFlags & 0x70) == 32;
                Object contentBlockCallback = composer.E();
                if (onEventChanged || contentBlockCallback == r.a_5.a()) {
                    contentBlockCallback = (Function0) () -> sendContentBlockEvent(onEvent);
                    composer.v(contentBlockCallback);
                }
                ContentBlockComposableKt.ContentBlockComposable(contentBlockUiModel, (Function0) contentBlockCallback, null, null, composer, ContentBlockUiModel.DEFAULT_FLAGS, 12);
                composer.R();
            }
            // Loading wins over everything else: while isLoading() is true, no pull-to-refresh
            // area or orders are shown. OrdersLoadingView is called with defaults = 4, so its
            // rowCount argument 0 is replaced by 10; with getColumnCount() = 2 that gives 20
            // placeholder cards.
            if (uiState.isLoading()) {
                composer.X(-357576364);
                OrdersLoadingViewKt.OrdersLoadingView(uiState.getColumnCount(), v6.a(ModifierExtensions.screenPadding(modifierCompanion, SaltTheme.INSTANCE.getSpacing(composer, 6).getContentSpacing(), 0.0f, composer, 6, 2), "orders_screen_loading_view"), 0, composer, 0, 4);
                composer.R();
            } else {
                composer.X(1800322162);
                boolean isRefreshing = uiState.isRefreshing();
                // Same reuse rule as the content-block callback and keyed on the same onEvent
                // bits, but the stored lambda sends PullToRefresh.
                boolean onEventChangedForRefresh = (dirtyFlags & 0x70) == 32;
                Object refreshCallback = composer.E();
                if (onEventChangedForRefresh || refreshCallback == r.a_5.a()) {
                    refreshCallback = (Function0) () -> sendRefreshEvent(onEvent);
                    composer.v(refreshCallback);
                }
                androidx.compose.ui.r backgroundModifier = j.d(modifierCompanion, SaltTheme.INSTANCE.getColors(composer, 6).getBackground(), null, 2, null);
                // The content lambda is wrapped by p.d with key -785245527, the same key
                // pullToRefreshContent reports to t.m, and it forwards uiState and onEvent on
                // every call.
                q.j(isRefreshing, (Function0) refreshCallback, backgroundModifier, null, null, null,
                        p.d(-785245527, true,
                        (Function3) (boxScope, contentComposer, contentChanged) -> invokePullToRefreshContent(uiState, onEvent, (y) boxScope, (r) contentComposer, (Integer) contentChanged), composer, 54),
                        composer, 1572864, 56);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // When l() returns a scope, a lambda that calls recomposeOrdersScreen with the captured
        // arguments and the original changed value is registered on it. A null scope registers
        // nothing.
        s4 restartScope = composer.l();
        if (restartScope != null) {
            restartScope.a((restartComposer, restartChanged) -> recomposeOrdersScreen(uiState, onEvent, changed, restartComposer, restartChanged));
        }
    }

    /**
     * Invoking a null onEvent here would throw, so the callback must be non-null by the time the
     * block is clicked.
     */
    public static final Unit sendContentBlockEvent(Function1 onEvent) {
        onEvent.invoke(OrderEvent.ContentBlockClick.INSTANCE);
        return Unit.INSTANCE;
    }

    public static final Unit sendRefreshEvent(Function1 onEvent) {
        onEvent.invoke(OrderEvent.PullToRefresh.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Runs unless (changed & 17) equals 16, that is, bit 4 set and bit 0 clear. getOrdersList()
     * must be non-null: a non-empty list goes to OrdersContent with column count, next-page
     * loading flag, tax label and onEvent, and an empty one shows OrdersEmptyView.
     */
    public static final Unit pullToRefreshContent(OrdersScreenUIState uiState, Function1 onEvent, y boxScope, r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-785245527, changed, -1, "com.renmero.mobile.android.feature.order.composedui.OrdersScreen.<anonymous>.<anonymous> (OrdersScreen.kt:53)");
            }
            if (!uiState.getOrdersList().isEmpty()) {
                composer.X(1437435370);
                OrdersContentKt.OrdersContent(uiState.getOrdersList(), uiState.getColumnCount(), uiState.getShouldShowNextListLoading(), uiState.getTaxInfoLabel(), onEvent, composer, 0, 0);
                composer.R();
            } else {
                composer.X(1437826776);
                OrdersEmptyViewKt.OrdersEmptyView(composer, 0);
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
}
