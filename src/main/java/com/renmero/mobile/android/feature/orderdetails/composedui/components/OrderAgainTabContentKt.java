/*
 * Fills a caller-owned lazy list with the order-again tab: a leading spacer, then for each entry
 * of the model's seller-to-products map an optional seller heading followed by one keyed item that
 * draws that seller's products as a grid, and finally an optional pharmacy badge.
 * orderAgainTabContent does all the list building during composition. sellerHeader, productGridRow
 * and pharmacyBadgeSection are the bodies of the lambdas it adds, and orderAgainAnalyticsList
 * supplies the analytics list for each product position. A null model adds nothing, and both
 * restart helpers just call orderAgainTabContent again with the captured arguments.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.analytics.events.AnalyticsListType;
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductLists;
import com.renmero.mobile.android.core.analytics.events.AnalyticsScreen;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.common.domain.model.product.ProductSeller;
import com.renmero.mobile.android.core.ui.list.LazyListComponentKt;
import com.renmero.mobile.android.core.ui.pharmacybadge.PharmacyBadgeKt;
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemsKt;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderAgainTabUiModel;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper;
import com.renmero.mobile.android.lib.common.gridcalculator.CompactGridCalculator;
import com.renmero.mobile.android.lib.product.card.ProductCardContract;
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.PageMarginType;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class OrderAgainTabContentKt {

    /**
     * Adapter for the seller header lambda; it forwards the captured seller to sellerHeader
     * unchanged.
     */
    public static Unit sellerHeaderContent(ProductSeller seller, Object item, androidx.compose.runtime.r composer, int changed) {
        return sellerHeader(seller, item, composer, changed);
    }

    /**
     * Body of the item added when the model asks for the pharmacy badge. Inside one column it
     * draws a divider, then the badge, whose modifier gets double-spacing screen padding for both
     * values, onPharmacyBadgeClicked, and the string "PharmacyBadge".
     */
    public static Unit pharmacyBadgeSection(Function0 onPharmacyBadgeClicked, Object item, androidx.compose.runtime.r composer, int changed) {
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(799720044, changed, -1,
                    "com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderAgainTabContent.<anonymous> (OrderAgainTabContent.kt:104)");
        }
        Modifier.Companion companion = Modifier.Companion;
        androidx.compose.ui.layout.z0 measurePolicy = androidx.compose.foundation.layout.g0.a(androidx.compose.foundation.layout.k.a.k(), androidx.compose.ui.c.a_5.k(), composer, 0);
        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
        androidx.compose.runtime.f0 localMap = composer.t();
        Modifier materializedModifier = androidx.compose.ui.m.h(composer, companion);
        androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
        Function0 constructor = uiNode.k();
        if (composer.k() == null) {
            androidx.compose.runtime.m.d();
        }
        // Node setup follows the same order in each body here. composer.M builds the node from the
        // constructor when composer.f() is true, and composer.u is called otherwise. The measure
        // policy, locals, key hash and modifier are then written through b6, and composer.x()
        // closes the node after its children.
        composer.J();
        if (composer.f()) {
            composer.M(constructor);
        } else {
            composer.u();
        }
        androidx.compose.runtime.r updater = androidx.compose.runtime.b6.c(composer);
        androidx.compose.runtime.b6.g(updater, measurePolicy, uiNode.m());
        androidx.compose.runtime.b6.g(updater, localMap, uiNode.o());
        androidx.compose.runtime.b6.g(updater, compositeKeyHash, uiNode.l());
        androidx.compose.runtime.b6.f(updater, uiNode.j());
        androidx.compose.runtime.b6.g(updater, materializedModifier, uiNode.n());
        androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a;
        SaltTheme theme = SaltTheme.INSTANCE;
        SaltDividerKt.SaltDivider(androidx.compose.foundation.layout.e3.q(companion, 0.0F, theme.getSpacing(composer, 6).getSpacingDouble(), 0.0F, 0.0F, 13, null),
                null, composer, 0, 2);
        PharmacyBadgeKt.PharmacyBadge(androidx.compose.ui.platform.v6.a(androidx.compose.foundation.g0.o(OrderDetailsContentKt.screenPadding(companion,
                theme.getSpacing(composer, 6).getSpacingDouble(), theme.getSpacing(composer, 6).getSpacingDouble(), composer, 6, 0),
                false, null, null, null, onPharmacyBadgeClicked, 15, null), "PharmacyBadge"), composer, 0, 0);
        composer.x();
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart helper for a normal pass. force is ignored, and changed gets its low bit set before
     * w3.a. Every captured argument, including the same list object, is passed back.
     */
    public static Unit orderAgainTabContentRestart(List list, OrderAgainTabUiModel orderAgainTabUiModel, UUID uuid,
            ProductCardContract productCardContract, ProductGridBuilder productGridBuilder,
            IngridModuleGridMapper ingridModuleGridMapper, Function0 onPharmacyBadgeClicked, int changed, androidx.compose.runtime.r composer,
            int force) {
        orderAgainTabContent(list, orderAgainTabUiModel, uuid, productCardContract, productGridBuilder, ingridModuleGridMapper,
                onPharmacyBadgeClicked, composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same body as orderAgainTabContentRestart; it is registered instead when the model was null,
     * so the early return still leaves a restart behind.
     */
    public static Unit orderAgainTabContentEmptyRestart(List list, OrderAgainTabUiModel orderAgainTabUiModel, UUID uuid,
            ProductCardContract productCardContract, ProductGridBuilder productGridBuilder,
            IngridModuleGridMapper ingridModuleGridMapper, Function0 onPharmacyBadgeClicked, int changed, androidx.compose.runtime.r composer,
            int force) {
        orderAgainTabContent(list, orderAgainTabUiModel, uuid, productCardContract, productGridBuilder, ingridModuleGridMapper,
                onPharmacyBadgeClicked, composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Parameters occupy three-bit slots in changed, starting at bit 1, in this order: list, model,
     * uuid, card contract, grid builder, mapper and click handler. Results go into list in place;
     * nothing is returned.
     */
    public static final void orderAgainTabContent(List list, OrderAgainTabUiModel orderAgainTabUiModel, UUID uuid,
            ProductCardContract productCardContract, ProductGridBuilder productGridBuilder,
            IngridModuleGridMapper ingridModuleGridMapper, Function0 onPharmacyBadgeClicked, androidx.compose.runtime.r composer, int changed) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(50679301);
        // Compose change tracking: mark which parameters differ from the previous composition
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(list) : restartComposer.G(list)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(orderAgainTabUiModel) : restartComposer.G(orderAgainTabUiModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(uuid) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? restartComposer.W(productCardContract) : restartComposer.G(productCardContract)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((changed & 0x8000) == 0 ? restartComposer.W(productGridBuilder) : restartComposer.G(productGridBuilder)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= ((0x40000 & changed) == 0 ? restartComposer.W(ingridModuleGridMapper) : restartComposer.G(ingridModuleGridMapper)) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= restartComposer.G(onPharmacyBadgeClicked) ? 1048576 : 524288;
        }
        // The first argument is false only when all seven slots show their lower state bit (2, 16,
        // 128, 1024, 8192, 65536 and 524288, which sum to 599186) and bit 0 is clear. Example: if
        // only uuid differs, its slot holds 256 instead, 128 is missing from the masked value, and
        // the body runs.
        if (restartComposer.r((0x92493 & dirty) != 599186, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(50679301, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderAgainTabContent (OrderAgainTabContent.kt:41)");
            }
            // A null model returns early after registering a restart. No items are added, not even
            // the spacer, and the scope lookup at the end of the method is not reached.
            if (orderAgainTabUiModel == null) {
                if (androidx.compose.runtime.t.j()) {
                    androidx.compose.runtime.t.l();
                }
                androidx.compose.runtime.s4 emptyScope = restartComposer.l();
                if (emptyScope != null) {
                    emptyScope.a((nextComposer, ignored) -> orderAgainTabContentEmptyRestart(list, orderAgainTabUiModel, uuid,
                            productCardContract, productGridBuilder, ingridModuleGridMapper, onPharmacyBadgeClicked, changed,
                            nextComposer, ignored));
                }
                return;
            }
            // Column count comes from the Context read from the composer. It is shared by every
            // seller's grid and by the cache check below.
            int columns = CompactGridCalculator.INSTANCE.getColumnCount((Context) restartComposer.p(AndroidCompositionLocals_androidKt.h()));
            // Added before any seller, so whenever a model exists the spacer is the first item
            // this method adds.
            LazyListComponentKt.addItem$default(list, null, false, ComposableSingletons.INSTANCE.getSpacerLambda(), 3, null);
            Arrangement.HorizontalOrVertical itemArrangement = androidx.compose.foundation.layout.k.a.r(
                    PrimitiveResources_androidKt.b(DimenIds.productGridSpacing, restartComposer, 0));
            // Half of the productGridSpacing dimension; for example, a spacing of 8 gives 4. The
            // full value only goes into itemArrangement.
            float halfSpacing = androidx.compose.ui.unit.h.g(PrimitiveResources_androidKt.b(DimenIds.productGridSpacing, restartComposer, 0) / 2.0F);
            float pageMargins = SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getPageMargins(restartComposer, PageMarginType.GRID);
            // Outer group for the whole seller loop, closed by the R call right after the loop.
            restartComposer.X(1458197112);
            int index = 0;
            int itemOffset = 0;
            // The map's iteration order fixes the order of the seller sections in the list.
            for (Object entryObject : orderAgainTabUiModel.getSellerProducts().entrySet()) {
                int nextIndex = index + 1;
                // index only goes negative after wrapping past Integer.MAX_VALUE entries, and
                // throwIndexOverflow reports that case instead of letting wrong positions through.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Map.Entry entry = (Map.Entry) entryObject;
                ProductSeller seller = (ProductSeller) entry.getKey();
                List products = (List) entry.getValue();
                // A null seller gets no heading, but its products are still added. Both branches
                // open and close a group with distinct keys, so the calls stay balanced whichever
                // branch runs.
                if (seller != null) {
                    restartComposer.X(-1569532518);
                    // Built with key -545888493 and capturing seller, which is known to be
                    // non-null inside this branch.
                    ComposableLambda headerContent = androidx.compose.runtime.internal.p.d(-545888493, true,
                            (Function3<Object, androidx.compose.runtime.r, Integer, Unit>) (item, itemComposer, itemChanged) ->
                                    sellerHeaderContent(seller, item, itemComposer, itemChanged),
                            restartComposer, 54);
                    LazyListComponentKt.addItem$default(list, null, false, headerContent, 3, null);
                    restartComposer.R();
                } else {
                    restartComposer.X(-1569303800);
                    restartComposer.R();
                }
                List emptyList = CollectionsKt.emptyList();
                // True only for the final map entry; for example, with three sellers it is true at
                // index 2. The flag goes to buildGrid$default together with an empty first list,
                // this seller's products and the column count.
                boolean isLast = index == orderAgainTabUiModel.getSellerProducts().size() - 1;
                List gridItems = IngridModuleGridMapper.buildGrid$default(ingridModuleGridMapper, emptyList, products, columns, null,
                        isLast, false, 40, null);
                // itemOffset counts the grid items produced for earlier sellers. For example, if
                // the first seller's grid has 5 items, the second seller gets offset 5, which
                // productGridRow passes on to productGrid.
                int nextOffset = itemOffset + gridItems.size();
                // Each key pairs ORDER_AGAIN_FOPS with the seller. Map keys are distinct, so the
                // pairs differ between entries, and a null seller forms a key of its own.
                Pair itemKey = TuplesKt.to(ExpansionStateDefaults.ORDER_AGAIN_FOPS, seller);
                // True when any value captured by the row lambda may have changed. The grid
                // builder and card contract use their dirty slots (16384 and 2048 mean different)
                // and fall back to a direct check when their extra slot bit is set. The other
                // inputs are checked on every pass, and the non-short-circuit | makes every check
                // run.
                boolean invalid = ((dirty & 0xe000) == 16384 || (dirty & 0x8000) != 0 && restartComposer.G(productGridBuilder))
                        | restartComposer.G(gridItems) | restartComposer.b(pageMargins) | restartComposer.c(columns)
                        | restartComposer.c(itemOffset) | restartComposer.W(itemArrangement) | restartComposer.b(halfSpacing)
                        | restartComposer.G(uuid)
                        | ((dirty & 0x1c00) == 2048 || (dirty & 0x1000) != 0 && restartComposer.G(productCardContract));
                // When invalid is false and the stored value is not the Composer.Companion.a()
                // marker, the earlier lambda is reused and no new Function2 is built.
                Object rowContent = restartComposer.E();
                if (invalid || rowContent == Composer.Companion.a()) {
                    // Copied into a local because itemOffset changes on each iteration, while the
                    // lambda must keep this seller's value.
                    int rowOffset = itemOffset;
                    Function2<q0, Object, Unit> newRowContent = (scope, rowItem) -> productGridRow(productGridBuilder, gridItems,
                            pageMargins, columns, rowOffset, itemArrangement, halfSpacing, uuid, productCardContract, scope, rowItem);
                    restartComposer.v(newRowContent);
                    rowContent = newRowContent;
                }
                // The cast accepts either the newly built lambda or the one taken back from the
                // composer; the seller key goes with it.
                LazyListComponentKt.addScopeItem(list, itemKey, (Function2) rowContent);
                index = nextIndex;
                itemOffset = nextOffset;
            }
            restartComposer.R();
            // The badge item is appended after all seller sections, so when it is shown it comes
            // after every other item this method adds.
            if (orderAgainTabUiModel.getShowPharmacyBadge()) {
                restartComposer.X(-2038666899);
                LazyListComponentKt.addItem$default(list, null, false,
                        androidx.compose.runtime.internal.p.d(799720044, true,
                                (Function3<Object, androidx.compose.runtime.r, Integer, Unit>) (item, itemComposer, itemChanged) ->
                                        pharmacyBadgeSection(onPharmacyBadgeClicked, item, itemComposer, itemChanged),
                                restartComposer, 54),
                        3, null);
                restartComposer.R();
            } else {
                restartComposer.X(-2038097987);
                restartComposer.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            // In this branch no items are added to list.
            restartComposer.N();
        }
        // Runs on both the normal and the skipped path, so the function can be re-run later with
        // the same arguments.
        androidx.compose.runtime.s4 scope = restartComposer.l();
        if (scope == null) {
            return;
        }
        scope.a((nextComposer, ignored) -> orderAgainTabContentRestart(list, orderAgainTabUiModel, uuid, productCardContract,
                productGridBuilder, ingridModuleGridMapper, onPharmacyBadgeClicked, changed, nextComposer, ignored));
    }

    /**
     * Draws the seller heading inside a single column with double-spacing screen padding. The
     * title is the sellerSectionTitle resource formatted with the seller's name. seller must be
     * non-null, which orderAgainTabContent checks before adding this lambda.
     */
    public static final Unit sellerHeader(ProductSeller seller, Object item, androidx.compose.runtime.r composer, int changed) {
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(-545888493, changed, -1,
                    "com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderAgainTabContent.<anonymous>.<anonymous> (OrderAgainTabContent.kt:60)");
        }
        Modifier paddedModifier = OrderDetailsContentKt.screenPadding(Modifier.Companion,
                SaltTheme.INSTANCE.getSpacing(composer, 6).getSpacingDouble(), 0.0F, composer, 6, 2);
        androidx.compose.ui.layout.z0 measurePolicy = androidx.compose.foundation.layout.g0.a(androidx.compose.foundation.layout.k.a.k(), androidx.compose.ui.c.a_5.k(), composer, 0);
        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
        androidx.compose.runtime.f0 localMap = composer.t();
        Modifier materializedModifier = androidx.compose.ui.m.h(composer, paddedModifier);
        androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
        Function0 constructor = uiNode.k();
        if (composer.k() == null) {
            androidx.compose.runtime.m.d();
        }
        composer.J();
        if (composer.f()) {
            composer.M(constructor);
        } else {
            composer.u();
        }
        androidx.compose.runtime.r updater = androidx.compose.runtime.b6.c(composer);
        androidx.compose.runtime.b6.g(updater, measurePolicy, uiNode.m());
        androidx.compose.runtime.b6.g(updater, localMap, uiNode.o());
        androidx.compose.runtime.b6.g(updater, compositeKeyHash, uiNode.l());
        androidx.compose.runtime.b6.f(updater, uiNode.j());
        androidx.compose.runtime.b6.g(updater, materializedModifier, uiNode.n());
        androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a;
        SectionTitleKt.SectionTitle(androidx.compose.ui.res.h.d(ResourceIds.sellerSectionTitle, new Object[]{seller.getName()}, composer, 0),
                composer, 0);
        composer.x();
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of each seller's scope item. The mapper's grid items are converted with
     * toProductGridItems$default into a mutable list. That list goes to productGrid$default along
     * with the column count, offset, arrangement, page margins (as horizontalPadding), half
     * spacing, uuid and card contract. The lazy scope is passed through, and item is not read.
     */
    public static final Unit productGridRow(ProductGridBuilder productGridBuilder, List gridItems, float horizontalPadding,
            int columns, int itemOffset, Arrangement.HorizontalOrVertical arrangement, float spacing, UUID uuid,
            ProductCardContract productCardContract, q0 scope, Object item) {
        ProductGridBuilder.productGrid$default(productGridBuilder, scope, null,
                CollectionsKt.toMutableList((Collection) ProductGridItemsKt.toProductGridItems$default(gridItems, null, 1, null)),
                columns, itemOffset, false, arrangement, androidx.compose.foundation.layout.e3.g(horizontalPadding, 0.0F, 2, null), spacing, false, null, uuid,
                position -> orderAgainAnalyticsList((int) position), null, productCardContract, null,
                null, 53761, null);
        return Unit.INSTANCE;
    }

    /**
     * position is ignored, so every product in these grids reports the same ORDER_DETAILS screen
     * list of type OTHER. A new ScreenList is built on each call.
     */
    public static final AnalyticsProductList orderAgainAnalyticsList(int position) {
        return new AnalyticsProductLists.ScreenList(AnalyticsScreen.ORDER_DETAILS, AnalyticsListType.OTHER);
    }
}
