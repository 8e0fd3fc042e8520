/*
 * Holds four lambdas as static fields, each made by p.b from a fixed integer key and a static body
 * method that repeats the same key in its t.m call. Two bodies are small: one hands a modifier
 * sized by a4.i from the theme's content spacing to d4.a, the other builds an Info SaltAlertBanner
 * with a resource string. The other two fill fixed sample models, get every callback through one
 * check-then-store step on the composer, and pass all of them with six integer flag words to
 * OrderDetailsContentKt.orderDetailsContent. Every callback method they reach ignores its
 * arguments and returns Unit.INSTANCE.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import android.content.res.Configuration;
import android.graphics.Color;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.platform.z1;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.StringIds;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails;
import com.renmero.mobile.android.feature.orderdetails.composedui.BannerUiModel;
import com.renmero.mobile.android.feature.orderdetails.composedui.DetailsSourceType;
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsHeader;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderAgainTabUiModel;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderDetailsTab;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderDetailsTabUiModel;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderReference;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertisementGridMapper;
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock;
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel;
import com.renmero.mobile.android.lib.product.card.ProductCardHandler;
import com.renmero.mobile.android.lib.product.ui.ProductCardImpl;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

// Composable lambdas of the order details content and its previews.
public final class OrderDetailsContentSingletons {
    /**
     * One shared instance; the two getters are instance methods, so callers reach the static
     * lambda fields through it.
     */
    public static final OrderDetailsContentSingletons INSTANCE = new OrderDetailsContentSingletons();
    /**
     * The key 1881207541 also appears in dividerPreview's t.m call, so change both together; the
     * first lambda argument is handed on as scope.
     */
    public static Function3 dividerComposable = p.b(1881207541, false,
            (Function3) (scope, composer, changed) -> dividerPreview(scope, (r) composer, (Integer) changed));
    /**
     * Key 532456889 is repeated in alertBannerPreview's t.m call and must stay equal to it.
     */
    public static Function3 alertBannerComposable = p.b(532456889, false,
            (Function3) (scope, composer, changed) -> alertBannerPreview(scope, (r) composer, (Integer) changed));
    /**
     * Two-argument lambda with no scope; key 431317972 must match the t.m call in
     * orderDetailsContentPreview.
     */
    public static Function2 orderDetailsContentComposable = p.b(431317972, false,
            (Function2) (composer, changed) -> orderDetailsContentPreview((r) composer, (Integer) changed));
    /**
     * Key 901238898 must match the t.m call in orderDetailsWithProductsPreview.
     */
    public static Function2 orderDetailsWithProductsComposable = p.b(901238898, false,
            (Function2) (composer, changed) -> orderDetailsWithProductsPreview((r) composer, (Integer) changed));

    /**
     * Has no composer.r gate, so the banner is built on every call. The modifier starts from
     * androidx.compose.ui.r.M0, gets screenPadding with the theme's content spacing, and is then
     * passed through a4.h before reaching the banner with type Info.
     */
    public static Unit alertBannerPreview(Object scope, r composer, int changed) {
        // t.m and t.l run only when t.j() is true, and each body here checks it before both, so
        // every start call is matched by an end call; keep the pair together when editing.
        if (t.j()) {
            t.m(532456889, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$OrderDetailsContentKt.lambda$532456889.<anonymous> (OrderDetailsContent.kt:515)");
        }
        String text = androidx.compose.ui.res.h.c(ResourceIds.alertBannerText, composer, 0);
        AlertBannerType info = AlertBannerType.Info;
        SaltAlertBanner.AlertBannerContent(text,
                a4.h(OrderDetailsContentKt.screenPadding(androidx.compose.ui.r.M0,
                        SaltTheme.INSTANCE.getSpacing(composer, 6).getContentSpacing(), 0.0F, composer, 6, 2), 0.0F, 1, null),
                info, null, composer, 384, 8);
        if (t.j()) {
            t.l();
        }
        return Unit.INSTANCE;
    }

    /**
     * Instance getter over a static field, so every caller gets the same lambda object.
     */
    public final Function3 getAlertBannerComposable() {
        return alertBannerComposable;
    }

    public final Function3 getDividerComposable() {
        return dividerComposable;
    }

    /**
     * Builds the sample screen with an empty order-again list and null where
     * orderDetailsContentPreview passes a filled OrderDetailsTabUiModel; the other models match
     * that method. When composer.r returns false, the whole body is skipped in favour of
     * composer.N().
     */
    public static Unit orderDetailsWithProductsPreview(r composer, int changed) {
        // The first argument is false only when the low two bits of changed equal 2: changed = 2
        // gives false, while 0, 1 or 3 give true. The low bit itself is passed as the second
        // argument.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(901238898, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$OrderDetailsContentKt.lambda$901238898.<anonymous> (OrderDetailsContent.kt:677)");
            }
            // Every OrderDetailsTab entry is passed as the first argument, with ORDER_DETAILS as
            // the second.
            EnumEntries entries = OrderDetailsTab.getEntries();
            OrderDetailsTab orderDetailsTab = OrderDetailsTab.ORDER_DETAILS;
            // The header and banner carry the same fixed text. Nothing here reads EnumEntries clock, so the
            // preview looks the same on every run.
            OrderDetailsHeader orderDetailsHeader = new OrderDetailsHeader(DrawableIds.orderHeaderIcon, StringIds.orderHeaderLabel, "You can edit this order until Fri, 01 Nov 08:00 CET");
            // The header above and this Warning banner share one fixed text string; change both
            // when updating the sample.
            BannerUiModel bannerUiModel = new BannerUiModel(AlertBannerType.Warning, new AlertBannerState.Visible(false, null, 3, null), "You can edit this order until Fri, 01 Nov 08:00 CET");
            // Color.parseColor turns the six-digit hex strings into ARGB ints with full alpha, for
            // example "#0000FF" becomes 0xFF0000FF. The same hex strings also sit inside
            // ContentBlock as text, so a colour change has to be made in both places to keep them
            // consistent.
            ContentBlockUiModel contentBlockUiModel = new ContentBlockUiModel(new ContentBlock("id", "name", new ContentBlock.ContentBlockDetails("Some alt text", ContentBlock.ImageAlignment.LEFT, "#0000FF", null), new ContentBlock.ContentBlockText("#000000", null, "50% discount in Black Friday", null, null, 26, null), null, "linkType"), true, Color.parseColor("#0000FF"), Color.parseColor("#000000"), 0, null, "", null, 128, null);
            // An empty product list with the flag set to true.
            OrderAgainTabUiModel orderAgainTabUiModel = new OrderAgainTabUiModel(CollectionsKt.emptyList(), true);
            ProductCardHandler productCardHandler = ProductCardHandler.INSTANCE;
            // Product card and grid mapper come from sample factories in OrderDetailsParentKt; the
            // $stable fields of both types are also folded into the third flag word below.
            ProductCardImpl productCard = OrderDetailsParentKt.previewProductCard();
            AdvertisementGridMapper gridMapper = OrderDetailsParentKt.previewGridMapper();
            // screenWidthDp comes from the Configuration obtained via composer.p(z1.g()) and is
            // converted by androidx.compose.ui.unit.h.g to a float, so the sample width follows
            // the screen it is rendered on.
            float screenWidth = androidx.compose.ui.unit.h.g(((Configuration) composer.p(z1.g())).screenWidthDp);
            // The substitution card model's $stable is shifted left by 3 in the fourth flag word
            // below.
            SubstitutionCardUiModel substitutionCardUiModel = SubstitutionCardUiModel.Companion.preview();
            // Each callback block below has the same shape: the object returned by composer.E() is
            // compared with companion.a(), and only when they are equal is a new lambda built and
            // passed to composer.v; otherwise the returned object is cast to the function type and
            // used as is.
            Object cachedOrderTypeSelected = composer.E();
            r.a companion = r.a_5;
            if (cachedOrderTypeSelected == companion.a()) {
                // The cast to OrderDetailsTab throws ClassCastException if the lambda is given a
                // non-null argument of another type.
                cachedOrderTypeSelected = (Function1) tab -> onOrderTypeSelected((OrderDetailsTab) tab);
                composer.v(cachedOrderTypeSelected);
            }
            // Each local holds either the newly stored lambda or the returned object, cast to the
            // function type used at its argument position below.
            Function1 orderTypeSelectedCallback = (Function1) cachedOrderTypeSelected;
            Object cachedReloadClick = composer.E();
            if (cachedReloadClick == companion.a()) {
                cachedReloadClick = (Function0) () -> onReloadClick();
                composer.v(cachedReloadClick);
            }
            Function0 reloadClickCallback = (Function0) cachedReloadClick;
            Object cachedFavouriteToggled = composer.E();
            if (cachedFavouriteToggled == companion.a()) {
                // (boolean) checked unboxes a Boolean, so a null second argument throws
                // NullPointerException before onFavouriteToggled is reached.
                cachedFavouriteToggled = (Function2) (item, checked) -> onFavouriteToggled(item, (boolean) checked);
                composer.v(cachedFavouriteToggled);
            }
            Function2 favouriteToggledCallback = (Function2) cachedFavouriteToggled;
            Object cachedNotificationToggled = composer.E();
            if (cachedNotificationToggled == companion.a()) {
                // Same unboxing rule as the favourite toggle: a null checked value throws before
                // onNotificationToggled runs.
                cachedNotificationToggled = (Function2) (item, checked) -> onNotificationToggled(item, (boolean) checked);
                composer.v(cachedNotificationToggled);
            }
            Function2 notificationToggledCallback = (Function2) cachedNotificationToggled;
            Object cachedRefreshClick = composer.E();
            if (cachedRefreshClick == companion.a()) {
                cachedRefreshClick = (Function0) () -> onRefreshClick();
                composer.v(cachedRefreshClick);
            }
            Function0 refreshClickCallback = (Function0) cachedRefreshClick;
            Object cachedDeleteClick = composer.E();
            if (cachedDeleteClick == companion.a()) {
                cachedDeleteClick = (Function0) () -> onDeleteClick();
                composer.v(cachedDeleteClick);
            }
            Function0 deleteClickCallback = (Function0) cachedDeleteClick;
            Object cachedBackClick = composer.E();
            if (cachedBackClick == companion.a()) {
                cachedBackClick = (Function0) () -> onBackClick();
                composer.v(cachedBackClick);
            }
            Function0 backClickCallback = (Function0) cachedBackClick;
            Object cachedDismissClick = composer.E();
            if (cachedDismissClick == companion.a()) {
                cachedDismissClick = (Function0) () -> onDismissClick();
                composer.v(cachedDismissClick);
            }
            Function0 dismissClickCallback = (Function0) cachedDismissClick;
            Object cachedRefundInfoClick = composer.E();
            if (cachedRefundInfoClick == companion.a()) {
                // The argument is cast to RefundDetails before onRefundInfoClick receives it.
                cachedRefundInfoClick = (Function1) refundDetails -> onRefundInfoClick((RefundDetails) refundDetails);
                composer.v(cachedRefundInfoClick);
            }
            Function1 refundInfoClickCallback = (Function1) cachedRefundInfoClick;
            Object cachedProductEvent = composer.E();
            if (cachedProductEvent == companion.a()) {
                // The boxed position is unboxed to int when invokeTrackProductEvent is called, so
                // a null position throws NullPointerException here.
                cachedProductEvent = (Function4) (productUuid, position, listData, sourceType) -> invokeTrackProductEvent((String) productUuid,
                        (Integer) position, (AnalyticsProductListData) listData, (DetailsSourceType) sourceType);
                composer.v(cachedProductEvent);
            }
            Function4 productEventCallback = (Function4) cachedProductEvent;
            Object cachedCheckedChange = composer.E();
            if (cachedCheckedChange == companion.a()) {
                cachedCheckedChange = (Function2) (item, checked) -> onCheckedChange(item, (boolean) checked);
                composer.v(cachedCheckedChange);
            }
            Function2 checkedChangeCallback = (Function2) cachedCheckedChange;
            Object cachedSubmitClick = composer.E();
            if (cachedSubmitClick == companion.a()) {
                cachedSubmitClick = (Function0) () -> onSubmitClick();
                composer.v(cachedSubmitClick);
            }
            Function0 submitClickCallback = (Function0) cachedSubmitClick;
            Object cachedCancelClick = composer.E();
            if (cachedCancelClick == companion.a()) {
                cachedCancelClick = (Function0) () -> onCancelClick();
                composer.v(cachedCancelClick);
            }
            Function0 cancelClickCallback = (Function0) cachedCancelClick;
            Object cachedRateClick = composer.E();
            if (cachedRateClick == companion.a()) {
                cachedRateClick = (Function0) () -> onRateClick();
                composer.v(cachedRateClick);
            }
            Function0 rateClickCallback = (Function0) cachedRateClick;
            Object cachedItemRemoved = composer.E();
            if (cachedItemRemoved == companion.a()) {
                // The removed item is passed through as Object with no cast, so any value is
                // accepted.
                cachedItemRemoved = (Function1) item -> onItemRemoved(item);
                composer.v(cachedItemRemoved);
            }
            Function1 itemRemovedCallback = (Function1) cachedItemRemoved;
            Object cachedShareClick = composer.E();
            if (cachedShareClick == companion.a()) {
                cachedShareClick = (Function0) () -> onShareClick();
                composer.v(cachedShareClick);
            }
            Function0 shareClickCallback = (Function0) cachedShareClick;
            Object cachedQueryChanged = composer.E();
            if (cachedQueryChanged == companion.a()) {
                // A cast to String; null passes the cast and onQueryChanged does not read it.
                cachedQueryChanged = (Function1) query -> onQueryChanged((String) query);
                composer.v(cachedQueryChanged);
            }
            Function1 queryChangedCallback = (Function1) cachedQueryChanged;
            Object cachedSaveClick = composer.E();
            if (cachedSaveClick == companion.a()) {
                cachedSaveClick = (Function0) () -> onSaveClick();
                composer.v(cachedSaveClick);
            }
            Function0 saveClickCallback = (Function0) cachedSaveClick;
            Object cachedOpenMapClick = composer.E();
            if (cachedOpenMapClick == companion.a()) {
                // This last callback is not stored in a local; its cast is done directly in the
                // orderDetailsContent call below.
                cachedOpenMapClick = (Function0) () -> onOpenMapClick();
                composer.v(cachedOpenMapClick);
            }
            // Passes 34 arguments before the composer; the fifth, eighteenth and thirtieth are
            // null and the twenty-ninth is false. The six integer words after the composer combine
            // fixed constants with the $stable fields of the models, each shifted left by a fixed
            // amount; they match orderDetailsContentPreview's words except the second, which here
            // lacks OrderDetailsTabUiModel.$stable << 21 and uses 0x30db6db6 instead of
            // 0x301b6db6.
            OrderDetailsContentKt.orderDetailsContent(entries, orderDetailsTab, orderDetailsHeader, bannerUiModel, null, contentBlockUiModel,
                    orderTypeSelectedCallback, reloadClickCallback, favouriteToggledCallback, notificationToggledCallback,
                    refreshClickCallback, deleteClickCallback, backClickCallback, dismissClickCallback, refundInfoClickCallback,
                    productEventCallback, checkedChangeCallback, null, orderAgainTabUiModel, productCardHandler, productCard,
                    submitClickCallback, gridMapper, cancelClickCallback, rateClickCallback, itemRemovedCallback,
                    shareClickCallback, screenWidth, false, null, queryChangedCallback, substitutionCardUiModel,
                    saveClickCallback, (Function0) cachedOpenMapClick, composer,
                    OrderDetailsHeader.$stable << 6 | 0x36d86030
                    | BannerUiModel.$stable << 9
                    | ContentBlockUiModel.$stable << 15, OrderAgainTabUiModel.$stable << 24 | 0x30db6db6,
                    0x1b6c30 | ProductCardImpl.$stable | AdvertisementGridMapper.$stable << 6, SubstitutionCardUiModel.$stable << 3 | 0xd86, 805306368, 0);
            // Closes the t.m call above under the same t.j() check.
            if (t.j()) {
                t.l();
            }
        } else {
            // Runs instead of the whole body, so no sample models or callbacks are created on this
            // path.
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the same steps as orderDetailsWithProductsPreview with a different set of no-op
     * callbacks, and also builds an OrderDetailsTabUiModel that it passes as the eighteenth
     * argument. A false result from composer.r again skips everything in favour of composer.N().
     */
    public static Unit orderDetailsContentPreview(r composer, int changed) {
        // Same gate as the other sample: a value of 2 in the low bits of changed skips the body.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(431317972, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$OrderDetailsContentKt.lambda$431317972.<anonymous> (OrderDetailsContent.kt:591)");
            }
            EnumEntries entries = OrderDetailsTab.getEntries();
            OrderDetailsTab orderDetailsTab = OrderDetailsTab.ORDER_DETAILS;
            OrderDetailsHeader orderDetailsHeader = new OrderDetailsHeader(DrawableIds.orderHeaderIcon, StringIds.orderHeaderLabel, "You can edit this order until Fri, 01 Nov 08:00 CET");
            BannerUiModel bannerUiModel = new BannerUiModel(AlertBannerType.Warning, new AlertBannerState.Visible(false, null, 3, null), "You can edit this order until Fri, 01 Nov 08:00 CET");
            ContentBlockUiModel contentBlockUiModel = new ContentBlockUiModel(new ContentBlock("id", "name", new ContentBlock.ContentBlockDetails("Some alt text", ContentBlock.ImageAlignment.LEFT, "#0000FF", null), new ContentBlock.ContentBlockText("#000000", null, "50% discount in Black Friday", null, null, 26, null), null, "linkType"), true, Color.parseColor("#0000FF"), Color.parseColor("#000000"), 0, null, "", null, 128, null);
            // fakeOrderClickAndCollectUiModel takes the composer and 0, so it runs only inside
            // this composer.r branch. The model also carries a delivery sample, an earned-points
            // line, an OrderReference whose three strings share one number, and an opted-out
            // substitution message; the remaining arguments are fixed.
            OrderDetailsTabUiModel orderDetailsTabUiModel = new OrderDetailsTabUiModel(null, OrderDeliveryCardKt.previewOrderDelivery(), null, OrderClickAndCollectCardKt.fakeOrderClickAndCollectUiModel(composer, 0), null, false, "538 Loyalty points earned", new OrderReference("123456789", "Order Reference: 123456789", "Order Reference: 123456789"), null, null, true, null, false, null, true, false, false, "You opted out of substitutions for this product.", null, 375605, null);
            OrderAgainTabUiModel orderAgainTabUiModel = new OrderAgainTabUiModel(CollectionsKt.emptyList(), true);
            ProductCardHandler productCardHandler = ProductCardHandler.INSTANCE;
            ProductCardImpl productCard = OrderDetailsParentKt.previewProductCard();
            AdvertisementGridMapper gridMapper = OrderDetailsParentKt.previewGridMapper();
            float screenWidth = androidx.compose.ui.unit.h.g(((Configuration) composer.p(z1.g())).screenWidthDp);
            SubstitutionCardUiModel substitutionCardUiModel = SubstitutionCardUiModel.Companion.preview();
            // Same check-then-store block as in the other sample, repeated once per callback in
            // the order they are passed below.
            Object cachedOrderStatusChanged = composer.E();
            r.a companion = r.a_5;
            if (cachedOrderStatusChanged == companion.a()) {
                cachedOrderStatusChanged = (Function1) tab -> onOrderStatusChanged((OrderDetailsTab) tab);
                composer.v(cachedOrderStatusChanged);
            }
            Function1 orderStatusChangedCallback = (Function1) cachedOrderStatusChanged;
            Object cachedRetryClick = composer.E();
            if (cachedRetryClick == companion.a()) {
                cachedRetryClick = (Function0) () -> onRetryClick();
                composer.v(cachedRetryClick);
            }
            Function0 retryClickCallback = (Function0) cachedRetryClick;
            Object cachedSubstitutionToggled = composer.E();
            if (cachedSubstitutionToggled == companion.a()) {
                cachedSubstitutionToggled = (Function2) (item, checked) -> onSubstitutionToggled(item, (boolean) checked);
                composer.v(cachedSubstitutionToggled);
            }
            Function2 substitutionToggledCallback = (Function2) cachedSubstitutionToggled;
            Object cachedOptOutToggled = composer.E();
            if (cachedOptOutToggled == companion.a()) {
                cachedOptOutToggled = (Function2) (item, checked) -> onOptOutToggled(item, (boolean) checked);
                composer.v(cachedOptOutToggled);
            }
            Function2 optOutToggledCallback = (Function2) cachedOptOutToggled;
            Object cachedAddToBasketClick = composer.E();
            if (cachedAddToBasketClick == companion.a()) {
                cachedAddToBasketClick = (Function0) () -> onAddToBasketClick();
                composer.v(cachedAddToBasketClick);
            }
            Function0 addToBasketClickCallback = (Function0) cachedAddToBasketClick;
            Object cachedRemoveClick = composer.E();
            if (cachedRemoveClick == companion.a()) {
                cachedRemoveClick = (Function0) () -> onRemoveClick();
                composer.v(cachedRemoveClick);
            }
            Function0 removeClickCallback = (Function0) cachedRemoveClick;
            Object cachedViewDetailsClick = composer.E();
            if (cachedViewDetailsClick == companion.a()) {
                cachedViewDetailsClick = (Function0) () -> onViewDetailsClick();
                composer.v(cachedViewDetailsClick);
            }
            Function0 viewDetailsClickCallback = (Function0) cachedViewDetailsClick;
            Object cachedContactClick = composer.E();
            if (cachedContactClick == companion.a()) {
                cachedContactClick = (Function0) () -> onContactClick();
                composer.v(cachedContactClick);
            }
            Function0 contactClickCallback = (Function0) cachedContactClick;
            Object cachedRefundStatusClick = composer.E();
            if (cachedRefundStatusClick == companion.a()) {
                // The argument is cast to RefundDetails before onRefundStatusClick receives it.
                cachedRefundStatusClick = (Function1) refundDetails -> onRefundStatusClick((RefundDetails) refundDetails);
                composer.v(cachedRefundStatusClick);
            }
            Function1 refundStatusClickCallback = (Function1) cachedRefundStatusClick;
            Object cachedRefundEvent = composer.E();
            if (cachedRefundEvent == companion.a()) {
                // As with the product event, the position is unboxed when invokeTrackRefundEvent
                // is called, so a null position throws NullPointerException.
                cachedRefundEvent = (Function4) (productUuid, position, listData, sourceType) -> invokeTrackRefundEvent((String) productUuid,
                        (Integer) position, (AnalyticsProductListData) listData, (DetailsSourceType) sourceType);
                composer.v(cachedRefundEvent);
            }
            Function4 refundEventCallback = (Function4) cachedRefundEvent;
            Object cachedSwitchChanged = composer.E();
            if (cachedSwitchChanged == companion.a()) {
                cachedSwitchChanged = (Function2) (item, checked) -> onSwitchChanged(item, (boolean) checked);
                composer.v(cachedSwitchChanged);
            }
            Function2 switchChangedCallback = (Function2) cachedSwitchChanged;
            Object cachedMoreClick = composer.E();
            if (cachedMoreClick == companion.a()) {
                cachedMoreClick = (Function0) () -> onMoreClick();
                composer.v(cachedMoreClick);
            }
            Function0 moreClickCallback = (Function0) cachedMoreClick;
            Object cachedInfoClick = composer.E();
            if (cachedInfoClick == companion.a()) {
                cachedInfoClick = (Function0) () -> onInfoClick();
                composer.v(cachedInfoClick);
            }
            Function0 infoClickCallback = (Function0) cachedInfoClick;
            Object cachedLinkClick = composer.E();
            if (cachedLinkClick == companion.a()) {
                cachedLinkClick = (Function0) () -> onLinkClick();
                composer.v(cachedLinkClick);
            }
            Function0 linkClickCallback = (Function0) cachedLinkClick;
            Object cachedItemSelected = composer.E();
            if (cachedItemSelected == companion.a()) {
                // The selected item stays an Object with no cast.
                cachedItemSelected = (Function1) item -> onItemSelected(item);
                composer.v(cachedItemSelected);
            }
            Function1 itemSelectedCallback = (Function1) cachedItemSelected;
            Object cachedReorderClick = composer.E();
            if (cachedReorderClick == companion.a()) {
                cachedReorderClick = (Function0) () -> onReorderClick();
                composer.v(cachedReorderClick);
            }
            Function0 reorderClickCallback = (Function0) cachedReorderClick;
            Object cachedTextChanged = composer.E();
            if (cachedTextChanged == companion.a()) {
                cachedTextChanged = (Function1) text -> onTextChanged((String) text);
                composer.v(cachedTextChanged);
            }
            Function1 textChangedCallback = (Function1) cachedTextChanged;
            Object cachedCloseClick = composer.E();
            if (cachedCloseClick == companion.a()) {
                cachedCloseClick = (Function0) () -> onCloseClick();
                composer.v(cachedCloseClick);
            }
            Function0 closeClickCallback = (Function0) cachedCloseClick;
            Object cachedHelpClick = composer.E();
            if (cachedHelpClick == companion.a()) {
                // Like the other sample's last block, this callback is cast directly inside the
                // call.
                cachedHelpClick = (Function0) () -> onHelpClick();
                composer.v(cachedHelpClick);
            }
            // Same argument layout as the other sample's call: 34 arguments before the composer,
            // with this method's OrderDetailsTabUiModel as the eighteenth and null fifth and
            // thirtieth; only the second integer word differs, adding
            // OrderDetailsTabUiModel.$stable << 21.
            OrderDetailsContentKt.orderDetailsContent(entries, orderDetailsTab, orderDetailsHeader, bannerUiModel, null, contentBlockUiModel,
                    orderStatusChangedCallback, retryClickCallback, substitutionToggledCallback, optOutToggledCallback,
                    addToBasketClickCallback, removeClickCallback, viewDetailsClickCallback, contactClickCallback,
                    refundStatusClickCallback, refundEventCallback, switchChangedCallback, orderDetailsTabUiModel,
                    orderAgainTabUiModel, productCardHandler, productCard, moreClickCallback, gridMapper, infoClickCallback,
                    linkClickCallback, itemSelectedCallback, reorderClickCallback, screenWidth, false, null,
                    textChangedCallback, substitutionCardUiModel, closeClickCallback, (Function0) cachedHelpClick, composer,
                    OrderDetailsHeader.$stable << 6 | 0x36d86030
                    | BannerUiModel.$stable << 9
                    | ContentBlockUiModel.$stable << 15,
                    OrderDetailsTabUiModel.$stable << 21 | 0x301b6db6 | OrderAgainTabUiModel.$stable << 24,
                    0x1b6c30 | ProductCardImpl.$stable | AdvertisementGridMapper.$stable << 6, SubstitutionCardUiModel.$stable << 3 | 0xd86, 805306368, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            // Skips the body, so fakeOrderClickAndCollectUiModel is not called on this path.
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * No composer.r gate; the theme's content spacing is applied to androidx.compose.ui.r.M0
     * through a4.i and the result handed to d4.a.
     */
    public static Unit dividerPreview(Object scope, r composer, int changed) {
        if (t.j()) {
            t.m(1881207541, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$OrderDetailsContentKt.lambda$1881207541.<anonymous> (OrderDetailsContent.kt:153)");
        }
        d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getContentSpacing()), composer, 0);
        if (t.j()) {
            t.l();
        }
        return Unit.INSTANCE;
    }

    /**
     * Callback targets start here; each one ignores its arguments and returns Unit.INSTANCE, so
     * events raised from the samples have no effect. This one and onReloadClick serve
     * orderDetailsWithProductsPreview.
     */
    public static final Unit onOrderTypeSelected(OrderDetailsTab it) {
        return Unit.INSTANCE;
    }

    public static final Unit onReloadClick() {
        return Unit.INSTANCE;
    }

    /**
     * From here through onSwitchChanged, the methods serve orderDetailsContentPreview.
     */
    public static final Unit onOrderStatusChanged(OrderDetailsTab orderDetailsTab) {
        return Unit.INSTANCE;
    }

    public static final Unit onRetryClick() {
        return Unit.INSTANCE;
    }

    /**
     * The item is typed Object because the lambda passes it uncast; the boolean was already
     * unboxed by the caller.
     */
    public static final Unit onSubstitutionToggled(Object item, boolean checked) {
        return Unit.INSTANCE;
    }

    public static final Unit onOptOutToggled(Object item, boolean checked) {
        return Unit.INSTANCE;
    }

    public static final Unit onAddToBasketClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onRemoveClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onViewDetailsClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onContactClick() {
        return Unit.INSTANCE;
    }

    /**
     * Receives the cast RefundDetails and discards it; a null value reaches here without error
     * since it is not read.
     */
    public static final Unit onRefundStatusClick(RefundDetails refundDetails) {
        return Unit.INSTANCE;
    }

    public static final Unit onSwitchChanged(Object item, boolean checked) {
        return Unit.INSTANCE;
    }

    /**
     * From here through trackProductEvent, the methods serve orderDetailsWithProductsPreview.
     */
    public static final Unit onCheckedChange(Object item, boolean checked) {
        return Unit.INSTANCE;
    }

    public static final Unit onSubmitClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onCancelClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onRateClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onItemRemoved(Object item) {
        return Unit.INSTANCE;
    }

    public static final Unit onShareClick() {
        return Unit.INSTANCE;
    }

    /**
     * The query string is not read, so null is accepted.
     */
    public static final Unit onQueryChanged(String query) {
        return Unit.INSTANCE;
    }

    public static final Unit onSaveClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onOpenMapClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onFavouriteToggled(Object item, boolean checked) {
        return Unit.INSTANCE;
    }

    public static final Unit onNotificationToggled(Object item, boolean checked) {
        return Unit.INSTANCE;
    }

    public static final Unit onRefreshClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onDeleteClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onBackClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onDismissClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onRefundInfoClick(RefundDetails refundDetails) {
        return Unit.INSTANCE;
    }

    // Unboxes the position argument of the four-argument callback.
    public static Unit invokeTrackProductEvent(String productUuid, int position, AnalyticsProductListData analyticsProductListData, DetailsSourceType detailsSourceType) {
        // Forwards all four values unchanged; a null position has already thrown during unboxing
        // in the calling lambda.
        return trackProductEvent(productUuid, position, analyticsProductListData, detailsSourceType);
    }

    /**
     * Returns Unit.INSTANCE without reading any argument, so nothing is tracked from the samples.
     */
    public static final Unit trackProductEvent(String productUuid, int position, AnalyticsProductListData analyticsProductListData, DetailsSourceType detailsSourceType) {
        return Unit.INSTANCE;
    }

    /**
     * From here to the end of the class, the methods serve orderDetailsContentPreview.
     */
    public static final Unit onMoreClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onInfoClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onLinkClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onItemSelected(Object it) {
        return Unit.INSTANCE;
    }

    public static final Unit onReorderClick() {
        return Unit.INSTANCE;
    }

    /**
     * The text argument is not read, so null is accepted.
     */
    public static final Unit onTextChanged(String text) {
        return Unit.INSTANCE;
    }

    public static final Unit onCloseClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onHelpClick() {
        return Unit.INSTANCE;
    }

    // Unboxes the position argument of the four-argument callback.
    public static Unit invokeTrackRefundEvent(String productUuid, int position, AnalyticsProductListData analyticsProductListData, DetailsSourceType detailsSourceType) {
        // Forwards unchanged, like invokeTrackProductEvent; a null position has already failed
        // during unboxing.
        return trackRefundEvent(productUuid, position, analyticsProductListData, detailsSourceType);
    }

    /**
     * Same shape as trackProductEvent: returns Unit.INSTANCE without reading any of the four
     * arguments.
     */
    public static final Unit trackRefundEvent(String str, int position, AnalyticsProductListData analyticsProductListData, DetailsSourceType detailsSourceType) {
        return Unit.INSTANCE;
    }
}
