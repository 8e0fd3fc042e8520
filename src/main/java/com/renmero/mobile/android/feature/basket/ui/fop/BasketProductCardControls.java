/*
 * Builds the actions and the control row for a basket product card.
 * basketProductCardControlsSection returns a ProductCardActions holding two things. The first is a
 * mutable list of custom actions, with a remove action appended when product operations are
 * allowed. The second is a p.d-wrapped lambda that runs basketProductCardControlsSectionContent.
 * That content method caches nine callbacks, which forward card events to a ProductListener or to
 * getProductFromId, and then calls BasketProductCardControls. BasketProductCardControls wraps an
 * optional trash button and the shared ProductCardControlsContainer between composer.J() and
 * composer.x(). The trash button and the remove action both call getProductFromId with the product
 * and list data, while the container receives a no-op trash callback. BasketProductCardControls
 * registers a rerun lambda that calls updateBasketProductCardControls.
 */
package com.renmero.mobile.android.feature.basket.ui.fop;

import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.CoreStrings;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardControlsContainer;
import com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardControlsCustomActionsKt;
import com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardActions;
import com.renmero.mobile.android.lib.product.ui.ProductListener;
import com.renmero.mobile.android.lib.product.ui.model.AddToBasketNotificationModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductAlternativeUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductButtonsUIModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class BasketProductCardControls {
    /**
     * Body of the lambda built in basketProductCardControlsSection; the lambda's view argument
     * arrives as modifier. When bits 1 and 2 of changed are clear, they are set to 4 or 2 from
     * composer.W(modifier).
     */
    public static Unit basketProductCardControlsSectionContent(ProductUIModel product, ProductListener eventListener, int position, AnalyticsProductListData productListData, Function2 getProductFromId, boolean isProductOperationAllowed, r modifier, androidx.compose.runtime.r composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.W(modifier) ? 4 : 2;
        }
        // 0x13 keeps bits 0, 1 and 4. The first argument is false only when bits 1 and 4 are set
        // and bit 0 is clear: changed = 18 gives false, changed = 2 gives true.
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(-750890384, changed, -1, "com.renmero.mobile.android.feature.basket.ui.fop.basketProductCardControlsSection.<anonymous> (BasketProductCardControls.kt:105)");
            }

            // Splits the product into the id, buttons model, alternative model and description
            // that BasketProductCardControls takes as separate arguments.
            String productId = product.getProduct().getProductId();
            ProductButtonsUIModel buttonsModel = product.getButtonsUIModel();
            ProductAlternativeUIModel alternativeModel = product.getAlternativeUIModel();
            String name = product.getProduct().getDescription();

            // Every callback below follows one pattern. It reads composer.E(), builds a new lambda
            // when any input check returns true or the read value equals r.a_5.a(), and then hands
            // the lambda to composer.v(). The checks cover exactly the inputs the lambda captures,
            // and using | instead of || makes every check run each time. This lambda reports
            // onProductListImpression.
            boolean quantityInvalid = composer.G(eventListener) | composer.W(product) | composer.c(position) | composer.G(productListData);
            Object quantityCallback = composer.E();
            if (quantityInvalid || quantityCallback == androidx.compose.runtime.r.a_5.a()) {
                quantityCallback = (Function0) () -> onQuantityChanged(eventListener, product, position, productListData);
                composer.v(quantityCallback);
            }
            Function0 onQuantityChanged = (Function0) quantityCallback;

            // productListData is left out of the checks because onRemove uses only the listener,
            // product and position.
            boolean removeInvalid = composer.G(eventListener) | composer.W(product) | composer.c(position);
            Object removeCallback = composer.E();
            if (removeInvalid || removeCallback == androidx.compose.runtime.r.a_5.a()) {
                removeCallback = (Function0) () -> onRemove(eventListener, product, position);
                composer.v(removeCallback);
            }
            Function0 onRemove = (Function0) removeCallback;

            // Reports onProductAdded, then onFilterSelected when the product carries an
            // add-to-basket notification model.
            boolean addInvalid = composer.G(eventListener) | composer.W(product) | composer.c(position) | composer.G(productListData);
            Object addCallback = composer.E();
            if (addInvalid || addCallback == androidx.compose.runtime.r.a_5.a()) {
                addCallback = (Function0) () -> onAddToBasket(eventListener, product, position, productListData);
                composer.v(addCallback);
            }
            Function0 onAddToBasket = (Function0) addCallback;

            boolean actionInvalid = composer.G(eventListener) | composer.W(product) | composer.c(position) | composer.G(productListData);
            Object actionCallback = composer.E();
            if (actionInvalid || actionCallback == androidx.compose.runtime.r.a_5.a()) {
                actionCallback = (Function0) () -> onProductAction(eventListener, product, position, productListData);
                composer.v(actionCallback);
            }
            Function0 onProductAction = (Function0) actionCallback;

            // The details, search and close lambdas capture only the listener, so only the
            // listener is checked. They report onSheetShown, onQueryChanged and onRefresh.
            boolean detailsInvalid = composer.G(eventListener);
            Object detailsCallback = composer.E();
            if (detailsInvalid || detailsCallback == androidx.compose.runtime.r.a_5.a()) {
                detailsCallback = (Function0) () -> onOpenDetails(eventListener);
                composer.v(detailsCallback);
            }
            Function0 onOpenDetails = (Function0) detailsCallback;

            boolean selectInvalid = composer.G(eventListener) | composer.W(product) | composer.c(position) | composer.G(productListData);
            Object selectCallback = composer.E();
            if (selectInvalid || selectCallback == androidx.compose.runtime.r.a_5.a()) {
                selectCallback = (Function0) () -> onSelectProduct(eventListener, product, position, productListData);
                composer.v(selectCallback);
            }
            Function0 onSelectProduct = (Function0) selectCallback;

            boolean searchInvalid = composer.G(eventListener);
            Object searchCallback = composer.E();
            if (searchInvalid || searchCallback == androidx.compose.runtime.r.a_5.a()) {
                searchCallback = (Function1<String, Unit>) searchText -> onSearchTextChanged(eventListener, searchText);
                composer.v(searchCallback);
            }
            Function1 onSearchTextChanged = (Function1) searchCallback;

            boolean closeInvalid = composer.G(eventListener);
            Object closeCallback = composer.E();
            if (closeInvalid || closeCallback == androidx.compose.runtime.r.a_5.a()) {
                closeCallback = (Function0) () -> onCloseControls(eventListener);
                composer.v(closeCallback);
            }
            Function0 onCloseControls = (Function0) closeCallback;

            // The trash lambda uses no listener: it passes the product's getProduct() result and
            // productListData to getProductFromId.
            boolean trashInvalid = composer.W(getProductFromId) | composer.W(product) | composer.G(productListData);
            Object trashCallback = composer.E();
            if (trashInvalid || trashCallback == androidx.compose.runtime.r.a_5.a()) {
                trashCallback = (Function0) () -> invokeWithProduct(getProductFromId, product, productListData);
                composer.v(trashCallback);
            }
            Function0 onTrashPressed = (Function0) trashCallback;

            // From changed, only the modifier slot is forwarded. The buttons and alternative model
            // slots take their $stable values shifted into slots 2 and 3, and all other slots are
            // zero. isProductOperationAllowed becomes isVisible.
            BasketProductCardControls(modifier, productId, buttonsModel, alternativeModel, name, onQuantityChanged, onRemove, onAddToBasket, onProductAction, onOpenDetails, onSelectProduct, onSearchTextChanged, onCloseControls, onTrashPressed, isProductOperationAllowed, composer, changed & 0xe | ProductButtonsUIModel.$stable << 6 | ProductAlternativeUIModel.$stable << 9, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }

        return Unit.INSTANCE;
    }

    /**
     * Rerun entry. It sets the low bit of the captured changed, passes both changed words through
     * w3.a and keeps defaults unchanged, so default resolution repeats on each rerun.
     */
    public static Unit updateBasketProductCardControls(r modifier, String productId, ProductButtonsUIModel buttonsModel, ProductAlternativeUIModel alternativeModel, String name, Function0 onQuantityChanged, Function0 onRemove, Function0 onAddToBasket, Function0 onProductAction, Function0 onOpenDetails, Function0 onSelectProduct, Function1 onSearchTextChanged, Function0 onCloseControls, Function0 onTrashPressed, boolean isProductOperationAllowed, int changed, int changed1, int changed2, androidx.compose.runtime.r composer, int changed3) {
        BasketProductCardControls(modifier, productId, buttonsModel, alternativeModel, name, onQuantityChanged, onRemove, onAddToBasket, onProductAction, onOpenDetails, onSelectProduct, onSearchTextChanged, onCloseControls, onTrashPressed, isProductOperationAllowed, composer, w3.a(changed | 1), w3.a(changed1), changed2);
        return Unit.INSTANCE;
    }

    /**
     * Parameters are tracked three bits per slot, starting at bit 1. changed holds modifier
     * through onOpenDetails (masks 6, 0x30, 0x180 up to 0x30000000), and changed1 holds
     * onSelectProduct through isVisible. Bit i of defaults marks parameter i as defaulted.
     */
    public static final void BasketProductCardControls(r modifier, String productId, ProductButtonsUIModel buttonsModel, ProductAlternativeUIModel alternativeModel, String name, final Function0 onQuantityChanged, final Function0 onRemove, final Function0 onAddToBasket, final Function0 onProductAction, final Function0 onOpenDetails, Function0 onSelectProduct, final Function1 onSearchTextChanged, final Function0 onCloseControls, final Function0 onTrashPressed, boolean isVisible, androidx.compose.runtime.r parentComposer, final int changed, final int changed1, final int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        androidx.compose.runtime.r composer = parentComposer.h(-328340281);
        int modifierDefault = defaults & 1;
        r currentModifier;
        // A defaulted modifier gets both slot bits (6) and is swapped for r.M0 once the body runs.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // Every unset slot is filled the same way: the higher slot bit when the check returns
        // true, the lower one otherwise. For productId that is 32 or 16.
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(productId) ? 32 : 16;
        }
        int flag128 = 128;
        if ((changed & 0x180) == 0) {
            // Bit 0x200, the third bit of this slot, selects composer.G instead of composer.W for
            // buttonsModel; bit 0x1000 does the same for alternativeModel.
            dirty |= ((changed & 0x200) == 0 ? composer.W(buttonsModel) : composer.G(buttonsModel)) ? 256 : 128;
        }
        int flag2048 = 2048;
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.W(alternativeModel) : composer.G(alternativeModel)) ? 2048 : 1024;
        }
        int flag8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.W(name) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.G(onQuantityChanged) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.G(onRemove) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.G(onAddToBasket) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.G(onProductAction) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.G(onOpenDetails) ? 536870912 : 268435456;
        }
        // Bit 10 of defaults belongs to onSelectProduct, the eleventh parameter. When it is set,
        // the argument is replaced inside the body by a remembered lambda calling noOpAction.
        int selectProductDefault = defaults & 0x400;
        Function0 selectProduct;
        if (selectProductDefault != 0) {
            dirty1 = changed1 | 6;
            selectProduct = onSelectProduct;
        } else {
            selectProduct = onSelectProduct;
            if ((changed1 & 6) == 0) {
                dirty1 = changed1 | (composer.G(onSelectProduct) ? 4 : 2);
            }
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.G(onSearchTextChanged) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.G(onCloseControls) ? 256 : flag128;
        }
        if ((changed1 & 0xc00) == 0) {
            // The ternary is inverted but gives the same mapping: 2048 when composer.G returns
            // true, 1024 otherwise.
            dirty1 |= !composer.G(onTrashPressed) ? 1024 : flag2048;
        }
        int finalDirty1 = (changed1 & 0x6000) == 0 ? dirty1 | (composer.a(isVisible) ? 16384 : flag8192) : dirty1;
        // 0x12492493 keeps bit 0 plus the lowest bit of each of the ten slots in dirty, and 0x2493
        // does the same for the five slots of finalDirty1. The first argument is false only when
        // both masked words equal 0x12492492 and 0x2492, that is, bit 0 is clear and every kept
        // slot bit is set. Any slot holding its higher bit alone, such as productId at 32, makes
        // it true.
        if (composer.r((dirty & 0x12492493) != 306783378 || (finalDirty1 & 0x2493) != 9362, dirty & 1)) {
            currentModifier = modifierDefault != 0 ? r.M0 : currentModifier;
            if (selectProductDefault != 0) {
                Object noOp = composer.E();
                if (noOp == androidx.compose.runtime.r.a_5.a()) {
                    noOp = (Function0) () -> noOpAction();
                    composer.v(noOp);
                }
                selectProduct = (Function0) noOp;
            }
            if (t.j()) {
                t.m(-328340281, dirty, finalDirty1, "com.renmero.mobile.android.feature.basket.ui.fop.BasketProductCardControls (BasketProductCardControls.kt:44)");
            }
            // The arrangement is built from SaltTheme's itemSpacing via k.a.r, and c.a_5.i() gives
            // the alignment. Both go to t3.b, whose result is the first value handed to b6.g
            // below.
            k.f arrangement = k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing());
            c.c_2 verticalAlignment = c.a_5.i();
            r.a companion = r.M0;
            z0 measurePolicy = t3.b(arrangement, verticalAlignment, composer, 48);
            // Long.hashCode folds the 64-bit value from m.b into an int, as (int)(v ^ (v >>> 32)).
            int hashCode = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, companion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeConstructor = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            // composer.J() and the composer.x() after the container bracket the trash button and
            // container calls; keep them paired. composer.f() chooses between
            // composer.M(nodeConstructor) and composer.u().
            composer.J();
            if (composer.f()) {
                composer.M(nodeConstructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            // The updater receives, in this order, the measure policy, the f0 from composer.t(),
            // the hash, the nodeCompanion.j() entry via b6.f, and the materialized modifier, each
            // with its nodeCompanion entry.
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // The trash button is called only when isVisible is true. Each branch wraps its
            // content in composer.X with its own key and composer.R.
            if (isVisible) {
                composer.X(-466347223);
                // Flags are shifted into the trash button's slots. name's 0xe000 bits in dirty
                // become 0x70 after >> 9, and onTrashPressed's 0x1c00 bits in finalDirty1 become
                // 0x380 after >> 3. The trailing 1 marks the null first argument as defaulted.
                BasketProductTrashButtonKt.BasketProductTrashButton(null, name, onTrashPressed, composer, dirty >> 9 & 0x70 | finalDirty1 >> 3 & 0x380, 1);
                composer.R();
            } else {
                composer.X(-466203073);
                composer.R();
            }
            // The container's trash slot always gets this lambda calling noOpCallback, so
            // onTrashPressed runs only through the separate trash button.
            Object noOpTrash = composer.E();
            if (noOpTrash == androidx.compose.runtime.r.a_5.a()) {
                noOpTrash = (Function0) () -> noOpCallback();
                composer.v(noOpTrash);
            }
            // The changed bits are copied slot by slot, with the two models again ORed with their
            // $stable values. In the second word, the trash slot is fixed at 0xc00 because
            // noOpTrash, not onTrashPressed, is passed there, and no isVisible slot is sent.
            ProductCardControlsContainer.renderProductCardControlsContainer(currentModifier, productId, buttonsModel, alternativeModel, name, onQuantityChanged, onRemove, onAddToBasket, onProductAction, onOpenDetails, selectProduct, onSearchTextChanged, onCloseControls, (Function0) noOpTrash, composer,
                    dirty & 0x70000000 | (ProductButtonsUIModel.$stable << 6 | dirty & 0x7e | dirty & 0x380 | ProductAlternativeUIModel.$stable << 9 | dirty & 0x1c00 | 0xe000 & dirty
                    | 0x70000 & dirty | 0x380000 & dirty | 0x1c00000 & dirty | 0xe000000 & dirty),
                    finalDirty1 & 0xe | 0xc00 | finalDirty1 & 0x70 | finalDirty1 & 0x380, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // Java lambdas may capture only effectively final locals, and currentModifier and
            // selectProduct are reassigned above, so these copies hold the resolved values.
            r restartModifier = currentModifier;
            Function0 restartSelectProduct = selectProduct;
            scope.a((restartComposer, restartChanged) -> updateBasketProductCardControls(restartModifier, productId, buttonsModel, alternativeModel, name, onQuantityChanged, onRemove, onAddToBasket, onProductAction, onOpenDetails,
                    restartSelectProduct, onSearchTextChanged, onCloseControls, onTrashPressed, isVisible, changed, changed1, defaults, restartComposer, restartChanged));
        }
    }

    /**
     * Body of the default onSelectProduct used when its defaults bit is set.
     */
    public static final Unit noOpAction() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the lambda passed to the container in place of onTrashPressed.
     */
    public static final Unit noOpCallback() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the actions for one card: the custom actions built from the product, position,
     * listener and list data, plus a remove action when isProductOperationAllowed is true. It also
     * holds a content lambda whose p.d id matches the t.m id in
     * basketProductCardControlsSectionContent.
     */
    public static final ProductCardActions basketProductCardControlsSection(ProductUIModel product, int position, ProductListener eventListener, AnalyticsProductListData productListData, Function2 getProductFromId, boolean isProductOperationAllowed, androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(-1258054551, changed, -1, "com.renmero.mobile.android.feature.basket.ui.fop.basketProductCardControlsSection (BasketProductCardControls.kt:82)");
        }

        // Slot masks in changed: product 0xe, then position and listener up to 0x3fe,
        // productListData 0x1c00 and getProductFromId 0xe000. The first four follow the argument
        // order of buildProductCardControlsCustomActions.
        int productFlags = changed & 0xe;
        int customActionsFlags = changed & 0x3fe | AnalyticsProductListData.$stable << 9;
        int listDataFlags = changed & 0x1c00;
        // toMutableList copies the returned actions into a new list so the remove action can be
        // appended.
        List<androidx.compose.ui.semantics.h> interactions = CollectionsKt.toMutableList((Collection) ProductCardControlsCustomActionsKt.buildProductCardControlsCustomActions(product, position, eventListener, productListData, composer, customActionsFlags | listDataFlags));
        if (isProductOperationAllowed) {
            composer.X(-817946036);
            String removeLabel = androidx.compose.ui.res.h.d(CoreStrings.removeProductLabel, new Object[]{product.getProduct().getDescription()}, composer, 0);
            // Each term decides from its slot bits whether to consult composer. For
            // getProductFromId, slot bits 0 give 0x6000 > 16384 and call composer.W. Slot 0x4000
            // sets the term without calling W, and slot 0x2000 gives 16384, not greater, so the
            // term is 0. product (6, 4) and productListData (0xc00, 2048) follow the same scheme.
            int removeInvalid = ((0xe000 & changed ^ 0x6000) > 16384 && composer.W(getProductFromId) || (changed & 0x6000) == 16384 ? 1 : 0)
                    | ((productFlags ^ 6) > 4 && composer.W(product) || (changed & 6) == 4 ? 1 : 0)
                    | ((listDataFlags ^ 0xc00) > 2048 && composer.G(productListData) || (changed & 0xc00) == 2048 ? 1 : 0);
            Object removeCallback = composer.E();
            if (removeInvalid != 0 || removeCallback == androidx.compose.runtime.r.a_5.a()) {
                // Same call as invokeWithProduct, but this lambda returns true instead of Unit.
                removeCallback = (Function0) () -> invokeAndReturnTrue(getProductFromId, product, productListData);
                composer.v(removeCallback);
            }
            Function0 removeAction = (Function0) removeCallback;
            interactions.add(new androidx.compose.ui.semantics.h(removeLabel, removeAction));
            composer.R();
        } else {
            composer.X(-817595271);
            composer.R();
        }

        // The Function3 lambda casts view to r and unboxes innerChanged before calling
        // basketProductCardControlsSectionContent.
        ProductCardActions result = new ProductCardActions(interactions,
                p.d(-750890384, true,
                (Function3) (view, innerComposer, innerChanged) -> basketProductCardControlsSectionContent(product, eventListener, position, productListData, getProductFromId, isProductOperationAllowed, (r) view,
                (androidx.compose.runtime.r) innerComposer, ((Integer) innerChanged).intValue()), composer, 54));

        if (t.j()) {
            t.l();
        }
        return result;
    }

    public static final boolean invokeAndReturnTrue(Function2 getProductFromId, ProductUIModel product, AnalyticsProductListData productListData) {
        getProductFromId.invoke(product.getProduct(), productListData);
        return true;
    }

    /**
     * Reports onProductListImpression, passing the analytics product list taken from
     * productListData rather than productListData itself.
     */
    public static final Unit onQuantityChanged(ProductListener eventListener, ProductUIModel product, int position, AnalyticsProductListData productListData) {
        eventListener.onProductListImpression(product.getProduct(), position, productListData.getAnalyticsProductList());
        return Unit.INSTANCE;
    }

    public static final Unit onRemove(ProductListener eventListener, ProductUIModel product, int position) {
        eventListener.onProductDismissed(product.getProduct(), position);
        return Unit.INSTANCE;
    }

    /**
     * onProductAdded is always called; onFilterSelected follows only when the notification model
     * is non-null.
     */
    public static final Unit onAddToBasket(ProductListener eventListener, ProductUIModel product, int position, AnalyticsProductListData productListData) {
        eventListener.onProductAdded(product.getProduct(), position, productListData);
        AddToBasketNotificationModel notification = product.getAddToBasketNotificationUIModel();
        if (notification != null) {
            eventListener.onFilterSelected(notification);
        }

        return Unit.INSTANCE;
    }

    public static final Unit onProductAction(ProductListener eventListener, ProductUIModel product, int position, AnalyticsProductListData productListData) {
        eventListener.onProductCartChanged(product.getProduct(), position, productListData);
        return Unit.INSTANCE;
    }

    public static final Unit onOpenDetails(ProductListener eventListener) {
        eventListener.onSheetShown();
        return Unit.INSTANCE;
    }

    public static final Unit onSelectProduct(ProductListener eventListener, ProductUIModel product, int position, AnalyticsProductListData productListData) {
        // Mask 8 (bit 3) lets the fourth parameter, passed as null, take its Kotlin default; the
        // trailing null is the bridge's extra argument.
        ProductListener.onProductClicked$default(eventListener, product.getProduct(), position, productListData, null, 8, null);
        return Unit.INSTANCE;
    }

    public static final Unit onSearchTextChanged(ProductListener eventListener, String searchText) {
        eventListener.onQueryChanged(searchText);
        return Unit.INSTANCE;
    }

    public static final Unit onCloseControls(ProductListener eventListener) {
        eventListener.onRefresh();
        return Unit.INSTANCE;
    }

    /**
     * getProductFromId's result is discarded and Unit is returned.
     */
    public static final Unit invokeWithProduct(Function2 getProductFromId, ProductUIModel product, AnalyticsProductListData productListData) {
        getProductFromId.invoke(product.getProduct(), productListData);
        return Unit.INSTANCE;
    }
}
