/*
 * Carries out product details navigation by handing each action to one of eight injected helpers
 * or to the given activity. Methods null-check their arguments with getClass() first, so a null
 * throws NullPointerException before anything is shown. The exceptions are showPharmacyBadgeInfo,
 * the goToLogin callback and the regulars basket id. Both configurable dismissals post a fragment
 * result under CONFIGURABLE_BOP_REQUEST_KEY on the activity's support fragment manager and then
 * trigger the back-press dispatcher. The regulars flow sends the picker result through
 * handleRegularsResult.
 */
package com.renmero.mobile.android.feature.product.details.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import app.core.si;

import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.analytics.events.PageViewEvent;
import com.renmero.mobile.android.core.common.domain.model.Filter;
import com.renmero.mobile.android.core.common.domain.model.FilterGroup;
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsUiEvent;
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler;
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler;
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsParams;
import com.renmero.mobile.android.lib.instalmentsbop.navigation.InstalmentsNavigator;
import com.renmero.mobile.android.lib.promotion.navigation.PromotionDetailsParams;
import com.renmero.mobile.android.lib.regulars.ProductPicker;
import com.renmero.mobile.android.lib.shoppinglists.ShoppingListsNavigator;

import java.util.List;
import java.util.UUID;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Class which handles navigation from the product details screen.
 */
public final class ProductDetailsNavigatorImpl implements ProductDetailsNavigator {

    public static final int LAYOUT_ID = AdvertisementActionHandler.DEFAULT_FLAGS;

    public final Navigator navigator;

    public final AuthLoginHandler authManager;

    public final ProductPicker regularsManager;

    public final DeepLinkLauncher util;

    public final ShoppingListsNavigator navigationLauncher;

    public final PharmacyBadgeController pharmacyBadgeHandler;

    public final AdvertisementActionHandler advertisementHandler;

    public final InstalmentsNavigator instalmentsNavigator;

    /**
     * Used as both the first and the second argument of the filter group built in
     * openBrowseProducts.
     */
    public final String brandsFilter = "brands";

    /**
     * Each dependency is null-checked before assignment, so a null binding fails here with
     * NullPointerException rather than at the first navigation.
     */
    @javax.inject.Inject
    public ProductDetailsNavigatorImpl(
            Navigator navigator,
            AuthLoginHandler authManager,
            ProductPicker regularsManager,
            DeepLinkLauncher util,
            ShoppingListsNavigator navigationLauncher,
            PharmacyBadgeController pharmacyBadgeHandler,
            AdvertisementActionHandler advertisementHandler,
            InstalmentsNavigator instalmentsNavigator
    ) {
        navigator.getClass();
        authManager.getClass();
        regularsManager.getClass();
        util.getClass();
        navigationLauncher.getClass();
        pharmacyBadgeHandler.getClass();
        advertisementHandler.getClass();
        instalmentsNavigator.getClass();
        this.navigator = navigator;
        this.authManager = authManager;
        this.regularsManager = regularsManager;
        this.util = util;
        this.navigationLauncher = navigationLauncher;
        this.pharmacyBadgeHandler = pharmacyBadgeHandler;
        this.advertisementHandler = advertisementHandler;
        this.instalmentsNavigator = instalmentsNavigator;
    }

    // Forwards a regulars picker result to the callback; other results are reported.
    public static Unit handleRegularsResult(Function1 onProductAddSuccess, ProductPicker.PickerResult products) {
        products.getClass();
        // Only a Created result reaches the callback, with the created product's id. Any other
        // result calls si.a() and returns null instead of Unit.INSTANCE.
        if (products instanceof ProductPicker.PickerResult.Created) {
            onProductAddSuccess.invoke(((ProductPicker.PickerResult.Created) products).getProduct().getProductId());
            return Unit.INSTANCE;
        } else {
            si.a();
            return null;
        }
    }

    @Override
    public void showInstalmentsDetails(FragmentManager fragmentManager, FinancingPlans financingPlans) {
        fragmentManager.getClass();
        financingPlans.getClass();
        this.instalmentsNavigator.showInstalments(fragmentManager, financingPlans);
    }

    @Override
    public void showBopInfoDialog(FragmentManager fragmentManager, ProductDetailsUiEvent.ListClickedEvent listClickedEvent) {
        fragmentManager.getClass();
        listClickedEvent.getClass();
        // The shopping lists navigator receives the event's product item, analytics data and page
        // view id.
        this.navigationLauncher.show(fragmentManager, listClickedEvent.getProductItem(), listClickedEvent.getAnalyticsData(), listClickedEvent.getPageViewId());
    }

    @Override
    public void openPromotion(Activity parentActivity, ProductDetailsUiEvent.PromotionClickedEvent promotionClickedEvent) {
        parentActivity.getClass();
        promotionClickedEvent.getClass();
        // Only the activity, promotion id and promotion type are filled; the other four
        // PromotionDetailsParams arguments are null.
        this.navigator.navigate(new PromotionDetailsParams(parentActivity, null, promotionClickedEvent.getPromotionId(), promotionClickedEvent.getPromotionType(), null, null, null));
    }

