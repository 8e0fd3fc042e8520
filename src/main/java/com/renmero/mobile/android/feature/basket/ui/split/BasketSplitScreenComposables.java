/*
 * Defines three composable lambdas and the preview bodies behind them for the split basket screen.
 * Each lambda is built once as a static field with a fixed key and wraps a static method. The two
 * preview methods build fake groups from BasketSplitPreviewData and ProductPreviews, wire in no-op
 * callbacks, and hand everything to BasketSplitComposables. The three composable bodies share one
 * skip rule: they run only when the composer reports changed input or a forced recomposition, and
 * otherwise call skipToGroupEnd to keep the previous output. The only shared state is the static
 * lambda fields and the composer's remembered slots.
 */
package com.renmero.mobile.android.feature.basket.ui.split;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel;
import com.renmero.mobile.android.feature.basket.ui.model.ProductSelectionState;
import com.renmero.mobile.android.feature.basket.ui.split.callbacks.NoOpItemCountCallback;
import com.renmero.mobile.android.feature.basket.ui.split.callbacks.NoOpSplitBasketCallbacks;
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroup;
import com.renmero.mobile.android.feature.basket.ui.split.model.CheckoutUiData;
import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks;
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState;
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel;
import com.renmero.mobile.android.lib.product.ui.EmptyProductListener;
import com.renmero.mobile.android.lib.product.ui.composables.ProductPreviews;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModelsPerGroup;
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Only INSTANCE is created here. The lambda fields are static and set when the class loads, so
 * every caller shares the same three lambda objects.
 */
public final class BasketSplitScreenComposables {
    public static final BasketSplitScreenComposables INSTANCE = new BasketSplitScreenComposables();

    /**
     * Wraps SpacerContent in a composable lambda with a fixed key and tracked set to false. The
     * three-argument shape passes a scope, the composer and the changed flags straight through.
     */
    public static Function3 spacerLambda = ComposableLambdaKt.composableLambdaInstance(-1097976975, false,
            (Function3<e, Composer, Integer, Unit>) (scope, composer, changed) -> SpacerContent(scope, composer, changed));

