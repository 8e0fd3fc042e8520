/*
 * Builds sample checkout-group screens as composable lambdas stored in static fields. The static
 * block wraps each content method with ComposableLambdaKt.composableLambdaInstance under an
 * integer key, and each content method passes that same key to traceEventStart. Four of the
 * lambdas emit a single Spacer sized from SaltTheme spacing. The other thirteen each host one
 * LazyDslKt.c call, and the list-building function passed to it is a method reference to a
 * matching *Items method. Each *Items method assembles fixed BasketSplitGroup lists and a
 * String-to-Boolean state map, then hands them with do-nothing handlers to
 * CheckoutGroupKt.checkoutGroupItems or checkoutGroupItem.
 */
package com.renmero.mobile.android.feature.basket.ui.split;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.renmero.mobile.android.feature.basket.ui.compose.components.ProgressState;
import com.renmero.mobile.android.feature.basket.ui.split.callbacks.NoOpItemCountCallback;
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroup;
import com.renmero.mobile.android.feature.basket.ui.split.model.CheckoutUiData;
import com.renmero.mobile.android.feature.basket.ui.split.model.SummaryPerGroupUi;
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel;
import com.renmero.mobile.android.lib.product.ui.EmptyProductListener;
import com.renmero.mobile.android.lib.product.ui.composables.ProductPreviews;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModelsPerGroup;
import com.renmero.mobile.android.lib.summarywidget.model.AmountData;
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice;
import com.renmero.mobile.android.lib.summarywidget.model.LabelData;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.TuplesKt;

// Composable singletons holding the preview content of the checkout group composables.
final public class CheckoutGroupPreviews {
    /**
     * Fields typed Function2 wrap blocks that take only the Composer and the changed int. The
     * Function3 fields also take a LazyItemScope as their first parameter, so they fit lazy-list
     * item slots. Each of the seventeen fields is assigned exactly once, in the static block
     * below, and nothing in this class writes to them again.
     */
    public static Function2 dividerPreviewLambda;
    /**
     * paddedDividerLambda and dividerLambda wrap methods whose bodies are identical apart from the
     * trace key. A visual change meant for both must therefore be made in both
     * paddedDividerContent and dividerContent.
     */
    public static Function3 paddedDividerLambda;
    public static Function3 dividerLambda;
    /**
     * Unlike the two divider lambdas, the block behind spacerLambda never consults composer.W for
     * its scope. It tests changed against 17 and 16 instead of 19 and 18.
     */
    public static Function3 spacerLambda;
    /**
     * This field and the twelve below it each wrap a *Content method that hosts one lazy list.
     * That list's items come from the *Items builder of the same prefix.
     */
    public static Function2 singleGroupLambda;
    public static Function2 headerLambda;
    public static Function2 emptyListLambda;
    public static Function2 emptyStateLambda;
    public static Function2 emptyGroupLambda;
    public static Function2 outOfStockLambda;
    public static Function2 minOrderLambda;
    public static Function2 spacedGroupLambda;
    public static Function2 groupWithStockLambda;
    public static Function2 sellerGroupLambda;
    public static Function2 sellerSplitLambda;
    public static Function2 fullWidthLambda;
    public static Function2 lastGroupLambda;
    /**
     * Java runs static initializers in source order, so INSTANCE is created before the static
     * block assigns the lambdas. The default constructor reads none of those fields, so this order
     * has no effect. The four getters below are instance methods, so callers reach them through
     * INSTANCE.
     */
    public static final CheckoutGroupPreviews INSTANCE = new CheckoutGroupPreviews();

    /**
     * Only four of the seventeen lambdas have getters: the divider, padded divider, divider
     * preview and spacer ones. The remaining fields are read directly, since they are public.
     */
    public final Function3 getDividerLambda() {
        return dividerLambda;
    }

    public final Function3 getPaddedDividerLambda() {
        return paddedDividerLambda;
    }

    public final Function2 getDividerPreviewLambda() {
        return dividerPreviewLambda;
    }

    public final Function3 getSpacerLambda() {
        return spacerLambda;
    }

    static {
        // Each integer key given here equals the key passed to traceEventStart inside the
        // referenced method. Keep the two in step when copying a preview or adding a new one. The
        // casts pin each method reference to the Function2 or Function3 shape its parameter list
        // needs.
        dividerPreviewLambda = ComposableLambdaKt.composableLambdaInstance(1395770286, false, (Function2<Composer, Integer, Unit>) CheckoutGroupPreviews::dividerPreviewContent);
        // The Function3 casts put the LazyItemScope first, ahead of the Composer and int. This
        // matches the signatures of paddedDividerContent, dividerContent and spacerContent.
        paddedDividerLambda = ComposableLambdaKt.composableLambdaInstance(-1827902486, false, (Function3<LazyItemScope, Composer, Integer, Unit>) CheckoutGroupPreviews::paddedDividerContent);
        dividerLambda = ComposableLambdaKt.composableLambdaInstance(-1284452857, false, (Function3<LazyItemScope, Composer, Integer, Unit>) CheckoutGroupPreviews::dividerContent);
        spacerLambda = ComposableLambdaKt.composableLambdaInstance(671956711, false, (Function3<LazyItemScope, Composer, Integer, Unit>) CheckoutGroupPreviews::spacerContent);
        singleGroupLambda = ComposableLambdaKt.composableLambdaInstance(-2114183415, false, (Function2<Composer, Integer, Unit>) CheckoutGroupPreviews::singleGroupContent);
        headerLambda = ComposableLambdaKt.composableLambdaInstance(686223978, false, (Function2<Composer, Integer, Unit>) CheckoutGroupPreviews::headerContent);
        emptyListLambda = ComposableLambdaKt.composableLambdaInstance(-278052168, false, (Function2<Composer, Integer, Unit>) CheckoutGroupPreviews::emptyListContent);
        emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(1842498896, false, (Function2<Composer, Integer, Unit>) CheckoutGroupPreviews::emptyStateContent);
        emptyGroupLambda = ComposableLambdaKt.composableLambdaInstance(67918376, false, (Function2<Composer, Integer, Unit>) CheckoutGroupPreviews::emptyGroupContent);
        outOfStockLambda = ComposableLambdaKt.composableLambdaInstance(-832314648, false, (Function2<Composer, Integer, Unit>) CheckoutGroupPreviews::outOfStockContent);
        minOrderLambda = ComposableLambdaKt.composableLambdaInstance(-287267268, false, (Function2<Composer, Integer, Unit>) CheckoutGroupPreviews::minOrderContent);
        spacedGroupLambda = ComposableLambdaKt.composableLambdaInstance(121782927, false, (Function2<Composer, Integer, Unit>) CheckoutGroupPreviews::spacedGroupContent);
        groupWithStockLambda = ComposableLambdaKt.composableLambdaInstance(666830307, false, (Function2<Composer, Integer, Unit>) CheckoutGroupPreviews::groupWithStockContent);
        sellerGroupLambda = ComposableLambdaKt.composableLambdaInstance(577354340, false, (Function2<Composer, Integer, Unit>) CheckoutGroupPreviews::sellerGroupContent);
        sellerSplitLambda = ComposableLambdaKt.composableLambdaInstance(1045535786, false, (Function2<Composer, Integer, Unit>) CheckoutGroupPreviews::sellerSplitContent);
        fullWidthLambda = ComposableLambdaKt.composableLambdaInstance(1052890098, false, (Function2<Composer, Integer, Unit>) CheckoutGroupPreviews::fullWidthContent);
        lastGroupLambda = ComposableLambdaKt.composableLambdaInstance(463416447, false, (Function2<Composer, Integer, Unit>) CheckoutGroupPreviews::lastGroupContent);
    }