    @Override
    public void goToLogin(Activity parentActivity, Function0 block) {
        parentActivity.getClass();
        // block is not null-checked. When goToLoginWithDefaults has bit 2 set in its mask, it
        // passes null here, and that null reaches startLogin as is.
        this.authManager.startLogin(parentActivity, block);
    }

    @Override
    public void dismissConfigurableBop(AppCompatActivity parentActivity) {
        parentActivity.getClass();
        // The bundle holds IS_DISMISSED_KEY = true. dismissConfigurableBopWithResult uses the same
        // request key with CONFIGURABLE_BOP_ARG_KEY and a product id, so a listener tells the two
        // apart by which key is present. The result is set before the back press is dispatched.
        parentActivity.getSupportFragmentManager().setFragmentResult("CONFIGURABLE_BOP_REQUEST_KEY", BundleKt.bundleOf(TuplesKt.to("IS_DISMISSED_KEY", Boolean.TRUE)));
        parentActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void openInstalmentsBottomSheet(Activity parentActivity, ProductDetailsUiEvent.ContentBlockClickedEvent contentBlockClickedEvent) {
        parentActivity.getClass();
        contentBlockClickedEvent.getClass();
        // The event's URI is launched as a deep link, tagged with the event's source id and the
        // CONTENT_BLOCK page view source.
        this.util.launchDeepLinkWithId(parentActivity, contentBlockClickedEvent.getUri(), contentBlockClickedEvent.getSourceEventId(), PageViewEvent.Source.CONTENT_BLOCK);
    }

    @Override
    public void showRegularsDialog(AppCompatActivity parentActivity, UUID currentBasketIndex, ProductDetailsUiEvent.AddToRegularsClickedEvent addToRegularsClickedEvent, Function1 onProductAddSuccess) {
        parentActivity.getClass();
        addToRegularsClickedEvent.getClass();
        onProductAddSuccess.getClass();
        ProductPicker picker = this.regularsManager;
        FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
        supportFragmentManager.getClass();
        // currentBasketIndex is passed unchecked, so it may be null. The picker opens on the
        // activity's support fragment manager and answers through handleRegularsResult, so
        // onProductAddSuccess runs only for a created entry.
        picker.show(supportFragmentManager, parentActivity, currentBasketIndex, addToRegularsClickedEvent.getAnalyticsData(), addToRegularsClickedEvent.getProductItem(), products -> handleRegularsResult(onProductAddSuccess, products));
    }

    @Override
    public void openBrandPage(Activity parentActivity, ProductDetailsUiEvent.BannerClickedEvent bannerClickedEvent) {
        parentActivity.getClass();
        bannerClickedEvent.getClass();
        // The banner's action is handed to the advertisement handler together with the activity.
        this.advertisementHandler.handleAction(parentActivity, bannerClickedEvent.getBannerAction());
    }

    @Override
    public void showPharmacyBadgeInfo(UUID productId, Activity parentActivity) {
        // Unlike the other methods, this one null-checks neither argument before delegating.
        this.pharmacyBadgeHandler.showBadge(productId, parentActivity);
    }

    @Override
    public void dismissConfigurableBopWithResult(AppCompatActivity parentActivity, ProductDetailsUiEvent.CustomButtonClickedEvent customButtonClickedEvent) {
        parentActivity.getClass();
        customButtonClickedEvent.getClass();
        parentActivity.getSupportFragmentManager().setFragmentResult("CONFIGURABLE_BOP_REQUEST_KEY", BundleKt.bundleOf(TuplesKt.to("CONFIGURABLE_BOP_ARG_KEY", customButtonClickedEvent.getProductId())));
        parentActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void shareText(Activity parentActivity, String productUrl) {
        parentActivity.getClass();
        productUrl.getClass();
        // The shared text is the product URL alone, sent as plain text through ACTION_SEND. The
        // chooser has an empty title and lets the user pick the receiving app.
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.TEXT", productUrl);
        parentActivity.startActivity(Intent.createChooser(shareIntent, ""));
    }

    @Override
    public void openBrowseProducts(Activity parentActivity, ProductDetailsUiEvent.BrandClickEvent brandClickEvent) {
        parentActivity.getClass();
        brandClickEvent.getClass();
        // One group, with the brands string as both of its first two arguments and true, holds one
        // filter that uses the brand string for both of its first two arguments and true.
        List filters = CollectionsKt.listOf(new FilterGroup(this.brandsFilter, this.brandsFilter, true, CollectionsKt.listOf(
                new Filter(brandClickEvent.getBrand(), brandClickEvent.getBrand(), true))));
        // The params carry the activity, an empty string, the brand filter list and
        // PageId.ALL_SHOP_PRODUCTS; every other argument is null or false.
        this.navigator.navigate(new BrowseItemsParams(null, parentActivity, "", null, null, null, null, null, false, null, filters, PageId.ALL_SHOP_PRODUCTS));
    }
}