    /**
     * The key -2013309480 is the same key SplitScreenPreview passes to traceEventStart, so trace
     * events line up with this lambda.
     */
    public static Function2 splitScreenPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-2013309480, false,
            (Function2<Composer, Integer, Unit>) BasketSplitScreenComposables::SplitScreenPreview);

    /**
     * Single-group preview that adds advertisement callbacks. Like the other two fields, it is
     * built once and reused.
     */
    public static Function2 splitScreenAdPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-1286226485, false,
            (Function2<Composer, Integer, Unit>) BasketSplitScreenComposables::SplitScreenAdPreview);

    /**
     * Emits one Spacer whose modifier comes from the theme's medium spacing; the scope argument is
     * never read. The mask 17 keeps bit 1 (force) and bit 16. For example, changed = 16 gives 16 &
     * 17 = 16, so nothing changed and the body is skipped, while changed = 17 sets the force bit
     * and the body runs anyway.
     */
    public static Unit SpacerContent(e scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // Tracing is optional. Start and end are guarded by the same check, so they stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1097976975, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$BasketSplitScreenKt.lambda$-1097976975.<anonymous> (BasketSplitScreen.kt:690)");
            }
            // The spacing is read from SaltTheme through the composer, so it follows whatever
            // theme is active when this lambda composes.
            SpacerKt.Spacer(a4.q(Modifier.Companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getMedium()), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op remembered as the first Function0 in SplitScreenPreview. It and lambda$1 to lambda$5
     * below only return Unit, so every interaction in this preview does nothing.
     */
    public static final Unit SplitScreenPreview$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Builds a three-group basket from preview data and renders it with
     * basketSplitWithCheckoutGroups. The mask 3 keeps the force bit and one change bit. A value of
     * 2 with the force bit clear means unchanged, so composition is skipped; 3 forces it.
     */
    public static Unit SplitScreenPreview(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2013309480, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$BasketSplitScreenKt.lambda$-2013309480.<anonymous> (BasketSplitScreen.kt:751)");
            }
            // First group: one empty order item and a single product card built from "4", wrapped
            // in a ProductUIModelsPerGroup with an empty group name.
            List orderItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview());
            List productGroups = CollectionsKt.listOf(new ProductUIModelsPerGroup("", CollectionsKt.listOf(ProductPreviews.createProductCardState("4"))));
            // One price string feeds both the summary header and the payment summary, so each
            // group's two totals are built from the same text.
            BasketTotalPrice basketTotalPrice = BasketSplitPreviewData.createSummaryHeaderPreview("4.04\u20ac");
            List summaryItems = BasketSplitPreviewData.createSummaryItemsPreview();
            SummaryWidgetContent summaryWidgetContent = BasketSplitPreviewData.createPaymentSummaryPreview$default("4.04\u20ac", null, 2, null);
            CheckoutUiData checkoutUiData = BasketSplitPreviewData.createShippingGroupPreview("b");
            Map emptyMap = MapsKt.emptyMap();
            // First BagsDto takes a title, the lists above, an empty map, the count 5, and the
            // header, summary items, payment summary and checkout data built just before it.
            BasketSplitGroup.BagsDto bagsDto = new BasketSplitGroup.BagsDto("Hello there", orderItems, productGroups, false, emptyMap, 5, null, basketTotalPrice, summaryItems, summaryWidgetContent, checkoutUiData, false, null, null, null, null, 63552, null);
            // Second group repeats that shape with seven empty order items, seven product cards
            // built from "5" through "11", a much longer total string and checkout group "c".
            List orderItems2 = CollectionsKt.listOf(new OrderItemUiModel[]{BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview()});
            List productGroups2 = CollectionsKt.listOf(new ProductUIModelsPerGroup("", CollectionsKt.listOf(new ProductUIModel[]{ProductPreviews.createProductCardState("5"), ProductPreviews.createProductCardState("6"), ProductPreviews.createProductCardState("7"), ProductPreviews.createProductCardState("8"), ProductPreviews.createProductCardState("9"), ProductPreviews.createProductCardState("10"), ProductPreviews.createProductCardState("11")})));
            BasketTotalPrice basketTotalPrice2 = BasketSplitPreviewData.createSummaryHeaderPreview("35600077.74\u20ac");
            List summaryItems2 = BasketSplitPreviewData.createSummaryItemsPreview();
            SummaryWidgetContent summaryWidgetContent2 = BasketSplitPreviewData.createPaymentSummaryPreview$default("35600077.74\u20ac", null, 2, null);
            CheckoutUiData checkoutUiData2 = BasketSplitPreviewData.createShippingGroupPreview("c");
            Map emptyMap2 = MapsKt.emptyMap();
            // Differs from the first BagsDto in title, lists, totals, checkout group and the count
            // 10; the remaining arguments are the same.
            BasketSplitGroup.BagsDto bagsDto2 = new BasketSplitGroup.BagsDto("Obi-Wan Kenobi", orderItems2, productGroups2, false, emptyMap2, 10, null, basketTotalPrice2, summaryItems2, summaryWidgetContent2, checkoutUiData2, false, null, null, null, null, 63552, null);
            // Third group is an AddedToTrolleyMeal titled "Out of stock items". It has three empty
            // order items, three default product items, an empty map and the count 5, and groups
            // keeps the order first, second, third.
            List orderItems3 = CollectionsKt.listOf(new OrderItemUiModel[]{BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview()});
            List productItems = CollectionsKt.listOf(new ProductUIModel[]{BasketSplitPreviewData.createProductItemPreview$default(null, 1, null), BasketSplitPreviewData.createProductItemPreview$default(null, 1, null), BasketSplitPreviewData.createProductItemPreview$default(null, 1, null)});
            Map emptyMap3 = MapsKt.emptyMap();
            List groups = CollectionsKt.listOf(new BasketSplitGroup[]{bagsDto, bagsDto2, new BasketSplitGroup.AddedToTrolleyMeal("Out of stock items", orderItems3, productItems, emptyMap3, 5)});
            // The callback singletons, the LIST display model and one visible badge state (an
            // image name and a label) are shared by all three groups.
            NoOpSplitBasketCallbacks basketCallbacks = NoOpSplitBasketCallbacks.instance;
            EmptyProductListener productListener = EmptyProductListener.instance;
            NoOpItemCountCallback itemCountCallback = NoOpItemCountCallback.instance;
            BasketProductUiModel productUIModel = BasketProductUiModel.LIST;
            PropositionBadgeState.VisibleState visibleState = new PropositionBadgeState.VisibleState("light.png", "Scheduled delivery");
            // Each callback below is remembered. On first composition rememberedValue returns the
            // Empty marker, so the lambda is created and stored; later recompositions get the same
            // instance back, and the callee never sees a fresh lambda object. The six blocks must
            // keep their order, because remembered slots are matched by position.
            Object remembered = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.getEmpty()) {
                remembered = (Function0<Unit>) () -> SplitScreenPreview$lambda$0();
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == composerCompanion.getEmpty()) {
                remembered2 = (Function1<String, Unit>) str -> SplitScreenPreview$lambda$1(str);
                composer.updateRememberedValue(remembered2);
            }
            Function1 function1 = (Function1) remembered2;
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == composerCompanion.getEmpty()) {
                remembered3 = (Function2<ProductItem, AnalyticsProductListData, Unit>) (product, analyticsProductListData) -> SplitScreenPreview$lambda$2(product, analyticsProductListData);
                composer.updateRememberedValue(remembered3);
            }
            Function2 function2 = (Function2) remembered3;
            Object remembered4 = composer.rememberedValue();
            if (remembered4 == composerCompanion.getEmpty()) {
                remembered4 = (Function1<ProductSelectionState.Selected, Unit>) selected -> SplitScreenPreview$lambda$3(selected);
                composer.updateRememberedValue(remembered4);
            }
            Function1 function12 = (Function1) remembered4;
            Object remembered5 = composer.rememberedValue();
            if (remembered5 == composerCompanion.getEmpty()) {
                remembered5 = (Function0<Unit>) () -> SplitScreenPreview$lambda$4();
                composer.updateRememberedValue(remembered5);
            }
            Function0 function02 = (Function0) remembered5;
            Object remembered6 = composer.rememberedValue();
            if (remembered6 == composerCompanion.getEmpty()) {
                remembered6 = (Function0<Unit>) () -> SplitScreenPreview$lambda$5();
                composer.updateRememberedValue(remembered6);
            }
            // Passes the group list, badge, listener, count callback, basket callbacks, LIST model
            // and the six remembered no-ops to basketSplitWithCheckoutGroups. Every other slot is
            // null, false or a constant.
            BasketSplitComposables.basketSplitWithCheckoutGroups(groups, null, null, null, visibleState, false, false, 0, productListener, itemCountCallback, null, null, null, null, null, basketCallbacks, null, null, null, function0, false, null, productUIModel, null, 4, function1, false, function2, false, function12, function02, (Function0) remembered6, null, composer, BasketSplitGroup.$stable | 0x36000000, 906166272, 920347062, 54, 8617198, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op String callback, remembered as function1 in SplitScreenPreview.
     */
    public static final Unit SplitScreenPreview$lambda$1(String str) {
        return Unit.INSTANCE;
    }

    /**
     * No-op product callback that also receives analytics list data, remembered as function2.
     */
    public static final Unit SplitScreenPreview$lambda$2(ProductItem product, AnalyticsProductListData analyticsProductListData) {
        return Unit.INSTANCE;
    }

    /**
     * No-op selection callback, remembered as function12.
     */
    public static final Unit SplitScreenPreview$lambda$3(ProductSelectionState.Selected selected) {
        return Unit.INSTANCE;
    }

    /**
     * No-op remembered as function02 in SplitScreenPreview.
     */
    public static final Unit SplitScreenPreview$lambda$4() {
        return Unit.INSTANCE;
    }

    /**
     * No-op remembered in the last slot and passed as the final Function0 argument.
     */
    public static final Unit SplitScreenPreview$lambda$5() {
        return Unit.INSTANCE;
    }

    /**
     * No-op that SplitScreenAdPreview remembers last, even though it is numbered first. Since
     * every one of these callbacks is a no-op, swapping them would not change what the preview
     * does.
     */
    public static final Unit SplitScreenAdPreview$lambda$6() {
        return Unit.INSTANCE;
    }

    /**
     * No-op String callback, remembered as function1 in SplitScreenAdPreview.
     */
    public static final Unit SplitScreenAdPreview$lambda$7(String str) {
        return Unit.INSTANCE;
    }

    /**
     * No-op product callback with analytics data, remembered as function2 in SplitScreenAdPreview.
     */
    public static final Unit SplitScreenAdPreview$lambda$8(ProductItem product, AnalyticsProductListData analyticsProductListData) {
        return Unit.INSTANCE;
    }

    /**
     * No-op selection callback, remembered as function12 in SplitScreenAdPreview.
     */
    public static final Unit SplitScreenAdPreview$lambda$9(ProductSelectionState.Selected selected) {
        return Unit.INSTANCE;
    }

    /**
     * No-op remembered as function02 in SplitScreenAdPreview.
     */
    public static final Unit SplitScreenAdPreview$lambda$10() {
        return Unit.INSTANCE;
    }

    /**
     * No-op remembered first in SplitScreenAdPreview and passed as function0.
     */
    public static final Unit SplitScreenAdPreview$lambda$11() {
        return Unit.INSTANCE;
    }

    /**
     * Renders one BagsDto through singleCheckoutGroupWithLayout and adds
     * AdvertisementCallbacks.getDefault(). It uses the same mask-3 skip rule as
     * SplitScreenPreview.
     */
    public static Unit SplitScreenAdPreview(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1286226485, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$BasketSplitScreenKt.lambda$-1286226485.<anonymous> (BasketSplitScreen.kt:852)");
            }
            // Three empty order items, paired with product cards built from "1", "2" and "3".
            List orderItems = CollectionsKt.listOf(new OrderItemUiModel[]{BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview()});
            List productGroups = CollectionsKt.listOf(new ProductUIModelsPerGroup("", CollectionsKt.listOf(new ProductUIModel[]{ProductPreviews.createProductCardState("1"), ProductPreviews.createProductCardState("2"), ProductPreviews.createProductCardState("3")})));
            BasketTotalPrice basketTotalPrice = BasketSplitPreviewData.createSummaryHeaderPreview("345.39\u20ac");
            List summaryItems = BasketSplitPreviewData.createSummaryItemsPreview();
            SummaryWidgetContent summaryWidgetContent = BasketSplitPreviewData.createPaymentSummaryPreview$default("345.39\u20ac", null, 2, null);
            CheckoutUiData checkoutUiData = BasketSplitPreviewData.createShippingGroupPreview("c");
            Map emptyMap = MapsKt.emptyMap();
            // Unlike the BagsDto values in SplitScreenPreview, this one also passes the total
            // string "345.39€" as a further constructor argument, and a different trailing integer
            // comes with it.
            BasketSplitGroup.BagsDto bagsDto = new BasketSplitGroup.BagsDto("Obi-Wan Kenobi", orderItems, productGroups, false, emptyMap, 10, null, basketTotalPrice, summaryItems, summaryWidgetContent, checkoutUiData, false, "345.39\u20ac", null, null, null, 59456, null);
            NoOpSplitBasketCallbacks basketCallbacks = NoOpSplitBasketCallbacks.instance;
            // The default advertisement callbacks come from the companion; SplitScreenPreview has
            // no input like this.
            AdvertisementCallbacks advertisementCallbacks = AdvertisementCallbacks.Companion.getDefault();
            EmptyProductListener productListener = EmptyProductListener.instance;
            NoOpItemCountCallback itemCountCallback = NoOpItemCountCallback.instance;
            BasketProductUiModel productUIModel = BasketProductUiModel.LIST;
            PropositionBadgeState.VisibleState visibleState = new PropositionBadgeState.VisibleState("light.png", "Scheduled delivery");
            // Same remember-once pattern as in SplitScreenPreview, and the six slots again depend
            // on call order.
            Object remembered = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.getEmpty()) {
                remembered = (Function0<Unit>) () -> SplitScreenAdPreview$lambda$11();
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == composerCompanion.getEmpty()) {
                remembered2 = (Function1<String, Unit>) str -> SplitScreenAdPreview$lambda$7(str);
                composer.updateRememberedValue(remembered2);
            }
            Function1 function1 = (Function1) remembered2;
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == composerCompanion.getEmpty()) {
                remembered3 = (Function2<ProductItem, AnalyticsProductListData, Unit>) (product, analyticsProductListData) -> SplitScreenAdPreview$lambda$8(product, analyticsProductListData);
                composer.updateRememberedValue(remembered3);
            }
            Function2 function2 = (Function2) remembered3;
            Object remembered4 = composer.rememberedValue();
            if (remembered4 == composerCompanion.getEmpty()) {
                remembered4 = (Function1<ProductSelectionState.Selected, Unit>) selected -> SplitScreenAdPreview$lambda$9(selected);
                composer.updateRememberedValue(remembered4);
            }
            Function1 function12 = (Function1) remembered4;
            Object remembered5 = composer.rememberedValue();
            if (remembered5 == composerCompanion.getEmpty()) {
                remembered5 = (Function0<Unit>) () -> SplitScreenAdPreview$lambda$10();
                composer.updateRememberedValue(remembered5);
            }
            Function0 function02 = (Function0) remembered5;
            Object remembered6 = composer.rememberedValue();
            if (remembered6 == composerCompanion.getEmpty()) {
                remembered6 = (Function0<Unit>) () -> SplitScreenAdPreview$lambda$6();
                composer.updateRememberedValue(remembered6);
            }
            // Passes the single group, badge, callbacks, advertisement callbacks and remembered
            // no-ops. Where the multi-group call passes false right after function0, this call
            // passes true.
            BasketSplitComposables.singleCheckoutGroupWithLayout(bagsDto, visibleState, null, null, false, 0, productListener, itemCountCallback, null, null, null, null, basketCallbacks, null, advertisementCallbacks, null, function0, true, null, null, null, productUIModel, null, 4, function1, false, function2, false, function12, function02, (Function0) remembered6, null, composer, BasketSplitGroup.BagsDto.$stable | 0xd80000, 115019136, 920349744, 6, 5771068, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns spacerLambda, the Function3 that wraps SpacerContent. It is an instance method, so
     * callers reach it through INSTANCE.
     */
    public final Function3 getFirstPreviewLambda$basket_release() {
        return spacerLambda;
    }
}
