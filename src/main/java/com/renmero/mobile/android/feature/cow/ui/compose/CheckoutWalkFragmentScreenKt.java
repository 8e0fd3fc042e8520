/*
 * checkoutWalkFragmentScreen packs a change flag for each of its eighteen arguments into dirty and
 * dirty1. When restartComposer.r(...) returns true, it resolves the uuid default and hands
 * checkoutWalkContent$lambda$0 to OspThemeContent. That lambda shows LoadingScreen while isLoading
 * is true, shows CheckoutWalkScreenContent when the walk state is WithBasketInfo and the summary
 * is Success, and draws nothing otherwise. After either path, a non-null scope from l() receives
 * checkoutWalkFragmentScreenUpdate$lambda$1, which calls the function again with the captured
 * arguments and flag words, with bit 0 of changed set.
 */
package com.renmero.mobile.android.feature.cow.ui.compose;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.core.ui.LoadingScreenKt;
import com.renmero.mobile.android.core.ui.OspThemeKt;
import com.renmero.mobile.android.feature.cow.ui.BasketSummaryState;
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkState;
import com.renmero.mobile.android.lib.product.card.ProductCardContract;
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable;
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static members, and all state travels through the arguments and restartComposer.
 */
public abstract class CheckoutWalkFragmentScreenKt {
    /**
     * Each of the first ten parameters owns a three-bit slot of changed starting at bit 1:
     * checkoutWalkState uses 2, 4 and 8, basketSummaryState uses 16, 32 and 64, and so on up to
     * onContinue at 268435456, 536870912 and 1073741824. The eight trailing callbacks own the same
     * slots in changed1, and bit 16 of defaults marks uuid as not supplied.
     */
    public static final void checkoutWalkFragmentScreen(final CheckoutWalkState checkoutWalkState, final BasketSummaryState basketSummaryState, final boolean isLoading, final Function0<Unit> onBack, final UUID uuid, final Float progress, final ProductCardContract productCardContract, final ProductCarouselComposable productCarouselComposable, final ProductViewMapper productViewMapper, final Function0<Unit> onContinue, final Function0<Unit> onRetry, final Function0<Unit> onViewBasket, final Function1 onProductSelected, final Function1 onShippingGroupChanged, final Function0<Unit> onClearBasket, final Function1 onBasketItemRemoved, final Function0<Unit> onDismissSheet, final Function0<Unit> onDismissMessage, r composer, final int changed, final int changed1, final int defaults) {
        int dirty;
        int dirty1;
        r restartComposer = composer.h(1643535421);
        // When the caller left bits 2 and 4 clear, bit 8 decides whether W or G is called on
        // checkoutWalkState, and a true result writes 4 while a false one writes 2. For example,
        // changed = 0 with a true result gives dirty = 4. If the caller set either bit, changed is
        // copied as it is.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? restartComposer.W(checkoutWalkState) : restartComposer.G(checkoutWalkState)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? restartComposer.W(basketSummaryState) : restartComposer.G(basketSummaryState)) ? 32 : 16;
        }
        // isLoading, progress and the function parameters each go through a single call, with no
        // selector bit like 8 or 64.
        if ((changed & 384) == 0) {
            dirty |= restartComposer.a(isLoading) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.G(onBack) ? 2048 : 1024;
        }
        // uuid is the only parameter with a default. Its flag sits at 16 because it is the fifth
        // parameter, bit index 4.
        int uuidDefault = defaults & 16;
        UUID currentUuid = uuid;
        if (uuidDefault != 0) {
            // 24576 is 8192 | 16384, both low bits of the uuid slot. The skip test below looks
            // only at 8192, so it treats a defaulted uuid like one whose check returned false.
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.G(uuid) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= restartComposer.W(progress) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= ((2097152 & changed) == 0 ? restartComposer.W(productCardContract) : restartComposer.G(productCardContract)) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= ((changed & 16777216) == 0 ? restartComposer.W(productCarouselComposable) : restartComposer.G(productCarouselComposable)) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= ((134217728 & changed) == 0 ? restartComposer.W(productViewMapper) : restartComposer.G(productViewMapper)) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= restartComposer.G(onContinue) ? 536870912 : 268435456;
        }
        // changed1 restarts the slot numbering, so onRetry again uses 2 and 4, and
        // onDismissMessage ends at 4194304 and 8388608.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.G(onRetry) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= restartComposer.G(onViewBasket) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= restartComposer.G(onProductSelected) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= restartComposer.G(onShippingGroupChanged) ? 2048 : 1024;
        }
        if ((changed1 & 24576) == 0) {
            dirty1 |= restartComposer.G(onClearBasket) ? 16384 : 8192;
        }
        if ((196608 & changed1) == 0) {
            dirty1 |= restartComposer.G(onBasketItemRemoved) ? 131072 : 65536;
        }
        if ((1572864 & changed1) == 0) {
            dirty1 |= restartComposer.G(onDismissSheet) ? 1048576 : 524288;
        }
        if ((changed1 & 12582912) == 0) {
            dirty1 |= restartComposer.G(onDismissMessage) ? 8388608 : 4194304;
        }
        // 306783379 selects bit 0 plus the 2-valued bit of each of the ten slots in dirty, and
        // 4793491 does the same for the eight slots of dirty1. Say every slot holds the value
        // written for a false check (2, 16, 128 and so on) and bit 0 is clear. Then dirty &
        // 306783379 equals 306783378 and dirty1 gives 4793490, so the first argument is false. A
        // single true check, say onContinue writing 536870912, leaves bit 268435456 clear and
        // makes it true.
        if (restartComposer.r((dirty & 306783379) != 306783378 || (dirty1 & 4793491) != 4793490, dirty & 1)) {
            // The null default is applied only on this path; on the other path currentUuid keeps
            // the passed uuid.
            if (uuidDefault != 0) {
                currentUuid = null;
            }
            // t.m here and t.l after the content run under the same t.j() guard, which keeps them
            // paired. The key 1643535421 matches the one given to h above.
            if (t.j()) {
                t.m(1643535421, dirty, dirty1, "com.renmero.mobile.android.feature.cow.ui.compose.CheckoutWalkFragmentScreen (CheckoutWalkFragmentScreen.kt:36)");
            }
            // currentUuid is reassigned above, so Java will not let the lambda capture it; this
            // final copy is captured instead.
            final UUID contentUuid = currentUuid;
            // 1293109223 is also the key checkoutWalkContent$lambda$0 passes to t.m, so the two
            // must change together. The lambda takes the arguments in its own order, with
            // onClearBasket ahead of onShippingGroupChanged.
            OspThemeKt.OspThemeContent(p.d(1293109223, true, (Function2<r, Integer, Unit>) (contentComposer, contentChanged) -> checkoutWalkContent$lambda$0(isLoading, checkoutWalkState, basketSummaryState, contentUuid, progress, onBack, productViewMapper, productCardContract, productCarouselComposable, onContinue, onRetry, onViewBasket, onProductSelected, onClearBasket, onShippingGroupChanged, onBasketItemRemoved, onDismissSheet, onDismissMessage, contentComposer, contentChanged), restartComposer, 54), restartComposer, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // When l() returns null, no replay is registered. Otherwise the lambda re-enters this
        // function with the original changed, changed1 and defaults.
        s4 scope = restartComposer.l();
        if (scope != null) {
            final UUID restartUuid = currentUuid;
            scope.a((Function2<r, Integer, Unit>) (restartComposer2, restartChanged) -> checkoutWalkFragmentScreenUpdate$lambda$1(checkoutWalkState, basketSummaryState, isLoading, onBack, restartUuid, progress, productCardContract, productCarouselComposable, productViewMapper, onContinue, onRetry, onViewBasket, onProductSelected, onShippingGroupChanged, onClearBasket, onBasketItemRemoved, onDismissSheet, onDismissMessage, changed, changed1, defaults, restartComposer2, restartChanged));
        }
    }

    public static Unit checkoutWalkContent$lambda$0(boolean isLoading, CheckoutWalkState checkoutWalkState, BasketSummaryState basketSummaryState, UUID uuid, Float progress, Function0 onBack, ProductViewMapper productViewMapper, ProductCardContract productCardContract, ProductCarouselComposable productCarouselComposable, Function0 onContinue, Function0 onRetry, Function0 onViewBasket, Function1 onProductSelected, Function0 onClearBasket, Function1 onShippingGroupChanged, Function1 onBasketItemRemoved, Function0 onDismissSheet, Function0 onDismissMessage, r composer, int changed) {
        // Only the low two bits of changed feed the first argument: a value of 2 makes it false,
        // and a false result from r leads to N() instead of content.
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
            return Unit.INSTANCE;
        }
        if (t.j()) {
            t.m(1293109223, changed, -1, "com.renmero.mobile.android.feature.cow.ui.compose.CheckoutWalkFragmentScreen.<anonymous> (CheckoutWalkFragmentScreen.kt:38)");
        }
        // isLoading is tested first, so a loading flag hides the content even when both states are
        // ready.
        if (isLoading) {
            composer.X(1432416118);
            LoadingScreenKt.LoadingScreen(null, composer, 0, 1);
            composer.R();
        } else if ((checkoutWalkState instanceof CheckoutWalkState.WithBasketInfo) && (basketSummaryState instanceof BasketSummaryState.Success)) {
            composer.X(1455418590);
            // The casts cannot fail because the instanceof tests just passed, and onClearBasket is
            // forwarded ahead of onShippingGroupChanged, as the callee receives them.
            CheckoutWalkScreenKt.CheckoutWalkScreenContent((CheckoutWalkState.WithBasketInfo) checkoutWalkState, (BasketSummaryState.Success) basketSummaryState, uuid, progress, onBack, productViewMapper, productCardContract, productCarouselComposable, onContinue, onRetry, onViewBasket, onProductSelected, onClearBasket, onShippingGroupChanged, onBasketItemRemoved, onDismissSheet, onDismissMessage, composer, CheckoutWalkState.WithBasketInfo.$stable | BasketSummaryState.Success.$stable << 3, 0, 0);
            composer.R();
        } else {
            composer.X(1456454331);
            composer.R();
        }
        if (t.j()) {
            t.l();
        }
        return Unit.INSTANCE;
    }

    /**
     * ignoredChanged is not read. changed is replayed with bit 0 set, while changed1 and defaults
     * go through as given.
     */
    public static Unit checkoutWalkFragmentScreenUpdate$lambda$1(CheckoutWalkState checkoutWalkState, BasketSummaryState basketSummaryState, boolean isLoading, Function0 onBack, UUID uuid, Float progress, ProductCardContract productCardContract, ProductCarouselComposable productCarouselComposable, ProductViewMapper productViewMapper, Function0 onContinue, Function0 onRetry, Function0 onViewBasket, Function1 onProductSelected, Function1 onShippingGroupChanged, Function0 onClearBasket, Function1 onBasketItemRemoved, Function0 onDismissSheet, Function0 onDismissMessage, int changed, int changed1, int defaults, r composer, int ignoredChanged) {
        checkoutWalkFragmentScreen(checkoutWalkState, basketSummaryState, isLoading, onBack, uuid, progress, productCardContract, productCarouselComposable, productViewMapper, onContinue, onRetry, onViewBasket, onProductSelected, onShippingGroupChanged, onClearBasket, onBasketItemRemoved, onDismissSheet, onDismissMessage, composer, w3.a(changed | 1), w3.a(changed1), defaults);
        return Unit.INSTANCE;
    }
}
