/*
 * Renders the refund products of an order as a Compose grid of refund product cards.
 * RefundProductsGrid takes spacing from the theme and screen margin, gets a remembered column
 * count from the available width, and passes the list to itemsGrid with refundProductsGridItem as
 * cell content. Each cell caches two click lambdas in the composer: one sends the product id,
 * index and an analytics record to onProductClick, the other sends refund details to
 * onDetailsClick. The restart scope re-runs the grid with its original arguments. A lazily built
 * list of three preview samples is also held.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.y;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.core.analytics.events.AnalyticsPage;
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase;
import com.renmero.mobile.android.core.analytics.events.AnalyticsSection;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails;
import com.renmero.mobile.android.core.ui.list.LazyGridItemBuildersKt;
import com.renmero.mobile.android.feature.orderdetails.composedui.ColumnCountKt;
import com.renmero.mobile.android.feature.orderdetails.composedui.DetailsSourceType;
import com.renmero.mobile.android.lib.refund.ui.RefundPreviews;
import com.renmero.mobile.android.lib.refund.ui.RefundProductCardKt;
import com.renmero.mobile.android.lib.refund.ui.model.RefundUiModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class OrderDetailsRefundProductsKt {

    /**
     * Built on first access from three preview products, each made by sampleRefundProduct with the
     * same arguments.
     */
    public static final Lazy sampleRefundItems$delegate = LazyKt.lazy(OrderDetailsRefundProductsKt::sampleRefundItems_delegate$lambda$0);

    public static List sampleRefundItems_delegate$lambda$0() {
        return CollectionsKt.listOf(new RefundUiModel[]{RefundPreviews.sampleRefundProduct(null, 1, null), RefundPreviews.sampleRefundProduct(null, 1, null), RefundPreviews.sampleRefundProduct(null, 1, null)});
    }

    /**
     * Replays the grid after invalidation, setting the low bit of the changed flags before w3.a so
     * that the replayed call is not skipped.
     */
    public static Unit refundProductsGridRestart(List list, Function4 onProductClick, Function1 onDetailsClick, float availableWidth, int $changed, r $composer, int $force) {
        RefundProductsGrid(list, onProductClick, onDetailsClick, availableWidth, $composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    // Content of a single grid cell: a refund product card with remembered click handlers.
    public static Unit refundProductsGridItem(Function4 onProductClick, Function1 onDetailsClick, y $this$itemsGrid, int index, int slot, RefundUiModel item, r $composer, int $changed) {
        int $dirty;
        // Index change state lives in bits 16 and 32; the composer is asked only when the caller
        // left those bits unset.
        if (($changed & 48) == 0) {
            $dirty = ($composer.c(index) ? 32 : 16) | $changed;
        } else {
            $dirty = $changed;
        }
        // Item change state lives in bits 1024 and 2048; bit 4096 picks which of the composer's
        // two comparisons, W or G, checks the item.
        if (($changed & 3072) == 0) {
            $dirty |= (($changed & 4096) == 0 ? $composer.W(item) : $composer.G(item)) ? 2048 : 1024;
        }
        // composer.r decides whether the body runs, given whether the masked bits differ from the
        // unchanged pattern and given the low force bit.
        if ($composer.r(($dirty & 9233) != 9232, $dirty & 1)) {
            if (t.j()) {
                t.m(-1546532622, $dirty, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.RefundProductsGrid.<anonymous> (OrderDetailsRefundProducts.kt:52)");
            }
            boolean productClickChanged = $composer.W(onProductClick);
            int itemDirty = $dirty & 7168;
            // The cached product-click lambda is rebuilt when onProductClick, the item or the
            // index (bit 32) changed, since it captures all three.
            boolean invalid = productClickChanged | (itemDirty == 2048 || ($dirty & 4096) != 0 && $composer.G(item)) | ($dirty & 112) == 32;
            Object trackingData = $composer.E();
            // On first composition the slot holds the composer's empty marker, so a lambda is
            // always created then.
            if (invalid || trackingData == r.a_5.a()) {
                // The clicked argument is ignored; the captured item and index are used.
                trackingData = (Function1) clicked -> onRefundProductClick(onProductClick, item, index, (RefundUiModel) clicked);
                $composer.v(trackingData);
            }
            Function1 onCardClick = (Function1) trackingData;
            boolean itemChanged = itemDirty == 2048 || ($dirty & 4096) != 0 && $composer.G(item);
            boolean detailsInvalid = $composer.W(onDetailsClick) | itemChanged;
            Object onDetailsClick2 = $composer.E();
            // This lambda captures only item and onDetailsClick, so an index change alone keeps
            // the cached one.
            if (detailsInvalid || onDetailsClick2 == r.a_5.a()) {
                onDetailsClick2 = (Function1) clicked -> onRefundDetailsClick(item, onDetailsClick, (RefundUiModel) clicked);
                $composer.v(onDetailsClick2);
            }
            // Shifting right by 6 moves the item's change bits from 1024/2048 down to 16/32, the
            // position of the card's second parameter.
            RefundProductCardKt.RefundProductCard(null, item, false, onCardClick, (Function1) onDetailsClick2, null, $composer,
                    RefundUiModel.DETAILS_VERSION << 3 | $dirty >> 6 & 112, 37);
            if (t.j()) {
                t.l();
            }
        } else {
            // When skipped, the composer keeps the content emitted earlier.
            $composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void RefundProductsGrid(List list, Function4 onProductClick, Function1 onDetailsClick, float availableWidth, r $composer, int $changed) {
        int $dirty = $changed;
        // Opens a restart group; composer.l() at the end closes it and returns its scope.
        r composer = $composer.h(1897411081);
        if (($changed & 6) == 0) {
            // Bit 8 chooses between the two comparisons for the list.
            $dirty = ((($changed & 8) == 0 ? composer.W(list) : composer.G(list)) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.G(onProductClick) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.G(onDetailsClick) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer.b(availableWidth) ? 2048 : 1024;
        }
        // 1171 covers the unchanged flags of all four parameters plus the force bit; the body is
        // skipped only when all four are unchanged and the force bit is clear.
        if (composer.r(($dirty & 1171) != 1170, $dirty & 1)) {
            if (t.j()) {
                t.m(1897411081, $dirty, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.RefundProductsGrid (OrderDetailsRefundProducts.kt:36)");
            }
            float screenMargin = OrderDetailsContentKt.getScreenMargin(composer, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            // The same item spacing serves as the grid's top padding and as the gap between
            // columns.
            float productVerticalPadding = theme.getSpacing(composer, 6).getItemSpacing();
            k.f horizontalArrangement = k.a.r(theme.getSpacing(composer, 6).getItemSpacing());
            // Shifting right by 9 moves availableWidth's bits from 1024/2048 to 2/4, the first
            // parameter's position.
            u5 columnCount$delegate = ColumnCountKt.rememberColumnCount(availableWidth, screenMargin, horizontalArrangement, composer, $dirty >> 9 & 14);
            androidx.compose.ui.r modifier = e3.q(androidx.compose.ui.r.M0, 0.0f, productVerticalPadding, 0.0f, 0.0f, 13, null);
            // Reading the state here means a change in column count recomposes this grid.
            LazyGridItemBuildersKt.itemsGrid(list, readIntState(columnCount$delegate), null, horizontalArrangement, modifier, false, null, null,
                    p.d(-1546532622, true,
                    (kotlin.jvm.functions.Function6) (scope, index, slot, item, itemComposer, itemChanged) -> refundProductsGridItem(onProductClick, onDetailsClick,
                    (y) scope, (Integer) index, (Integer) slot, (RefundUiModel) item, (r) itemComposer, (Integer) itemChanged), composer, 54),
                    composer, $dirty & 14 | 100663296, 228);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 endRestartGroup = composer.l();
        // A null scope means nothing needs restarting, so no replay lambda is registered.
        if (endRestartGroup != null) {
            endRestartGroup.a((restartComposer, force) -> refundProductsGridRestart(list, onProductClick, onDetailsClick, availableWidth, $changed, restartComposer, force));
        }
    }

    public static final int readIntState(u5 $this$readIntState) {
        // The state holds a boxed Number, which is unwrapped to int.
        return ((Number) $this$readIntState.getValue()).intValue();
    }

    public static final Unit onRefundProductClick(Function4 onProductClick, RefundUiModel item, int index, RefundUiModel clicked) {
        // The grid index serves both as the click position and as the analytics position, and the
        // source is always DETAILED_BOP.
        onProductClick.invoke(item.getProductId(), index, refundAnalyticsEvent(index), DetailsSourceType.DETAILED_BOP);
        return Unit.INSTANCE;
    }

    public static final Unit onRefundDetailsClick(RefundUiModel item, Function1 onDetailsClick, RefundUiModel clicked) {
        RefundDetails refundDetails = item.getRefundDetails();
        // Cards whose item has no refund details do not call onDetailsClick when clicked.
        if (refundDetails != null) {
            onDetailsClick.invoke(refundDetails);
        }
        return Unit.INSTANCE;
    }

    public static final AnalyticsProductListData refundAnalyticsEvent(int position) {
        // Places the event on the order details page in the refund section; a card at index 2
        // reports position 2.
        return new AnalyticsProductListData(new AnalyticsProductListBase.Sectioned(AnalyticsPage.ORDER_DETAILS, AnalyticsSection.REFUND), position, null, 4, null);
    }
}
