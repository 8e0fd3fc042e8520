/*
 * Builds the custom actions for a product card's controls as a read-only list of semantics.h
 * label/action pairs; each action calls one ProductListener method and returns true.
 * buildProductCardControlsCustomActions picks a builder: addCounterCustomActions when the
 * alternatives button is hidden, addAlternativeCustomActions otherwise. Labels come from
 * ResourceIds strings, and each action lambda is kept in the composer and rebuilt only when a
 * value it captures is flagged as changed. The invokeCounter helpers and showAlternatives are the
 * bodies those lambdas call.
 */
package com.renmero.mobile.android.lib.product.card.ui.controls;

import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.core.ui.CounterState;
import com.renmero.mobile.android.lib.product.ui.ProductListener;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;
import com.renmero.mobile.android.lib.product.ui.view.AlternativesMode;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public abstract class ProductCardControlsCustomActionsKt {

    /**
     * Forwards to onProductDeleted; position is not needed, so the delete lambda does not capture
     * it.
     */
    public static final boolean invokeCounterPrimary(ProductListener productListener, ProductUIModel productUIModel,
            AnalyticsProductListData analyticsProductListData) {
        productListener.onProductDeleted(productUIModel.getProduct(), analyticsProductListData);
        return true;
    }

    public static final boolean invokeCounterSecondary(ProductListener productListener, ProductUIModel productUIModel,
            int position, AnalyticsProductListData analyticsProductListData) {
        productListener.onProductAdded(productUIModel.getProduct(), position, analyticsProductListData);
        return true;
    }

    /**
     * Calls onProductClicked$default with mask 8, so the listener's fourth parameter takes its
     * Kotlin default rather than the null passed.
     */
    public static final boolean invokeCounterTertiary(ProductListener productListener, ProductUIModel productUIModel,
            int position, AnalyticsProductListData analyticsProductListData) {
        ProductListener.onProductClicked$default(productListener, productUIModel.getProduct(), position,
                analyticsProductListData, null, 8, null);
        return true;
    }

    public static final boolean invokeCounterQuaternary(ProductListener productListener, ProductUIModel productUIModel,
            int position, AnalyticsProductListData analyticsProductListData) {
        productListener.onProductCartChanged(productUIModel.getProduct(), position, analyticsProductListData);
        return true;
    }

    public static final List buildProductCardControlsCustomActions(ProductUIModel productUIModel, int position,
            ProductListener productListener, AnalyticsProductListData analyticsProductListData,
            androidx.compose.runtime.r composer, int changed) {
        // A null productUIModel, productListener or analyticsProductListData throws here, before
        // any composer group is opened.
        productUIModel.getClass();
        productListener.getClass();
        analyticsProductListData.getClass();
        if (t.j()) {
            t.m(1140193121, changed, -1,
                    "com.renmero.mobile.android.lib.product.card.ui.controls.buildProductCardControlsCustomActions (buildProductCardControlsCustomActions.kt:19)");
        }
        // This group is closed by the composer.R() after the list is built, and the branch groups
        // nest inside it.
        composer.X(508935551);
        List actions = CollectionsKt.createListBuilder();
        // Both labels are resolved on every call, even when the alternatives branch uses neither.
        String addLabel = androidx.compose.ui.res.h.c(ResourceIds.addProductAction, composer, 0);
        String cartLabel = androidx.compose.ui.res.h.c(ResourceIds.changeCartAction, composer, 0);
        CounterState counterState = productUIModel.getButtonsUIModel().getCounterUIModel().getCounterState();
        if (!productUIModel.getAlternativeUIModel().getShowButton()) {
            composer.X(-861852728);
            // The flags are re-slotted for the child's parameter order: productUIModel 0xe << 9
            // becomes 0x1c00, analyticsProductListData 0x1c00 << 3 becomes 0xe000 (ORed with
            // $stable << 12), and position 0x70 << 12 becomes 0x70000. productListener's 0x380
            // already matches and is kept.
            actions.addAll((Collection) addCounterCustomActions(counterState, addLabel, productListener, productUIModel,
                    analyticsProductListData, position, cartLabel, composer,
                    changed & 0x380 | changed << 9 & 0x1c00 | AnalyticsProductListData.$stable << 12
                            | 0xe000 & changed << 3 | changed << 12 & 0x70000));
            composer.R();
        } else {
            composer.X(-861150299);
            // productListener 0x380 >> 3 becomes 0x70, productUIModel 0xe << 6 becomes 0x380 and
            // position 0x70 << 9 becomes 0xe000; the analytics list has no forwarded slot and is
            // checked inside the callee.
            androidx.compose.ui.semantics.h alternativeAction = addAlternativeCustomActions(
                    productUIModel.getAlternativeUIModel().getAlternativesViewState(), productListener, productUIModel,
                    analyticsProductListData.getAnalyticsProductList(), position, composer,
                    changed >> 3 & 0x70 | changed << 6 & 0x380 | changed << 9 & 0xe000);
            // A null result adds nothing, so in this branch the returned list can be empty.
            if (alternativeAction != null) {
                actions.add(alternativeAction);
                Unit unit = Unit.INSTANCE;
            }
            composer.R();
        }
        // build turns the builder into the returned read-only list.
        List result = CollectionsKt.build(actions);
        composer.R();
        if (t.j()) {
            t.l();
        }
        return result;
    }

    public static final androidx.compose.ui.semantics.h addAlternativeCustomActions(AlternativesMode alternativesMode,
            ProductListener productListener, ProductUIModel productUIModel, AnalyticsProductList analyticsProductList,
            int position, androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(-211421207, changed, -1,
                    "com.renmero.mobile.android.lib.product.card.ui.controls.addAlternativeCustomActions (buildProductCardControlsCustomActions.kt:55)");
        }
        androidx.compose.ui.semantics.h action;
        switch (alternativesMode) {
            case SHOW_ALTERNATIVES:
                {
                    composer.X(-1312304993);
                    String label = androidx.compose.ui.res.h.c(ResourceIds.showAlternativesAction, composer, 0);
                    // Each captured argument is tested the same way. Example for productListener:
                    // caller bits 0x20 give 0x20 ^ 0x30 = 0x10, which is not above 32, and since
                    // 0x20 != 32 no rebuild follows. Bits 0x00 give 0x30, so G decides. Bits 0x20
                    // in the 0x30 mask test force a rebuild.
                    int invalid = ((changed & 0x70 ^ 0x30) > 32 && composer.G(productListener)
                            || (changed & 0x30) == 32 ? 1 : 0)
                            | ((changed & 0x380 ^ 0x180) > 256 && composer.W(productUIModel)
                                    || (changed & 0x180) == 256 ? 1 : 0)
                            | ((0xe000 & changed ^ 0x6000) > 16384 && composer.c(position)
                                    || (changed & 0x6000) == 16384 ? 1 : 0)
                            | (((changed & 0x1c00 ^ 0xc00) <= 2048 || !composer.G(analyticsProductList))
                                    && (changed & 0xc00) != 2048 ? 0 : 1);
                    Object cached = composer.E();
                    // The show-alternatives lambda is rebuilt when any flag is set or E() returns
                    // r.a_5.a(); otherwise the stored one is reused.
                    if (invalid != 0 || cached == r.a_5.a()) {
                        cached = (Function0) () -> showAlternatives(productListener, productUIModel, position,
                                analyticsProductList);
                        composer.v(cached);
                    }
                    Function0 onAction = (Function0) cached;
                    action = new androidx.compose.ui.semantics.h(label, onAction);
                    composer.R();
                    break;
                }
            // Every mode other than SHOW_ALTERNATIVES yields null but still opens and closes its
            // own group.
            default:
                composer.X(-2026406444);
                composer.R();
                action = null;
                break;
        }
        if (t.j()) {
            t.l();
        }
        return action;
    }

    /**
     * Calls onProductListImpression with the product, position and analytics list, then returns
     * true.
     */
    public static final boolean showAlternatives(ProductListener productListener, ProductUIModel productUIModel,
            int position, AnalyticsProductList analyticsProductList) {
        productListener.onProductListImpression(productUIModel.getProduct(), position, analyticsProductList);
        return true;
    }

    public static final List addCounterCustomActions(CounterState counterState, String addLabel,
            ProductListener productListener, ProductUIModel productUIModel,
            AnalyticsProductListData analyticsProductListData, int position, String cartLabel,
            androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(678156814, changed, -1,
                    "com.renmero.mobile.android.lib.product.card.ui.controls.addCounterCustomActions (buildProductCardControlsCustomActions.kt:78)");
        }
        composer.X(-1126320800);
        List actions = CollectionsKt.createListBuilder();
        // Actions are appended in a fixed order, at most three and possibly none: delete when
        // quick add is shown, then add or product click by counter state, then change cart when
        // the basket quantity is positive.
        if (productUIModel.getButtonsUIModel().getShowQuickAdd()) {
            composer.X(-1343818033);
            String label = androidx.compose.ui.res.h.c(ResourceIds.deleteProductAction, composer, 0);
            // Position is not part of this check because the delete lambda does not capture it.
            int invalid = ((changed & 0x380 ^ 0x180) > 256 && composer.G(productListener)
                    || (changed & 0x180) == 256 ? 1 : 0)
                    | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.W(productUIModel)
                            || (changed & 0xc00) == 2048 ? 1 : 0)
                    | ((changed & 0xe000 ^ 0x6000) > 16384 && composer.G(analyticsProductListData)
                            || (changed & 0x6000) == 16384 ? 1 : 0);
            Object cached = composer.E();
            if (invalid != 0 || cached == r.a_5.a()) {
                cached = (Function0) () -> invokeCounterPrimary(productListener, productUIModel,
                        analyticsProductListData);
                composer.v(cached);
            }
            Function0 onAction = (Function0) cached;
            actions.add(new androidx.compose.ui.semantics.h(label, onAction));
            composer.R();
        } else {
            composer.X(-1343485527);
            composer.R();
        }
        // Only ordinal 5 (add, labelled addLabel) and ordinal 3 (product click) add an action; any
        // other state opens an empty group.
        int stateOrdinal = counterState.ordinal();
        switch (stateOrdinal) {
            case 5:
                {
                    composer.X(-181883286);
                    int invalid = ((changed & 0x380 ^ 0x180) > 256 && composer.G(productListener)
                            || (changed & 0x180) == 256 ? 1 : 0)
                            | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.W(productUIModel)
                                    || (changed & 0xc00) == 2048 ? 1 : 0)
                            | ((changed & 0x70000 ^ 0x30000) > 131072 && composer.c(position)
                                    || (changed & 0x30000) == 131072 ? 1 : 0)
                            | ((changed & 0xe000 ^ 0x6000) > 16384 && composer.G(analyticsProductListData)
                                    || (changed & 0x6000) == 16384 ? 1 : 0);
                    Object cached = composer.E();
                    if (invalid != 0 || cached == r.a_5.a()) {
                        cached = (Function0) () -> invokeCounterSecondary(productListener, productUIModel, position,
                                analyticsProductListData);
                        composer.v(cached);
                    }
                    Function0 onAction = (Function0) cached;
                    actions.add(new androidx.compose.ui.semantics.h(addLabel, onAction));
                    composer.R();
                    break;
                }
            default:
                switch (stateOrdinal) {
                    case 3:
                        {
                            composer.X(-181871982);
                            String label = androidx.compose.ui.res.h.c(ResourceIds.productClickAction, composer, 0);
                            int invalid = ((changed & 0x380 ^ 0x180) > 256 && composer.G(productListener)
                                    || (changed & 0x180) == 256 ? 1 : 0)
                                    | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.W(productUIModel)
                                            || (changed & 0xc00) == 2048 ? 1 : 0)
                                    | ((changed & 0x70000 ^ 0x30000) > 131072 && composer.c(position)
                                            || (changed & 0x30000) == 131072 ? 1 : 0)
                                    | ((changed & 0xe000 ^ 0x6000) > 16384 && composer.G(analyticsProductListData)
                                            || (changed & 0x6000) == 16384 ? 1 : 0);
                            Object cached = composer.E();
                            if (invalid != 0 || cached == r.a_5.a()) {
                                cached = (Function0) () -> invokeCounterTertiary(productListener, productUIModel,
                                        position, analyticsProductListData);
                                composer.v(cached);
                            }
                            Function0 onAction = (Function0) cached;
                            actions.add(new androidx.compose.ui.semantics.h(label, onAction));
                            composer.R();
                            break;
                        }
                    default:
                        composer.X(-181860707);
                        composer.R();
                        break;
                }
                break;
        }
        // A basket quantity of zero or less adds no cart action.
        if (productUIModel.getButtonsUIModel().getCounterUIModel().getBasketQuantity() > 0) {
            composer.X(-1342628222);
            int invalid = ((changed & 0x380 ^ 0x180) > 256 && composer.G(productListener)
                    || (changed & 0x180) == 256 ? 1 : 0)
                    | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.W(productUIModel)
                            || (changed & 0xc00) == 2048 ? 1 : 0)
                    | ((changed & 0x70000 ^ 0x30000) > 131072 && composer.c(position)
                            || (changed & 0x30000) == 131072 ? 1 : 0)
                    | ((changed & 0xe000 ^ 0x6000) > 16384 && composer.G(analyticsProductListData)
                            || (changed & 0x6000) == 16384 ? 1 : 0);
            Object cached = composer.E();
            if (invalid != 0 || cached == r.a_5.a()) {
                cached = (Function0) () -> invokeCounterQuaternary(productListener, productUIModel, position,
                        analyticsProductListData);
                composer.v(cached);
            }
            Function0 onAction = (Function0) cached;
            actions.add(new androidx.compose.ui.semantics.h(cartLabel, onAction));
            composer.R();
        } else {
            composer.X(-1342313975);
            composer.R();
        }
        List result = CollectionsKt.build(actions);
        composer.R();
        if (t.j()) {
            t.l();
        }
        return result;
    }

}