    /**
     * Emits one Spacer whose modifier starts at Modifier.Companion, goes through SizeKt.h and then
     * SizeKt.i, with the theme's section spacing as the argument to the latter. It returns
     * Unit.INSTANCE on both branches so it satisfies the Function2 returning Unit that the static
     * block casts it to.
     */
    public static Unit dividerPreviewContent(Composer composer, int changed) {
        // The body runs only when composer.shouldExecute returns true. Its first argument is true
        // unless the low two bits of changed equal 2: changed = 2 gives false, while changed = 0
        // or 3 gives true. changed & 1 is passed along as the second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // traceEventStart here and ComposerKt.l() after the content are each guarded by a
            // check of ComposerKt.j(). Both calls sit inside the executing branch, so neither is
            // reached when shouldExecute returns false.
            if (ComposerKt.j()) {
                ComposerKt.traceEventStart(1395770286, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$CheckoutGroupKt.lambda$1395770286.<anonymous> (CheckoutGroup.kt:266)");
            }
            // SaltTheme.INSTANCE.getSpacing is called with the composer and the literal 6, and
            // only its section spacing is used. Section spacing is also read by spacerContent and
            // singleGroupContent; the divider methods and headerContent read the item spacing
            // instead.
            SpacerKt.Spacer(SizeKt.i(SizeKt.h(Modifier.Companion, 0.0f, 1, null), SaltTheme.INSTANCE.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            // When shouldExecute returns false, composer.N() is called instead and no Spacer is
            // created by this call.
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits a Spacer in a lazy-list item slot, using the item spacing from the theme. It shares
     * its entire body with dividerContent except for the trace key.
     */
    public static Unit paddedDividerContent(LazyItemScope itemScope, Composer composer, int changed) {
        // itemScope.getClass() throws NullPointerException for a null scope before any composer
        // call is made.
        itemScope.getClass();
        // When changed has neither the value 2 nor the value 4 set, one of them is added: 4 if
        // composer.W(itemScope) returns true, 2 otherwise. Example: changed = 0 with W false
        // becomes 2; with W true it becomes 4. If either bit was already set by the caller, W is
        // not called.
        if ((changed & 6) == 0) {
            changed |= composer.W(itemScope) ? 4 : 2;
        }
        // Mask 19 covers the values 1, 2 and 16, and the body is skipped only when exactly 2 and
        // 16 are set among them. Trace: changed = 16 with W false gives 16 | 2 = 18, and 18 & 19 =
        // 18, so the first argument is false. changed = 0 with W true gives 4, and 4 != 18, so it
        // is true.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.traceEventStart(-1827902486, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$CheckoutGroupKt.lambda$-1827902486.<anonymous> (CheckoutGroup.kt:484)");
            }
            // The modifier is built from SizeKt.q over the item spacing and then passed with
            // itemScope to LazyItemScope.c. dividerContent builds exactly the same chain, so both
            // render the same Spacer for the same theme.
            SpacerKt.Spacer(LazyItemScope.c(itemScope, SizeKt.q(Modifier.Companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), null, null, null, 7, null), composer, 0);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body as paddedDividerContent apart from its key, -1284452857, which matches the
     * registration of dividerLambda in the static block.
     */
    public static Unit dividerContent(LazyItemScope itemScope, Composer composer, int changed) {
        // As in paddedDividerContent, a null scope ends the call here with NullPointerException.
        itemScope.getClass();
        if ((changed & 6) == 0) {
            changed |= composer.W(itemScope) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.traceEventStart(-1284452857, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$CheckoutGroupKt.lambda$-1284452857.<anonymous> (CheckoutGroup.kt:525)");
            }
            SpacerKt.Spacer(LazyItemScope.c(itemScope, SizeKt.q(Modifier.Companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), null, null, null, 7, null), composer, 0);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the LazyItemScope only to fit the Function3 shape. After the null check the scope is
     * used nowhere, and the composer.W step the divider methods perform is absent.
     */
    public static Unit spacerContent(LazyItemScope itemScope, Composer composer, int changed) {
        itemScope.getClass();
        // With no W step the mask is 17 (values 1 and 16) and the skip value is 16. Example:
        // changed = 16 gives 16 & 17 = 16, so the first argument is false; changed = 17 gives 17,
        // so it is true.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.traceEventStart(671956711, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$CheckoutGroupKt.lambda$671956711.<anonymous> (CheckoutGroup.kt:675)");
            }
            // Unlike the dividers, the modifier is SizeKt.q over the section spacing directly,
            // without the LazyItemScope.c wrapping.
            SpacerKt.Spacer(SizeKt.q(Modifier.Companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Hosts a lazy list padded by the theme's section spacing, filled by singleGroupItems with
     * three shipping groups plus an out-of-stock block.
     */
    public static Unit singleGroupContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.traceEventStart(-2114183415, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$CheckoutGroupKt.lambda$-2114183415.<anonymous> (CheckoutGroup.kt:1033)");
            }
            // Only this host pads with theme spacing. headerContent and the three empty* hosts
            // pass a null modifier, and the hosts from outOfStockContent onward pass a fixed
            // Dp.g(8.0f).
            Modifier modifier = PaddingKt.m(Modifier.Companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getSectionSpacing());
            // The list-building function is taken from composer.E(). The method reference is
            // created and handed to composer.v only when that value equals Composer.Companion.a().
            // In either case, the local variable holding it is what reaches LazyDslKt.c.
            Object rememberedValue = composer.E();
            if (rememberedValue == Composer.Companion.a()) {
                rememberedValue = (Function1<LazyListScope, Unit>) CheckoutGroupPreviews::singleGroupItems;
                composer.v(rememberedValue);
            }
            // The builder goes in the tenth position of LazyDslKt.c, with the modifier first. The
            // other positions receive null or false here.
            LazyDslKt.c(modifier, null, null, false, null, null, null, false, null, (Function1) rememberedValue, composer, 805306368, 510);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds four entries in order: three BagsDto groups tied to shipping ids a, b and c, then one
     * AddedToTrolleyMeal. It renders them all through checkoutGroupItems with every state set to
     * FALSE, so each group gets the same Boolean.
     */
    public static final Unit singleGroupItems(LazyListScope scope) {
        scope.getClass();
        // First group: three empty order items and three product cards with ids 1 to 3. The cards
        // sit under one ProductUIModelsPerGroup whose name is the empty string.
        List orderItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        List sellers = CollectionsKt.listOf(new ProductUIModelsPerGroup("", CollectionsKt.listOf(ProductPreviews.createProductCardState("1"), ProductPreviews.createProductCardState("2"), ProductPreviews.createProductCardState("3"))));
        Map emptyMap = MapsKt.emptyMap();
        List summaryItems = BasketSplitPreviewData.createSummaryItemsPreview();
        // Each preview passes the same price string to createSummaryWidgetContentPreview and to
        // createSummaryHeaderPreview for a given group. Keep the two equal when editing, as every
        // group in this class does.
        SummaryWidgetContent summaryWidgetContent = BasketSplitPreviewData.createSummaryWidgetContentPreview("40.00€", null, 2, null);
        BasketTotalPrice totalPrice = BasketSplitPreviewData.createSummaryHeaderPreview("40.00€");
        // The id given to createShippingGroupPreview is the same string used later as this group's
        // key in the states map.
        CheckoutUiData checkoutUiData = BasketSplitPreviewData.createShippingGroupPreview("a");
        // BagsDto's positional arguments here are: title, order items, seller lists, false, the
        // empty map, the integer 3, null, then total, summary items, widget content and shipping
        // data, false, four nulls, and a trailing integer and null. Later previews change only a
        // few of these positions, so compare against this call when editing one.
        BasketSplitGroup.BagsDto firstGroup = new BasketSplitGroup.BagsDto("This is the best group in the world", orderItems, sellers, false, emptyMap, 3, null, totalPrice, summaryItems, summaryWidgetContent, checkoutUiData, false, null, null, null, null, 63552, null);
        // Second group: one order item and one product card (id 4), a 4.04€ total, the integer 5
        // and shipping id b.
        List orderItems2 = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview());
        List sellers2 = CollectionsKt.listOf(new ProductUIModelsPerGroup("", CollectionsKt.listOf(ProductPreviews.createProductCardState("4"))));
        Map emptyMap2 = MapsKt.emptyMap();
        BasketTotalPrice totalPrice2 = BasketSplitPreviewData.createSummaryHeaderPreview("4.04€");
        List summaryItems2 = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent summaryWidgetContent2 = BasketSplitPreviewData.createSummaryWidgetContentPreview("4.04€", null, 2, null);
        CheckoutUiData checkoutUiData2 = BasketSplitPreviewData.createShippingGroupPreview("b");
        BasketSplitGroup.BagsDto secondGroup = new BasketSplitGroup.BagsDto("Hello there", orderItems2, sellers2, false, emptyMap2, 5, null, totalPrice2, summaryItems2, summaryWidgetContent2, checkoutUiData2, false, null, null, null, null, 63552, null);
        // Third group: seven order items, seven product cards with ids 5 through 11, and the long
        // total string 35600077.74€. It uses the integer 10 and shipping id c.
        List obiWanItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        List obiWanSellerGroups = CollectionsKt.listOf(new ProductUIModelsPerGroup("", CollectionsKt.listOf(ProductPreviews.createProductCardState("5"), ProductPreviews.createProductCardState("6"), ProductPreviews.createProductCardState("7"), ProductPreviews.createProductCardState("8"), ProductPreviews.createProductCardState("9"), ProductPreviews.createProductCardState("10"), ProductPreviews.createProductCardState("11"))));
        Map obiWanMap = MapsKt.emptyMap();
        BasketTotalPrice obiWanTotalPrice = BasketSplitPreviewData.createSummaryHeaderPreview("35600077.74€");
        List obiWanSummaryItems = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent obiWanSummaryWidgetContent = BasketSplitPreviewData.createSummaryWidgetContentPreview("35600077.74€", null, 2, null);
        CheckoutUiData obiWanCheckoutUiData = BasketSplitPreviewData.createShippingGroupPreview("c");
        BasketSplitGroup.BagsDto obiWanGroup = new BasketSplitGroup.BagsDto("Obi-Wan Kenobi", obiWanItems, obiWanSellerGroups, false, obiWanMap, 10, null, obiWanTotalPrice, obiWanSummaryItems, obiWanSummaryWidgetContent, obiWanCheckoutUiData, false, null, null, null, null, 63552, null);
        List outOfStockItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        // The out-of-stock products are a plain list from createDefaultProductCardState. They are
        // not wrapped in a ProductUIModelsPerGroup the way the BagsDto product cards are.
        List outOfStockProducts = CollectionsKt.listOf(ProductPreviews.createDefaultProductCardState(null, 1, null), ProductPreviews.createDefaultProductCardState(null, 1, null), ProductPreviews.createDefaultProductCardState(null, 1, null));
        Map outOfStockMap = MapsKt.emptyMap();
        // AddedToTrolleyMeal takes five arguments: title, order items, product list, map and the
        // integer 5. It comes last in the list, after the three BagsDto groups.
        List groups = CollectionsKt.listOf(firstGroup, secondGroup, obiWanGroup, new BasketSplitGroup.AddedToTrolleyMeal("Out of stock items", outOfStockItems, outOfStockProducts, outOfStockMap, 5));
        // The SnapshotStateMap is filled key by key. The out_of_stock key appears only in previews
        // whose list contains an AddedToTrolleyMeal, next to the shipping ids of the BagsDto
        // groups.
        SnapshotStateMap states = new SnapshotStateMap();
        // One Boolean local is reused for all four puts, so every key here maps to FALSE.
        Boolean value = Boolean.FALSE;
        states.put("a", value);
        states.put("b", value);
        states.put("c", value);
        states.put("out_of_stock", value);
        // Every preview passes these same two objects: the instance of EmptyProductListener and
        // the instance of NoOpItemCountCallback.
        EmptyProductListener listener = EmptyProductListener.instance;
        NoOpItemCountCallback callback = NoOpItemCountCallback.instance;
        BasketProductUiModel layout = BasketProductUiModel.LIST;
        // Each lambda argument ignores its input and returns Unit.INSTANCE. The integer after
        // callback is 0 and the two booleans after it are false; the layout is LIST and the
        // integer after it is 4. emptyGroup and sellerSplit change the 0 to 2, while spacedGroup
        // and groupWithStock set the second boolean to true.
        CheckoutGroupKt.checkoutGroupItems(scope, groups, states, listener, callback, 0, false, false, null, null, text -> Unit.INSTANCE, null, null, null, layout, 4, selection -> Unit.INSTANCE, text -> Unit.INSTANCE, false, (product, event) -> Unit.INSTANCE, null, 530928, null);
        return Unit.INSTANCE;
    }

    /**
     * The only list host that passes an arrangement, built by Arrangement.INSTANCE.r over the item
     * spacing, in the fifth position of LazyDslKt.c; its first, modifier, position is null.
     */
    public static Unit headerContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.traceEventStart(686223978, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$CheckoutGroupKt.lambda$686223978.<anonymous> (CheckoutGroup.kt:1156)");
            }
            Arrangement.f arrangement = Arrangement.INSTANCE.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing());
            Object rememberedValue = composer.E();
            if (rememberedValue == Composer.Companion.a()) {
                rememberedValue = (Function1<LazyListScope, Unit>) CheckoutGroupPreviews::headerItems;
                composer.v(rememberedValue);
            }
            LazyDslKt.c(null, null, null, false, arrangement, null, null, false, null, (Function1) rememberedValue, composer, 805306368, 495);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders one group through CheckoutGroupKt.checkoutGroupItem rather than checkoutGroupItems,
     * so no state map and no group list are built.
     */
    public static final Unit headerItems(LazyListScope scope) {
        scope.getClass();
        List orderItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        List sellers = CollectionsKt.listOf(new ProductUIModelsPerGroup("", CollectionsKt.listOf(ProductPreviews.createProductCardState("1"), ProductPreviews.createProductCardState("2"), ProductPreviews.createProductCardState("3"))));
        Map emptyMap = MapsKt.emptyMap();
        BasketTotalPrice totalPrice = BasketSplitPreviewData.createSummaryHeaderPreview("40.00€");
        List summaryItems = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent summaryWidgetContent = BasketSplitPreviewData.createSummaryWidgetContentPreview("40.00€", null, 2, null);
        CheckoutUiData checkoutUiData = BasketSplitPreviewData.createShippingGroupPreview("a");
        // Unlike the other 40.00€ groups, this BagsDto passes 100.00€ in the thirteenth position,
        // and its trailing integer is 59456 rather than 63552. checkoutGroupItem then takes the
        // listener, callback, 0, null, the LIST layout, 4, a selection lambda, false and a
        // product-event lambda.
        CheckoutGroupKt.checkoutGroupItem(scope, new BasketSplitGroup.BagsDto("This is the single checkout group", orderItems, sellers, false, emptyMap, 3, null, totalPrice, summaryItems, summaryWidgetContent, checkoutUiData, false, "100.00€", null, null, null, 59456, null), EmptyProductListener.instance, NoOpItemCountCallback.instance, 0, null, BasketProductUiModel.LIST, 4, selection -> Unit.INSTANCE, false, (product, event) -> Unit.INSTANCE, null, 1032, null);
        return Unit.INSTANCE;
    }

    /**
     * Hosts its list with no modifier and no arrangement. emptyStateContent and emptyGroupContent
     * have the same form and differ only in trace key and builder.
     */
    public static Unit emptyListContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.traceEventStart(-278052168, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$CheckoutGroupKt.lambda$-278052168.<anonymous> (CheckoutGroup.kt:1204)");
            }
            Object rememberedValue = composer.E();
            if (rememberedValue == Composer.Companion.a()) {
                rememberedValue = (Function1<LazyListScope, Unit>) CheckoutGroupPreviews::emptyListItems;
                composer.v(rememberedValue);
            }
            LazyDslKt.c(null, null, null, false, null, null, null, false, null, (Function1) rememberedValue, composer, 805306368, 511);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Two entries: the 40.00€ group on shipping id a, and the AddedToTrolleyMeal whose three
     * products come from createDefaultProductCardState. Both state keys map to FALSE.
     */
    public static final Unit emptyListItems(LazyListScope scope) {
        scope.getClass();
        List orderItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        List sellers = CollectionsKt.listOf(new ProductUIModelsPerGroup("", CollectionsKt.listOf(ProductPreviews.createProductCardState("1"), ProductPreviews.createProductCardState("2"), ProductPreviews.createProductCardState("3"))));
        Map emptyMap = MapsKt.emptyMap();
        BasketTotalPrice totalPrice = BasketSplitPreviewData.createSummaryHeaderPreview("40.00€");
        List summaryItems = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent summaryWidgetContent = BasketSplitPreviewData.createSummaryWidgetContentPreview("40.00€", null, 2, null);
        CheckoutUiData checkoutUiData = BasketSplitPreviewData.createShippingGroupPreview("a");
        BasketSplitGroup.BagsDto checkoutGroup = new BasketSplitGroup.BagsDto("This is the single checkout group", orderItems, sellers, false, emptyMap, 3, null, totalPrice, summaryItems, summaryWidgetContent, checkoutUiData, false, null, null, null, null, 63552, null);
        List outOfStockItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        List outOfStockProducts = CollectionsKt.listOf(ProductPreviews.createDefaultProductCardState(null, 1, null), ProductPreviews.createDefaultProductCardState(null, 1, null), ProductPreviews.createDefaultProductCardState(null, 1, null));
        Map outOfStockMap = MapsKt.emptyMap();
        // Only the first BagsDto of the singleGroupItems set is kept, so the list holds one group
        // plus the out-of-stock entry.
        List groups = CollectionsKt.listOf(checkoutGroup, new BasketSplitGroup.AddedToTrolleyMeal("Out of stock items", outOfStockItems, outOfStockProducts, outOfStockMap, 5));
        SnapshotStateMap states = new SnapshotStateMap();
        Boolean value = Boolean.FALSE;
        states.put("a", value);
        states.put("out_of_stock", value);
        EmptyProductListener listener = EmptyProductListener.instance;
        NoOpItemCountCallback callback = NoOpItemCountCallback.instance;
        BasketProductUiModel layout = BasketProductUiModel.LIST;
        // The arguments after states match singleGroupItems exactly, including the trailing
        // 530928.
        CheckoutGroupKt.checkoutGroupItems(scope, groups, states, listener, callback, 0, false, false, null, null, text -> Unit.INSTANCE, null, null, null, layout, 4, selection -> Unit.INSTANCE, text -> Unit.INSTANCE, false, (product, event) -> Unit.INSTANCE, null, 530928, null);
        return Unit.INSTANCE;
    }

    /**
     * Same host form as emptyListContent, filled by emptyStateItems.
     */
    public static Unit emptyStateContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.traceEventStart(1842498896, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$CheckoutGroupKt.lambda$1842498896.<anonymous> (CheckoutGroup.kt:1272)");
            }
            Object rememberedValue = composer.E();
            if (rememberedValue == Composer.Companion.a()) {
                rememberedValue = (Function1<LazyListScope, Unit>) CheckoutGroupPreviews::emptyStateItems;
                composer.v(rememberedValue);
            }
            LazyDslKt.c(null, null, null, false, null, null, null, false, null, (Function1) rememberedValue, composer, 805306368, 511);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reuses the three BagsDto groups from singleGroupItems. The out-of-stock products here come
     * from BasketSplitPreviewData.createProductItemPreview with ids 12 to 14, and the states are
     * mixed.
     */
    public static final Unit emptyStateItems(LazyListScope scope) {
        scope.getClass();
        List orderItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        List sellers = CollectionsKt.listOf(new ProductUIModelsPerGroup("", CollectionsKt.listOf(ProductPreviews.createProductCardState("1"), ProductPreviews.createProductCardState("2"), ProductPreviews.createProductCardState("3"))));
        Map emptyMap = MapsKt.emptyMap();
        BasketTotalPrice totalPrice = BasketSplitPreviewData.createSummaryHeaderPreview("40.00€");
        List summaryItems = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent summaryWidgetContent = BasketSplitPreviewData.createSummaryWidgetContentPreview("40.00€", null, 2, null);
        CheckoutUiData checkoutUiData = BasketSplitPreviewData.createShippingGroupPreview("a");
        BasketSplitGroup.BagsDto firstGroup = new BasketSplitGroup.BagsDto("This is the best group in the world", orderItems, sellers, false, emptyMap, 3, null, totalPrice, summaryItems, summaryWidgetContent, checkoutUiData, false, null, null, null, null, 63552, null);
        List orderItems2 = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview());
        List sellers2 = CollectionsKt.listOf(new ProductUIModelsPerGroup("", CollectionsKt.listOf(ProductPreviews.createProductCardState("4"))));
        Map emptyMap2 = MapsKt.emptyMap();
        BasketTotalPrice totalPrice2 = BasketSplitPreviewData.createSummaryHeaderPreview("4.04€");
        List summaryItems2 = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent summaryWidgetContent2 = BasketSplitPreviewData.createSummaryWidgetContentPreview("4.04€", null, 2, null);
        CheckoutUiData checkoutUiData2 = BasketSplitPreviewData.createShippingGroupPreview("b");
        BasketSplitGroup.BagsDto secondGroup = new BasketSplitGroup.BagsDto("Hello there", orderItems2, sellers2, false, emptyMap2, 5, null, totalPrice2, summaryItems2, summaryWidgetContent2, checkoutUiData2, false, null, null, null, null, 63552, null);
        List obiWanItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        List obiWanSellerGroups = CollectionsKt.listOf(new ProductUIModelsPerGroup("", CollectionsKt.listOf(ProductPreviews.createProductCardState("5"), ProductPreviews.createProductCardState("6"), ProductPreviews.createProductCardState("7"), ProductPreviews.createProductCardState("8"), ProductPreviews.createProductCardState("9"), ProductPreviews.createProductCardState("10"), ProductPreviews.createProductCardState("11"))));
        Map obiWanMap = MapsKt.emptyMap();
        BasketTotalPrice obiWanTotalPrice = BasketSplitPreviewData.createSummaryHeaderPreview("35600077.74€");
        List obiWanSummaryItems = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent obiWanSummaryWidgetContent = BasketSplitPreviewData.createSummaryWidgetContentPreview("35600077.74€", null, 2, null);
        CheckoutUiData obiWanCheckoutUiData = BasketSplitPreviewData.createShippingGroupPreview("c");
        BasketSplitGroup.BagsDto obiWanGroup = new BasketSplitGroup.BagsDto("Obi-Wan Kenobi", obiWanItems, obiWanSellerGroups, false, obiWanMap, 10, null, obiWanTotalPrice, obiWanSummaryItems, obiWanSummaryWidgetContent, obiWanCheckoutUiData, false, null, null, null, null, 63552, null);
        List outOfStockItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        List outOfStockProducts = CollectionsKt.listOf(BasketSplitPreviewData.createProductItemPreview("12"), BasketSplitPreviewData.createProductItemPreview("13"), BasketSplitPreviewData.createProductItemPreview("14"));
        Map outOfStockMap = MapsKt.emptyMap();
        List groups = CollectionsKt.listOf(firstGroup, secondGroup, obiWanGroup, new BasketSplitGroup.AddedToTrolleyMeal("Out of stock items", outOfStockItems, outOfStockProducts, outOfStockMap, 5));
        SnapshotStateMap states = new SnapshotStateMap();
        // value is TRUE here, so a, c and out_of_stock map to TRUE while b is set to FALSE
        // explicitly. One list therefore shows both states side by side.
        Boolean value = Boolean.TRUE;
        states.put("a", value);
        states.put("b", Boolean.FALSE);
        states.put("c", value);
        states.put("out_of_stock", value);
        EmptyProductListener listener = EmptyProductListener.instance;
        NoOpItemCountCallback callback = NoOpItemCountCallback.instance;
        BasketProductUiModel layout = BasketProductUiModel.LIST;
        CheckoutGroupKt.checkoutGroupItems(scope, groups, states, listener, callback, 0, false, false, null, null, text -> Unit.INSTANCE, null, null, null, layout, 4, selection -> Unit.INSTANCE, text -> Unit.INSTANCE, false, (product, event) -> Unit.INSTANCE, null, 530928, null);
        return Unit.INSTANCE;
    }

    /**
     * Same host form as emptyListContent, filled by emptyGroupItems.
     */
    public static Unit emptyGroupContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.traceEventStart(67918376, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$CheckoutGroupKt.lambda$67918376.<anonymous> (CheckoutGroup.kt:1395)");
            }
            Object rememberedValue = composer.E();
            if (rememberedValue == Composer.Companion.a()) {
                rememberedValue = (Function1<LazyListScope, Unit>) CheckoutGroupPreviews::emptyGroupItems;
                composer.v(rememberedValue);
            }
            LazyDslKt.c(null, null, null, false, null, null, null, false, null, (Function1) rememberedValue, composer, 805306368, 511);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Keeps only the three BagsDto groups, so there is no AddedToTrolleyMeal and no out_of_stock
     * key. The states are a TRUE, b FALSE and c TRUE.
     */
    public static final Unit emptyGroupItems(LazyListScope scope) {
        scope.getClass();
        List orderItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        List sellers = CollectionsKt.listOf(new ProductUIModelsPerGroup("", CollectionsKt.listOf(ProductPreviews.createProductCardState("1"), ProductPreviews.createProductCardState("2"), ProductPreviews.createProductCardState("3"))));
        Map emptyMap = MapsKt.emptyMap();
        BasketTotalPrice totalPrice = BasketSplitPreviewData.createSummaryHeaderPreview("40.00€");
        List summaryItems = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent summaryWidgetContent = BasketSplitPreviewData.createSummaryWidgetContentPreview("40.00€", null, 2, null);
        CheckoutUiData checkoutUiData = BasketSplitPreviewData.createShippingGroupPreview("a");
        BasketSplitGroup.BagsDto firstGroup = new BasketSplitGroup.BagsDto("This is the best group in the world", orderItems, sellers, false, emptyMap, 3, null, totalPrice, summaryItems, summaryWidgetContent, checkoutUiData, false, null, null, null, null, 63552, null);
        List orderItems2 = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview());
        List sellers2 = CollectionsKt.listOf(new ProductUIModelsPerGroup("", CollectionsKt.listOf(ProductPreviews.createProductCardState("4"))));
        Map emptyMap2 = MapsKt.emptyMap();
        BasketTotalPrice totalPrice2 = BasketSplitPreviewData.createSummaryHeaderPreview("4.04€");
        List summaryItems2 = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent summaryWidgetContent2 = BasketSplitPreviewData.createSummaryWidgetContentPreview("4.04€", null, 2, null);
        CheckoutUiData checkoutUiData2 = BasketSplitPreviewData.createShippingGroupPreview("b");
        BasketSplitGroup.BagsDto secondGroup = new BasketSplitGroup.BagsDto("Hello there", orderItems2, sellers2, false, emptyMap2, 5, null, totalPrice2, summaryItems2, summaryWidgetContent2, checkoutUiData2, false, null, null, null, null, 63552, null);
        List obiWanItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        List obiWanSellerGroups = CollectionsKt.listOf(new ProductUIModelsPerGroup("", CollectionsKt.listOf(ProductPreviews.createProductCardState("5"), ProductPreviews.createProductCardState("6"), ProductPreviews.createProductCardState("7"), ProductPreviews.createProductCardState("8"), ProductPreviews.createProductCardState("9"), ProductPreviews.createProductCardState("10"), ProductPreviews.createProductCardState("11"))));
        Map obiWanMap = MapsKt.emptyMap();
        BasketTotalPrice obiWanTotalPrice = BasketSplitPreviewData.createSummaryHeaderPreview("35600077.74€");
        List obiWanSummaryItems = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent obiWanSummaryWidgetContent = BasketSplitPreviewData.createSummaryWidgetContentPreview("35600077.74€", null, 2, null);
        CheckoutUiData obiWanCheckoutUiData = BasketSplitPreviewData.createShippingGroupPreview("c");
        BasketSplitGroup.BagsDto obiWanGroup = new BasketSplitGroup.BagsDto("Obi-Wan Kenobi", obiWanItems, obiWanSellerGroups, false, obiWanMap, 10, null, obiWanTotalPrice, obiWanSummaryItems, obiWanSummaryWidgetContent, obiWanCheckoutUiData, false, null, null, null, null, 63552, null);
        List groups = CollectionsKt.listOf(firstGroup, secondGroup, obiWanGroup);
        SnapshotStateMap states = new SnapshotStateMap();
        Boolean value = Boolean.TRUE;
        states.put("a", value);
        states.put("b", Boolean.FALSE);
        states.put("c", value);
        EmptyProductListener listener = EmptyProductListener.instance;
        NoOpItemCountCallback callback = NoOpItemCountCallback.instance;
        BasketProductUiModel layout = BasketProductUiModel.LIST;
        // The integer after callback is 2 here instead of 0, and the trailing integer is 530912
        // rather than 530928. sellerSplitItems uses this same pair of values.
        CheckoutGroupKt.checkoutGroupItems(scope, groups, states, listener, callback, 2, false, false, null, null, text -> Unit.INSTANCE, null, null, null, layout, 4, selection -> Unit.INSTANCE, text -> Unit.INSTANCE, false, (product, event) -> Unit.INSTANCE, null, 530912, null);
        return Unit.INSTANCE;
    }

    /**
     * Pads the list by a fixed Dp.g(8.0f) rather than theme spacing. Every list host from here
     * through lastGroupContent uses this same modifier and the same trailing integers to
     * LazyDslKt.c.
     */
    public static Unit outOfStockContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.traceEventStart(-832314648, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$CheckoutGroupKt.lambda$-832314648.<anonymous> (CheckoutGroup.kt:1503)");
            }
            Modifier modifier = PaddingKt.m(Modifier.Companion, Dp.g(8.0f));
            Object rememberedValue = composer.E();
            if (rememberedValue == Composer.Companion.a()) {
                rememberedValue = (Function1<LazyListScope, Unit>) CheckoutGroupPreviews::outOfStockItems;
                composer.v(rememberedValue);
            }
            LazyDslKt.c(modifier, null, null, false, null, null, null, false, null, (Function1) rememberedValue, composer, 805306374, 510);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * One BagsDto with two order items, the seller list from CollectionsKt.emptyList(), slot 12 set and state FALSE.
     */
    public static final Unit outOfStockItems(LazyListScope scope) {
        // Prices here carry a dollar suffix: 13.00$ as the total and 20.00$ further along. The
        // trailing BagsDto integer is 57344, which minOrderItems, spacedGroupItems and
        // groupWithStockItems also use.
        scope.getClass();
        List groups = CollectionsKt.listOf(new BasketSplitGroup.BagsDto("Some group with min order value", CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview()), CollectionsKt.emptyList(), false, MapsKt.emptyMap(), 4, null, BasketSplitPreviewData.createSummaryHeaderPreview("13.00$"), BasketSplitPreviewData.createSummaryItemsPreview(), BasketSplitPreviewData.createSummaryWidgetContentPreview("13.00$", null, 2, null), BasketSplitPreviewData.createShippingGroupPreview("a"), false, "20.00$", null, null, null, 57344, null));
        // The states come from MapsKt.mapOf, a read-only map, instead of a SnapshotStateMap.
        // minOrderItems, spacedGroupItems, groupWithStockItems and lastGroupItems build theirs the
        // same way.
        Map states = MapsKt.mapOf(TuplesKt.to("a", Boolean.FALSE));
        EmptyProductListener listener = EmptyProductListener.instance;
        NoOpItemCountCallback callback = NoOpItemCountCallback.instance;
        BasketProductUiModel layout = BasketProductUiModel.LIST;
        // The trailing integer 530864 is shared by the four single-group previews from
        // outOfStockItems through groupWithStockItems.
        CheckoutGroupKt.checkoutGroupItems(scope, groups, states, listener, callback, 0, false, false, null, null, text -> Unit.INSTANCE, null, null, null, layout, 4, selection -> Unit.INSTANCE, text -> Unit.INSTANCE, false, (product, event) -> Unit.INSTANCE, null, 530864, null);
        return Unit.INSTANCE;
    }

    /**
     * Hosts minOrderItems in a list with the same 8dp padding as outOfStockContent.
     */
    public static Unit minOrderContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.traceEventStart(-287267268, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$CheckoutGroupKt.lambda$-287267268.<anonymous> (CheckoutGroup.kt:1546)");
            }
            Modifier modifier = PaddingKt.m(Modifier.Companion, Dp.g(8.0f));
            Object rememberedValue = composer.E();
            if (rememberedValue == Composer.Companion.a()) {
                rememberedValue = (Function1<LazyListScope, Unit>) CheckoutGroupPreviews::minOrderItems;
                composer.v(rememberedValue);
            }
            LazyDslKt.c(modifier, null, null, false, null, null, null, false, null, (Function1) rememberedValue, composer, 805306374, 510);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Matches outOfStockItems except for two things. The group has a product list (one
     * ProductUIModelsPerGroup named default with cards 1 and 2), and its state is TRUE.
     */
    public static final Unit minOrderItems(LazyListScope scope) {
        scope.getClass();
        List groups = CollectionsKt.listOf(new BasketSplitGroup.BagsDto("Some group with min order value", CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview()), CollectionsKt.listOf(new ProductUIModelsPerGroup("default", CollectionsKt.listOf(ProductPreviews.createProductCardState("1"), ProductPreviews.createProductCardState("2")))), false, MapsKt.emptyMap(), 4, null, BasketSplitPreviewData.createSummaryHeaderPreview("13.00$"), BasketSplitPreviewData.createSummaryItemsPreview(), BasketSplitPreviewData.createSummaryWidgetContentPreview("13.00$", null, 2, null), BasketSplitPreviewData.createShippingGroupPreview("a"), false, "20.00$", null, null, null, 57344, null));
        Map states = MapsKt.mapOf(TuplesKt.to("a", Boolean.TRUE));
        EmptyProductListener listener = EmptyProductListener.instance;
        NoOpItemCountCallback callback = NoOpItemCountCallback.instance;
        BasketProductUiModel layout = BasketProductUiModel.LIST;
        CheckoutGroupKt.checkoutGroupItems(scope, groups, states, listener, callback, 0, false, false, null, null, text -> Unit.INSTANCE, null, null, null, layout, 4, selection -> Unit.INSTANCE, text -> Unit.INSTANCE, false, (product, event) -> Unit.INSTANCE, null, 530864, null);
        return Unit.INSTANCE;
    }

    /**
     * Hosts spacedGroupItems in the same 8dp-padded list form.
     */
    public static Unit spacedGroupContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.traceEventStart(121782927, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$CheckoutGroupKt.lambda$121782927.<anonymous> (CheckoutGroup.kt:1597)");
            }
            Modifier modifier = PaddingKt.m(Modifier.Companion, Dp.g(8.0f));
            Object rememberedValue = composer.E();
            if (rememberedValue == Composer.Companion.a()) {
                rememberedValue = (Function1<LazyListScope, Unit>) CheckoutGroupPreviews::spacedGroupItems;
                composer.v(rememberedValue);
            }
            LazyDslKt.c(modifier, null, null, false, null, null, null, false, null, (Function1) rememberedValue, composer, 805306374, 510);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the same group data as outOfStockItems: an empty product list and state FALSE. The only
     * change is the second boolean after the 0 argument, which is true here.
     */
    public static final Unit spacedGroupItems(LazyListScope scope) {
        scope.getClass();
        List groups = CollectionsKt.listOf(new BasketSplitGroup.BagsDto("Some group with min order value", CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview()), CollectionsKt.emptyList(), false, MapsKt.emptyMap(), 4, null, BasketSplitPreviewData.createSummaryHeaderPreview("13.00$"), BasketSplitPreviewData.createSummaryItemsPreview(), BasketSplitPreviewData.createSummaryWidgetContentPreview("13.00$", null, 2, null), BasketSplitPreviewData.createShippingGroupPreview("a"), false, "20.00$", null, null, null, 57344, null));
        Map states = MapsKt.mapOf(TuplesKt.to("a", Boolean.FALSE));
        EmptyProductListener listener = EmptyProductListener.instance;
        NoOpItemCountCallback callback = NoOpItemCountCallback.instance;
        BasketProductUiModel layout = BasketProductUiModel.LIST;
        CheckoutGroupKt.checkoutGroupItems(scope, groups, states, listener, callback, 0, false, true, null, null, text -> Unit.INSTANCE, null, null, null, layout, 4, selection -> Unit.INSTANCE, text -> Unit.INSTANCE, false, (product, event) -> Unit.INSTANCE, null, 530864, null);
        return Unit.INSTANCE;
    }

    /**
     * Hosts groupWithStockItems in the same 8dp-padded list form.
     */
    public static Unit groupWithStockContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.traceEventStart(666830307, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$CheckoutGroupKt.lambda$666830307.<anonymous> (CheckoutGroup.kt:1640)");
            }
            Modifier modifier = PaddingKt.m(Modifier.Companion, Dp.g(8.0f));
            Object rememberedValue = composer.E();
            if (rememberedValue == Composer.Companion.a()) {
                rememberedValue = (Function1<LazyListScope, Unit>) CheckoutGroupPreviews::groupWithStockItems;
                composer.v(rememberedValue);
            }
            LazyDslKt.c(modifier, null, null, false, null, null, null, false, null, (Function1) rememberedValue, composer, 805306374, 510);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Combines the data of minOrderItems (the default product list with cards 1 and 2, state TRUE)
     * with the true boolean that spacedGroupItems sets.
     */
    public static final Unit groupWithStockItems(LazyListScope scope) {
        scope.getClass();
        List groups = CollectionsKt.listOf(new BasketSplitGroup.BagsDto("Some group with min order value", CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview()), CollectionsKt.listOf(new ProductUIModelsPerGroup("default", CollectionsKt.listOf(ProductPreviews.createProductCardState("1"), ProductPreviews.createProductCardState("2")))), false, MapsKt.emptyMap(), 4, null, BasketSplitPreviewData.createSummaryHeaderPreview("13.00$"), BasketSplitPreviewData.createSummaryItemsPreview(), BasketSplitPreviewData.createSummaryWidgetContentPreview("13.00$", null, 2, null), BasketSplitPreviewData.createShippingGroupPreview("a"), false, "20.00$", null, null, null, 57344, null));
        Map states = MapsKt.mapOf(TuplesKt.to("a", Boolean.TRUE));
        EmptyProductListener listener = EmptyProductListener.instance;
        NoOpItemCountCallback callback = NoOpItemCountCallback.instance;
        BasketProductUiModel layout = BasketProductUiModel.LIST;
        CheckoutGroupKt.checkoutGroupItems(scope, groups, states, listener, callback, 0, false, true, null, null, text -> Unit.INSTANCE, null, null, null, layout, 4, selection -> Unit.INSTANCE, text -> Unit.INSTANCE, false, (product, event) -> Unit.INSTANCE, null, 530864, null);
        return Unit.INSTANCE;
    }

