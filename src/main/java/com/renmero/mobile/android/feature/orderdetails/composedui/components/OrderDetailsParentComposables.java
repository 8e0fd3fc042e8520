/*
 * Holds fixed sample inputs for the order-details screen: the parent screen in three states, its
 * loader, the change-store, edit-order and cancel-order dialogs, and the merge-cart sheet. Each
 * public static field wraps one method through p.b under the same key that method passes to t.m.
 * Dialog methods feed literal text and callbacks that only return Unit. Parent methods build an
 * OrderDetailsViewState, take the other inputs from OrderDetailsParentKt's preview helpers, and
 * add a fragment provider that throws when called. Every method runs its body only when its guard
 * passes, else it calls composer.N().
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.animation.j;
import androidx.compose.material3.cc;
import androidx.compose.material3.ec;
import androidx.compose.material3.k0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ResourceKeys;
import com.renmero.mobile.android.feature.orderdetails.composedui.MergeCartBottomSheetUiModel;
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsActions;
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsEvents;
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsHandlers;
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsViewState;
import com.renmero.mobile.android.feature.orderdetails.composedui.SummaryWidgetUIModel;
import com.renmero.mobile.android.feature.orderdetails.domain.model.OrderSummaryButtonContent;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertisementGridMapper;
import com.renmero.mobile.android.lib.order.details.ui.model.EditOrderAlertUiModel;
import com.renmero.mobile.android.lib.product.card.ProductCardConfig;
import com.renmero.mobile.android.lib.product.ui.ProductUiConfig;
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetModel;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.TuplesKt;

public final class OrderDetailsParentComposables {
    public static final OrderDetailsParentComposables INSTANCE = new OrderDetailsParentComposables();
    /**
     * loaderContent is a Function3 because loader takes a scope argument besides the composer and
     * changed. It is also the only field here with a getter; the others are read directly as
     * public static fields.
     */
    public static Function3 loaderContent = p.b(-803620557, false,
            (Function3) (scope, composer, changed) -> loader((j) scope, (r) composer, (Integer) changed));
    /**
     * Each Function2 field wraps one method under that method's own t.m key; for example,
     * parentStateContent and parentState both use -2103907366.
     */
    public static Function2 parentStateContent = p.b(-2103907366, false,
            (Function2) (composer, changed) -> parentState((r) composer, (Integer) changed));
    public static Function2 parentAlternateStateContent = p.b(-1746877426, false,
            (Function2) (composer, changed) -> parentAlternateState((r) composer, (Integer) changed));
    public static Function2 changeStoreDialogContent = p.b(-694882933, false,
            (Function2) (composer, changed) -> changeStoreDialog((r) composer, (Integer) changed));
    public static Function2 editOrderDialogContent = p.b(1137753046, false,
            (Function2) (composer, changed) -> editOrderDialog((r) composer, (Integer) changed));
    public static Function2 mergeCartSheetContent = p.b(-346065098, false,
            (Function2) (composer, changed) -> mergeCartSheet((r) composer, (Integer) changed));
    public static Function2 cancelOrderDialogContent = p.b(-2010347610, false,
            (Function2) (composer, changed) -> cancelOrderDialog((r) composer, (Integer) changed));
    public static Function2 parentSummaryContent = p.b(-1624979907, false,
            (Function2) (composer, changed) -> parentSummary((r) composer, (Integer) changed));

    /**
     * Returns Unit and does nothing else; changeStoreDialog passes it as the dialog's third
     * argument.
     */
    public static final Unit onNoOpAction() {
        return Unit.INSTANCE;
    }

    /**
     * Shows the change-store dialog with a literal true and two callbacks that only return Unit,
     * so its buttons trigger no action.
     */
    public static Unit changeStoreDialog(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-694882933, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$OrderDetailsParentKt.lambda$-694882933.<anonymous> (OrderDetailsParent.kt:216)");
            }
            // A callback is built only when composer.E() returns the companion.a() value; the new
            // lambda is then passed to composer.v. If E() returns anything else, that object is
            // cast to Function0 and used as it is.
            Object firstCallback = composer.E();
            r.a companion = r.a_5;
            if (firstCallback == companion.a()) {
                firstCallback = (Function0) () -> onNoOpCallback();
                composer.v(firstCallback);
            }
            Function0 firstAction = (Function0) firstCallback;
            Object secondCallback = composer.E();
            if (secondCallback == companion.a()) {
                secondCallback = (Function0) () -> onNoOpAction();
                composer.v(secondCallback);
            }
            // The final int 438 is the same one cancelOrderDialog passes to
            // CancelOrderAlertDialog.
            ChangeToDifferentStoreAlertDialogKt.ChangeToDifferentStoreAlertDialog(true, firstAction, (Function0) secondCallback, composer, 438);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit mergeCartSheet(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-346065098, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$OrderDetailsParentKt.lambda$-346065098.<anonymous> (OrderDetailsParent.kt:247)");
            }
            // The sheet state is requested with ec.Expanded, so the sheet is set up in its
            // expanded value rather than hidden.
            cc sheetState = k0.d(ec.Expanded, null, false, composer, 6, 6);
            // The merge-cart model takes a literal true and a fixed message. The actions come from
            // OrderDetailsParentKt.previewMergeCartActions().
            MergeCartBottomSheetKt.MergeCartBottomSheet(new MergeCartBottomSheetUiModel(true,
                    "You have items in your basket that are not available in this store. Would you like to merge them?"),
                    OrderDetailsParentKt.previewMergeCartActions(), sheetState, composer, MergeCartBottomSheetUiModel.$stable, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit parentSummary(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1624979907, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$OrderDetailsParentKt.lambda$-1624979907.<anonymous> (OrderDetailsParent.kt:274)");
            }
            // Two separate but identical BasketTotalPrice and SummaryWidgetModel pairs are built,
            // both using "price", "note" and the Total type. Every other SummaryWidgetModel
            // argument is null or false.
            BasketTotalPrice.Type totalType = BasketTotalPrice.Type.Total;
            BasketTotalPrice firstPrice = new BasketTotalPrice("price", "note", null, totalType);
            SummaryWidgetModel firstSummary = new SummaryWidgetModel(firstPrice,
                    null, null, null, null, false, false, null, null, null, null, null, null, 8190, null);
            BasketTotalPrice secondPrice = new BasketTotalPrice("price", "note", null, totalType);
            SummaryWidgetModel secondSummary = new SummaryWidgetModel(secondPrice,
                    null, null, null, null, false, false, null, null, null, null, null, null, 8190, null);
            int firstLabel = ResourceIds.orderSummaryButtonLabel;
            ButtonStyle2 actionStyle = ButtonStyle2.Action;
            OrderSummaryButtonContent firstButton = new OrderSummaryButtonContent(firstLabel, actionStyle, null, 4, null);
            int secondLabel = ResourceIds.orderSummaryButtonLabel;
            OrderSummaryButtonContent secondButton = new OrderSummaryButtonContent(secondLabel, actionStyle, null, 4, null);
            // The buttons are passed in reverse creation order, secondButton before firstButton.
            // Both use the same label and ButtonStyle2.Action, so swapping them changes nothing
            // visible.
            SummaryWidgetUIModel summaryWidget = new SummaryWidgetUIModel(firstSummary, secondSummary, secondButton, firstButton);
            // The only non-null model argument is summaryWidget, in the fourteenth position. Its
            // trailing int differs from the one in parentState and parentAlternateState.
            OrderDetailsViewState viewState = new OrderDetailsViewState(null, false, false, false, false, false, false, false, false, null, null, null, null, summaryWidget,
                    null, null, null, null, false, false, null, null, null, null, null, false, 67100661, null);
            OrderDetailsActions actions = OrderDetailsParentKt.previewActions();
            OrderDetailsHandlers handlers = OrderDetailsParentKt.previewHandlers();
            OrderDetailsEvents events = OrderDetailsParentKt.previewEvents();
            ProductCardConfig productCardConfig = OrderDetailsParentKt.previewProductCardConfig();
            // previewProductCardConfig() is called twice, and the two results fill the fifth and
            // sixth arguments of OrderDetailsParent.
            ProductCardConfig secondProductCardConfig = OrderDetailsParentKt.previewProductCardConfig();
            Object fragmentManagerCallback = composer.E();
            if (fragmentManagerCallback == r.a_5.a()) {
                // The provider is stub A. If OrderDetailsParent ever invokes it, the exception
                // propagates out of that call.
                fragmentManagerCallback = (Function0) () -> createFragmentManagerStubA();
                composer.v(fragmentManagerCallback);
            }
            Function0 fragmentManagerProvider = (Function0) fragmentManagerCallback;
            ProductUiConfig productUiConfig = OrderDetailsParentKt.previewProductUiConfig();
            AdvertisementGridMapper advertisementMapper = OrderDetailsParentKt.previewAdvertisementMapper();
            // The last argument ORs 0xdb6000 with the $stable values of OrderDetailsViewState,
            // ProductUiConfig shifted left by 24, and AdvertisementGridMapper shifted left by 27.
            // parentState and parentAlternateState build it the same way.
            int flags = 0xdb6000 | OrderDetailsViewState.$stable | ProductUiConfig.$stable << 24;
            // The seventh argument is null in all three parent methods.
            OrderDetailsParentKt.OrderDetailsParent(viewState, actions, handlers, events, productCardConfig, secondProductCardConfig, null, fragmentManagerProvider,
                    productUiConfig, advertisementMapper, composer, AdvertisementGridMapper.$stable << 27 | flags);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders OrderDetailsParent with a view state whose fourth argument is true. Everything else
     * comes from the shared preview helpers, and the fragment provider is stub C.
     */
    public static Unit parentState(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-2103907366, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$OrderDetailsParentKt.lambda$-2103907366.<anonymous> (OrderDetailsParent.kt:172)");
            }
            OrderDetailsViewState viewState = new OrderDetailsViewState(null, false, false, true, false, false, false, false, false, null, null, null, null, null,
                    null, null, null, null, false, false, null, null, null, null, null, false, 67108853, null);
            OrderDetailsActions actions = OrderDetailsParentKt.previewActions();
            OrderDetailsHandlers handlers = OrderDetailsParentKt.previewHandlers();
            OrderDetailsEvents events = OrderDetailsParentKt.previewEvents();
            ProductCardConfig productCardConfig = OrderDetailsParentKt.previewProductCardConfig();
            ProductCardConfig secondProductCardConfig = OrderDetailsParentKt.previewProductCardConfig();
            Object fragmentManagerCallback = composer.E();
            if (fragmentManagerCallback == r.a_5.a()) {
                fragmentManagerCallback = (Function0) () -> createFragmentManagerStubC();
                composer.v(fragmentManagerCallback);
            }
            Function0 fragmentManagerProvider = (Function0) fragmentManagerCallback;
            ProductUiConfig productUiConfig = OrderDetailsParentKt.previewProductUiConfig();
            AdvertisementGridMapper advertisementMapper = OrderDetailsParentKt.previewAdvertisementMapper();
            int flags = 0xdb6000 | OrderDetailsViewState.$stable | ProductUiConfig.$stable << 24;
            OrderDetailsParentKt.OrderDetailsParent(viewState, actions, handlers, events, productCardConfig, secondProductCardConfig, null, fragmentManagerProvider,
                    productUiConfig, advertisementMapper, composer, AdvertisementGridMapper.$stable << 27 | flags);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit loader(j scope, r composer, int changed) {
        // The guard tests changed & 0x11 against 16 rather than changed & 3 against 2, as the
        // two-argument methods do. The scope parameter is never read.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-803620557, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$OrderDetailsParentKt.lambda$-803620557.<anonymous> (OrderDetailsParent.kt:139)");
            }
            // The loader gets no arguments beyond the composer and 0, so nothing here alters how
            // it appears.
            OrderDetailsLoaderKt.OrderDetailsLoader(composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the cancel-order dialog always open (true). Its confirm and dismiss callbacks only
     * return Unit.
     */
    public static Unit cancelOrderDialog(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-2010347610, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$OrderDetailsParentKt.lambda$-2010347610.<anonymous> (OrderDetailsParent.kt:262)");
            }
            // The same E()/v caching as in changeStoreDialog, here for the confirm and dismiss
            // callbacks.
            Object firstCallback = composer.E();
            r.a companion = r.a_5;
            if (firstCallback == companion.a()) {
                firstCallback = (Function0) () -> onCancelOrderConfirm();
                composer.v(firstCallback);
            }
            Function0 firstAction = (Function0) firstCallback;
            Object secondCallback = composer.E();
            if (secondCallback == companion.a()) {
                secondCallback = (Function0) () -> onCancelOrderDismiss();
                composer.v(secondCallback);
            }
            CancelOrderAlertDialogKt.CancelOrderAlertDialog(true, firstAction, (Function0) secondCallback, composer, 438);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as parentState, except that the view state's second argument is true instead of its
     * fourth, and the provider is stub B.
     */
    public static Unit parentAlternateState(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1746877426, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$OrderDetailsParentKt.lambda$-1746877426.<anonymous> (OrderDetailsParent.kt:194)");
            }
            OrderDetailsViewState viewState = new OrderDetailsViewState(null, true, false, false, false, false, false, false, false, null, null, null, null, null,
                    null, null, null, null, false, false, null, null, null, null, null, false, 67108853, null);
            OrderDetailsActions actions = OrderDetailsParentKt.previewActions();
            OrderDetailsHandlers handlers = OrderDetailsParentKt.previewHandlers();
            OrderDetailsEvents events = OrderDetailsParentKt.previewEvents();
            ProductCardConfig productCardConfig = OrderDetailsParentKt.previewProductCardConfig();
            ProductCardConfig secondProductCardConfig = OrderDetailsParentKt.previewProductCardConfig();
            Object fragmentManagerCallback = composer.E();
            if (fragmentManagerCallback == r.a_5.a()) {
                fragmentManagerCallback = (Function0) () -> createFragmentManagerStubB();
                composer.v(fragmentManagerCallback);
            }
            Function0 fragmentManagerProvider = (Function0) fragmentManagerCallback;
            ProductUiConfig productUiConfig = OrderDetailsParentKt.previewProductUiConfig();
            AdvertisementGridMapper advertisementMapper = OrderDetailsParentKt.previewAdvertisementMapper();
            int flags = 0xdb6000 | OrderDetailsViewState.$stable | ProductUiConfig.$stable << 24;
            OrderDetailsParentKt.OrderDetailsParent(viewState, actions, handlers, events, productCardConfig, secondProductCardConfig, null, fragmentManagerProvider,
                    productUiConfig, advertisementMapper, composer, AdvertisementGridMapper.$stable << 27 | flags);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit editOrderDialog(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1137753046, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$OrderDetailsParentKt.lambda$1137753046.<anonymous> (OrderDetailsParent.kt:228)");
            }
            // The alert model is built with true and a two-entry list keyed by
            // ResourceKeys.editOrderTitle and ResourceKeys.editOrderMessage. Each key is paired
            // with literal sample text.
            EditOrderAlertUiModel alertModel = new EditOrderAlertUiModel(true,
                    CollectionsKt.listOf(new Pair[]{TuplesKt.to(ResourceKeys.editOrderTitle, "Unable to edit your order"),
                    TuplesKt.to(ResourceKeys.editOrderMessage,
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.")}));
            Object selectionCallback = composer.E();
            r.a companion = r.a_5;
            if (selectionCallback == companion.a()) {
                // The selection callback ignores its boolean and returns Unit, so toggling the
                // selection has no effect.
                selectionCallback = (Function1) selected -> onSelectionChanged((boolean) selected);
                composer.v(selectionCallback);
            }
            Function1 onSelection = (Function1) selectionCallback;
            Object actionCallback = composer.E();
            if (actionCallback == companion.a()) {
                actionCallback = (Function0) () -> onUnableToEditAction();
                composer.v(actionCallback);
            }
            // The final int combines EditOrderAlertUiModel.$stable with 0x1b0.
            EditOrderAlertDialogKt.EditOrderAlertDialog(alertModel, onSelection, (Function0) actionCallback, composer, EditOrderAlertUiModel.$stable | 0x1b0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Accepts the selection value and discards it.
     */
    public static final Unit onSelectionChanged(boolean selected) {
        return Unit.INSTANCE;
    }

    public static final Unit onUnableToEditAction() {
        return Unit.INSTANCE;
    }

    // Preview-only provider: fails whenever it is invoked.
    public static final Fragment createFragmentManagerStubA() {
        // The checked Exception is created and caught right here, so it can leave through
        // sneakyThrow without a throws clause. Callers of the provider receive a plain Exception
        // with no message.
        try {
            throw new Exception();
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The outer throw only gives the method a throwing end, so
            // no Fragment has to be returned.
            throw sneakyThrow(thrown);
        }
    }

    // Preview-only provider: fails whenever it is invoked.
    public static final Fragment createFragmentManagerStubB() {
        // Same body as stub A; parentAlternateState is the method that uses this one.
        try {
            throw new Exception();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Unit onCancelOrderConfirm() {
        return Unit.INSTANCE;
    }

    public static final Unit onCancelOrderDismiss() {
        return Unit.INSTANCE;
    }

    // Preview-only provider: fails whenever it is invoked.
    public static final Fragment createFragmentManagerStubC() {
        // Same body as stub A; parentState is the method that uses this one.
        try {
            throw new Exception();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Unit onNoOpCallback() {
        return Unit.INSTANCE;
    }

    /**
     * Lets callers read loaderContent through the INSTANCE singleton instead of the static field.
     */
    public final Function3 getLoaderContent() {
        return loaderContent;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes the cast to T, so thrown leaves unchanged whatever its type.
        // Callers that declare nothing get T inferred as RuntimeException, so the compiler asks
        // for no throws clause.
        throw (T) thrown;
    }
}