    /**
     * Hosts sellerGroupItems in the same 8dp-padded list form.
     */
    public static Unit sellerGroupContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.traceEventStart(577354340, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$CheckoutGroupKt.lambda$577354340.<anonymous> (CheckoutGroup.kt:1691)");
            }
            Modifier modifier = PaddingKt.m(Modifier.Companion, Dp.g(8.0f));
            Object rememberedValue = composer.E();
            if (rememberedValue == Composer.Companion.a()) {
                rememberedValue = (Function1<LazyListScope, Unit>) CheckoutGroupPreviews::sellerGroupItems;
                composer.v(rememberedValue);
            }
            LazyDslKt.c(modifier, null, null, false, null, null, null, false, null, (Function1) rememberedValue, composer, 805306374, 510);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the three groups plus out-of-stock layout with named product groups, and sets the
     * fourth BagsDto argument to true in all three groups.
     */
    public static final Unit sellerGroupItems(LazyListScope scope) {
        scope.getClass();
        List orderItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        // The first group splits its four product cards across two named lists: three cards (ids 0
        // to 2) under Seller One and one card (id 3) under Seller Two.
        List sellers = CollectionsKt.listOf(new ProductUIModelsPerGroup("Seller One", CollectionsKt.listOf(ProductPreviews.createProductCardState("0"), ProductPreviews.createProductCardState("1"), ProductPreviews.createProductCardState("2"))), new ProductUIModelsPerGroup("Seller Two", CollectionsKt.listOf(ProductPreviews.createProductCardState("3"))));
        Map emptyMap = MapsKt.emptyMap();
        BasketTotalPrice totalPrice = BasketSplitPreviewData.createSummaryHeaderPreview("40.00€");
        List summaryItems = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent summaryWidgetContent = BasketSplitPreviewData.createSummaryWidgetContentPreview("40.00€", null, 2, null);
        CheckoutUiData checkoutUiData = BasketSplitPreviewData.createShippingGroupPreview("a");
        BasketSplitGroup.BagsDto firstGroup = new BasketSplitGroup.BagsDto("This is the best group in the world", orderItems, sellers, true, emptyMap, 3, null, totalPrice, summaryItems, summaryWidgetContent, checkoutUiData, false, null, null, null, null, 63552, null);
        List orderItems2 = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview());
        List sellers2 = CollectionsKt.listOf(new ProductUIModelsPerGroup("Seller Three", CollectionsKt.listOf(ProductPreviews.createProductCardState("4"))));
        Map emptyMap2 = MapsKt.emptyMap();
        BasketTotalPrice totalPrice2 = BasketSplitPreviewData.createSummaryHeaderPreview("4.04€");
        List summaryItems2 = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent summaryWidgetContent2 = BasketSplitPreviewData.createSummaryWidgetContentPreview("4.04€", null, 2, null);
        CheckoutUiData checkoutUiData2 = BasketSplitPreviewData.createShippingGroupPreview("b");
        BasketSplitGroup.BagsDto secondGroup = new BasketSplitGroup.BagsDto("Hello there", orderItems2, sellers2, true, emptyMap2, 5, null, totalPrice2, summaryItems2, summaryWidgetContent2, checkoutUiData2, false, null, null, null, null, 63552, null);
        List obiWanItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        // The third group carries four cards, ids 5 to 8, under one named list, while still having
        // seven order items.
        List obiWanSellerGroups = CollectionsKt.listOf(new ProductUIModelsPerGroup("Seller Four", CollectionsKt.listOf(ProductPreviews.createProductCardState("5"), ProductPreviews.createProductCardState("6"), ProductPreviews.createProductCardState("7"), ProductPreviews.createProductCardState("8"))));
        Map obiWanMap = MapsKt.emptyMap();
        BasketTotalPrice obiWanTotalPrice = BasketSplitPreviewData.createSummaryHeaderPreview("35600077.74€");
        List obiWanSummaryItems = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent obiWanSummaryWidgetContent = BasketSplitPreviewData.createSummaryWidgetContentPreview("35600077.74€", null, 2, null);
        CheckoutUiData obiWanCheckoutUiData = BasketSplitPreviewData.createShippingGroupPreview("c");
        BasketSplitGroup.BagsDto obiWanGroup = new BasketSplitGroup.BagsDto("Obi-Wan Kenobi", obiWanItems, obiWanSellerGroups, true, obiWanMap, 10, null, obiWanTotalPrice, obiWanSummaryItems, obiWanSummaryWidgetContent, obiWanCheckoutUiData, false, null, null, null, null, 63552, null);
        List outOfStockItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        // As in emptyStateItems, the out-of-stock products come from createProductItemPreview with
        // ids 12 to 14.
        List outOfStockProducts = CollectionsKt.listOf(BasketSplitPreviewData.createProductItemPreview("12"), BasketSplitPreviewData.createProductItemPreview("13"), BasketSplitPreviewData.createProductItemPreview("14"));
        Map outOfStockMap = MapsKt.emptyMap();
        List groups = CollectionsKt.listOf(firstGroup, secondGroup, obiWanGroup, new BasketSplitGroup.AddedToTrolleyMeal("Out of stock items", outOfStockItems, outOfStockProducts, outOfStockMap, 5));
        SnapshotStateMap states = new SnapshotStateMap();
        // As in emptyStateItems, a, c and out_of_stock map to TRUE and b to FALSE.
        Boolean value = Boolean.TRUE;
        states.put("a", value);
        states.put("b", Boolean.FALSE);
        states.put("c", value);
        states.put("out_of_stock", value);
        EmptyProductListener listener = EmptyProductListener.instance;
        NoOpItemCountCallback callback = NoOpItemCountCallback.instance;
        BasketProductUiModel layout = BasketProductUiModel.LIST;
        CheckoutGroupKt.checkoutGroupItems(scope, groups, states, listener, callback, 0, false, false, null, null, text -> Unit.INSTANCE, null, null, null, layout, 4, selection -> Unit.INSTANCE, text -> Unit.INSTANCE, false, (product, event) -> Unit.INSTANCE, null, 530928, null);
        return Unit.INSTANCE;
    }

    /**
     * Hosts sellerSplitItems in the same 8dp-padded list form.
     */
    public static Unit sellerSplitContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.traceEventStart(1045535786, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$CheckoutGroupKt.lambda$1045535786.<anonymous> (CheckoutGroup.kt:1817)");
            }
            Modifier modifier = PaddingKt.m(Modifier.Companion, Dp.g(8.0f));
            Object rememberedValue = composer.E();
            if (rememberedValue == Composer.Companion.a()) {
                rememberedValue = (Function1<LazyListScope, Unit>) CheckoutGroupPreviews::sellerSplitItems;
                composer.v(rememberedValue);
            }
            LazyDslKt.c(modifier, null, null, false, null, null, null, false, null, (Function1) rememberedValue, composer, 805306374, 510);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds data identical to sellerGroupItems. Only the integer after callback changes, from 0
     * to 2, and the trailing integer is 530912 instead of 530928.
     */
    public static final Unit sellerSplitItems(LazyListScope scope) {
        scope.getClass();
        List orderItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        List sellers = CollectionsKt.listOf(new ProductUIModelsPerGroup("Seller One", CollectionsKt.listOf(ProductPreviews.createProductCardState("0"), ProductPreviews.createProductCardState("1"), ProductPreviews.createProductCardState("2"))), new ProductUIModelsPerGroup("Seller Two", CollectionsKt.listOf(ProductPreviews.createProductCardState("3"))));
        Map emptyMap = MapsKt.emptyMap();
        BasketTotalPrice totalPrice = BasketSplitPreviewData.createSummaryHeaderPreview("40.00€");
        List summaryItems = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent summaryWidgetContent = BasketSplitPreviewData.createSummaryWidgetContentPreview("40.00€", null, 2, null);
        CheckoutUiData checkoutUiData = BasketSplitPreviewData.createShippingGroupPreview("a");
        BasketSplitGroup.BagsDto firstGroup = new BasketSplitGroup.BagsDto("This is the best group in the world", orderItems, sellers, true, emptyMap, 3, null, totalPrice, summaryItems, summaryWidgetContent, checkoutUiData, false, null, null, null, null, 63552, null);
        List orderItems2 = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview());
        List sellers2 = CollectionsKt.listOf(new ProductUIModelsPerGroup("Seller Three", CollectionsKt.listOf(ProductPreviews.createProductCardState("4"))));
        Map emptyMap2 = MapsKt.emptyMap();
        BasketTotalPrice totalPrice2 = BasketSplitPreviewData.createSummaryHeaderPreview("4.04€");
        List summaryItems2 = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent summaryWidgetContent2 = BasketSplitPreviewData.createSummaryWidgetContentPreview("4.04€", null, 2, null);
        CheckoutUiData checkoutUiData2 = BasketSplitPreviewData.createShippingGroupPreview("b");
        BasketSplitGroup.BagsDto secondGroup = new BasketSplitGroup.BagsDto("Hello there", orderItems2, sellers2, true, emptyMap2, 5, null, totalPrice2, summaryItems2, summaryWidgetContent2, checkoutUiData2, false, null, null, null, null, 63552, null);
        List obiWanItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        List obiWanSellerGroups = CollectionsKt.listOf(new ProductUIModelsPerGroup("Seller Four", CollectionsKt.listOf(ProductPreviews.createProductCardState("5"), ProductPreviews.createProductCardState("6"), ProductPreviews.createProductCardState("7"), ProductPreviews.createProductCardState("8"))));
        Map obiWanMap = MapsKt.emptyMap();
        BasketTotalPrice obiWanTotalPrice = BasketSplitPreviewData.createSummaryHeaderPreview("35600077.74€");
        List obiWanSummaryItems = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent obiWanSummaryWidgetContent = BasketSplitPreviewData.createSummaryWidgetContentPreview("35600077.74€", null, 2, null);
        CheckoutUiData obiWanCheckoutUiData = BasketSplitPreviewData.createShippingGroupPreview("c");
        BasketSplitGroup.BagsDto obiWanGroup = new BasketSplitGroup.BagsDto("Obi-Wan Kenobi", obiWanItems, obiWanSellerGroups, true, obiWanMap, 10, null, obiWanTotalPrice, obiWanSummaryItems, obiWanSummaryWidgetContent, obiWanCheckoutUiData, false, null, null, null, null, 63552, null);
        List outOfStockItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        List outOfStockProducts = CollectionsKt.listOf(BasketSplitPreviewData.createProductItemPreview("12"), BasketSplitPreviewData.createProductItemPreview("13"), BasketSplitPreviewData.createProductItemPreview("14"));
        Map outOfStockMap = MapsKt.emptyMap();
        List groups = CollectionsKt.listOf(firstGroup, secondGroup, obiWanGroup, new BasketSplitGroup.AddedToTrolleyMeal("Out of stock items", outOfStockItems, outOfStockProducts, outOfStockMap, 5));
        SnapshotStateMap states = new SnapshotStateMap();
        Boolean value = Boolean.TRUE;
        states.put("a", value);
        states.put("b", Boolean.FALSE);
        states.put("c", value);
        states.put("out_of_stock", value);
        EmptyProductListener listener = EmptyProductListener.instance;
        NoOpItemCountCallback callback = NoOpItemCountCallback.instance;
        BasketProductUiModel layout = BasketProductUiModel.LIST;
        CheckoutGroupKt.checkoutGroupItems(scope, groups, states, listener, callback, 2, false, false, null, null, text -> Unit.INSTANCE, null, null, null, layout, 4, selection -> Unit.INSTANCE, text -> Unit.INSTANCE, false, (product, event) -> Unit.INSTANCE, null, 530912, null);
        return Unit.INSTANCE;
    }

    /**
     * Hosts fullWidthItems in the same 8dp-padded list form.
     */
    public static Unit fullWidthContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.traceEventStart(1052890098, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$CheckoutGroupKt.lambda$1052890098.<anonymous> (CheckoutGroup.kt:2065)");
            }
            Modifier modifier = PaddingKt.m(Modifier.Companion, Dp.g(8.0f));
            Object rememberedValue = composer.E();
            if (rememberedValue == Composer.Companion.a()) {
                rememberedValue = (Function1<LazyListScope, Unit>) CheckoutGroupPreviews::fullWidthItems;
                composer.v(rememberedValue);
            }
            LazyDslKt.c(modifier, null, null, false, null, null, null, false, null, (Function1) rememberedValue, composer, 805306374, 510);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds two BagsDto groups that fill the seventh constructor position with SummaryPerGroupUi
     * lists instead of null. Their trailing integer is 63488 rather than 63552.
     */
    public static final Unit fullWidthItems(LazyListScope scope) {
        scope.getClass();
        List orderItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview(), BasketSplitPreviewData.createEmptyOrderItemPreview());
        // Seller One gets two cards (ids 0 and 1) and Seller Two gets one (id 2), fewer than in
        // sellerGroupItems.
        List sellers = CollectionsKt.listOf(new ProductUIModelsPerGroup("Seller One", CollectionsKt.listOf(ProductPreviews.createProductCardState("0"), ProductPreviews.createProductCardState("1"))), new ProductUIModelsPerGroup("Seller Two", CollectionsKt.listOf(ProductPreviews.createProductCardState("2"))));
        Map emptyMap = MapsKt.emptyMap();
        BasketTotalPrice totalPrice = BasketSplitPreviewData.createSummaryHeaderPreview("40.00€");
        List summaryItems = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent summaryWidgetContent = BasketSplitPreviewData.createSummaryWidgetContentPreview("40.00€", null, 2, null);
        CheckoutUiData checkoutUiData = BasketSplitPreviewData.createShippingGroupPreview("a");
        // Seller One's lines, 29€ and 1€, add up to this 30.00€ subtotal. With Seller Two's
        // 10.00€, the two subtotals give the 40.00€ header total. All amounts are literals, so
        // this arithmetic has to be kept by hand when a value changes.
        SummaryLineUI sellerOneSubtotal = new SummaryLineUI(new LabelData("Subtotal", null, true), new AmountData("30.00€", true), null, null, 12, null);
        // The 2 items label matches the two cards Seller One has in this preview, and the 1 item
        // label below matches Seller Two's single card.
        List sellerOneLines = CollectionsKt.listOf(new SummaryLineUI(new LabelData("2 items", null, false, 4, null), new AmountData("29€", true), null, null, 12, null), new SummaryLineUI(new LabelData("Bags", null, false, 4, null), new AmountData("1€", true), null, null, 12, null));
        SummaryPerGroupUi sellerOneSummary = new SummaryPerGroupUi("Seller One", sellerOneLines, sellerOneSubtotal);
        SummaryLineUI sellerTwoSubtotal = new SummaryLineUI(new LabelData("Subtotal", null, true), new AmountData("10.00€", true), null, null, 12, null);
        List sellerTwoLines = CollectionsKt.listOf(new SummaryLineUI(new LabelData("1 item", null, false, 4, null), new AmountData("10€", true), null, null, 12, null));
        // The summary title is a longer string than the Seller Two name used in the product list;
        // nothing here requires the two to match.
        SummaryPerGroupUi sellerTwoSummary = new SummaryPerGroupUi("Seller Two With A Very Long Name That Will Not Be Truncated", sellerTwoLines, sellerTwoSubtotal);
        List summaries = CollectionsKt.listOf(sellerOneSummary, sellerTwoSummary);
        BasketSplitGroup.BagsDto firstGroup = new BasketSplitGroup.BagsDto("This is the best group in the world", orderItems, sellers, true, emptyMap, 3, summaries, totalPrice, summaryItems, summaryWidgetContent, checkoutUiData, false, null, null, null, null, 63488, null);
        List orderItems2 = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview());
        List sellers2 = CollectionsKt.listOf(new ProductUIModelsPerGroup("Seller Three", CollectionsKt.listOf(ProductPreviews.createProductCardState("4"))));
        Map emptyMap2 = MapsKt.emptyMap();
        List sellerThreeLines = CollectionsKt.listOf(new SummaryLineUI(new LabelData("1 item", null, false, 4, null), new AmountData("4.04€", true), null, null, 12, null));
        // Seller Three's summary passes null for the subtotal, the only SummaryPerGroupUi here
        // without one. Its single 4.04€ line equals the group total.
        List summaries2 = CollectionsKt.listOf(new SummaryPerGroupUi("Seller Three", sellerThreeLines, null));
        BasketTotalPrice totalPrice2 = BasketSplitPreviewData.createSummaryHeaderPreview("4.04€");
        List summaryItems2 = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent summaryWidgetContent2 = BasketSplitPreviewData.createSummaryWidgetContentPreview("4.04€", null, 2, null);
        CheckoutUiData checkoutUiData2 = BasketSplitPreviewData.createShippingGroupPreview("b");
        BasketSplitGroup.BagsDto secondGroup = new BasketSplitGroup.BagsDto("Hello there", orderItems2, sellers2, true, emptyMap2, 5, summaries2, totalPrice2, summaryItems2, summaryWidgetContent2, checkoutUiData2, false, null, null, null, null, 63488, null);
        List groups = CollectionsKt.listOf(firstGroup, secondGroup);
        SnapshotStateMap states = new SnapshotStateMap();
        // Both states are TRUE, and there is no out_of_stock key because the list has no
        // AddedToTrolleyMeal.
        Boolean value = Boolean.TRUE;
        states.put("a", value);
        states.put("b", value);
        EmptyProductListener listener = EmptyProductListener.instance;
        NoOpItemCountCallback callback = NoOpItemCountCallback.instance;
        BasketProductUiModel layout = BasketProductUiModel.LIST;
        CheckoutGroupKt.checkoutGroupItems(scope, groups, states, listener, callback, 0, false, false, null, null, text -> Unit.INSTANCE, null, null, null, layout, 4, selection -> Unit.INSTANCE, text -> Unit.INSTANCE, false, (product, event) -> Unit.INSTANCE, null, 530928, null);
        return Unit.INSTANCE;
    }

    /**
     * Hosts lastGroupItems in the same 8dp-padded list form.
     */
    public static Unit lastGroupContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.traceEventStart(463416447, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.ComposableSingletons$CheckoutGroupKt.lambda$463416447.<anonymous> (CheckoutGroup.kt:2227)");
            }
            Modifier modifier = PaddingKt.m(Modifier.Companion, Dp.g(8.0f));
            Object rememberedValue = composer.E();
            if (rememberedValue == Composer.Companion.a()) {
                rememberedValue = (Function1<LazyListScope, Unit>) CheckoutGroupPreviews::lastGroupItems;
                composer.v(rememberedValue);
            }
            LazyDslKt.c(modifier, null, null, false, null, null, null, false, null, (Function1) rememberedValue, composer, 805306374, 510);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a single group titled Grocery with one order item and one card. It passes 1 both in
     * the sixth BagsDto position and after the LIST layout, where the other previews pass 3, 5 or
     * 10 and 4.
     */
    public static final Unit lastGroupItems(LazyListScope scope) {
        scope.getClass();
        List orderItems = CollectionsKt.listOf(BasketSplitPreviewData.createEmptyOrderItemPreview());
        List sellers = CollectionsKt.listOf(new ProductUIModelsPerGroup("", CollectionsKt.listOf(ProductPreviews.createProductCardState("1"))));
        Map emptyMap = MapsKt.emptyMap();
        BasketTotalPrice totalPrice = BasketSplitPreviewData.createSummaryHeaderPreview("25.00€");
        List summaryItems = BasketSplitPreviewData.createSummaryItemsPreview();
        SummaryWidgetContent summaryWidgetContent = BasketSplitPreviewData.createSummaryWidgetContentPreview("25.00€", null, 2, null);
        CheckoutUiData checkoutUiData = BasketSplitPreviewData.createShippingGroupPreview("a");
        // ProgressState.NotReached gets 15€, 40€ and 0.6f. With the 25.00€ total, 40 − 25 = 15,
        // and 25 / 40 = 0.625. The fraction is a separate literal, so editing any one value leaves
        // the others unchanged.
        ProgressState.NotReached progress = new ProgressState.NotReached("15€", "40€", 0.6f);
        // The progress object sits in the sixteenth BagsDto position, where every other preview
        // passes null, and the trailing BagsDto integer is 30784. The state map is built inline
        // with MapsKt.mapOf, mapping a to TRUE.
        CheckoutGroupKt.checkoutGroupItems(scope, CollectionsKt.listOf(new BasketSplitGroup.BagsDto("Grocery", orderItems, sellers, false, emptyMap, 1, null, totalPrice, summaryItems, summaryWidgetContent, checkoutUiData, false, null, null, null, progress, 30784, null)), MapsKt.mapOf(TuplesKt.to("a", Boolean.TRUE)), EmptyProductListener.instance, NoOpItemCountCallback.instance, 0, false, false, null, null, text -> Unit.INSTANCE, null, null, null, BasketProductUiModel.LIST, 1, selection -> Unit.INSTANCE, text -> Unit.INSTANCE, false, (product, event) -> Unit.INSTANCE, null, 530928, null);
        return Unit.INSTANCE;
    }
}
