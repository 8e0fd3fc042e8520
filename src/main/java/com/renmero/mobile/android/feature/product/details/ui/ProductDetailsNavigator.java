package com.renmero.mobile.android.feature.product.details.ui;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans;
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsUiEvent;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


/**
 * Navigation actions of the product details screen.
 */
public interface ProductDetailsNavigator {

    /**
     * Shows instalments details.
     *
     * @param fragmentManager Fragment manager of parent.
     * @param financingPlans  Details of financing plans.
     */
    void showInstalmentsDetails(FragmentManager fragmentManager, FinancingPlans financingPlans);

    /**
     * Shows the shopping lists dialog for a product.
     *
     * @param fragmentManager Fragment manager of parent.
     * @param event           Click event that holds the product and analytics data.
     */
    void showBopInfoDialog(FragmentManager fragmentManager, ProductDetailsUiEvent.ListClickedEvent event);

    /**
     * Open promotion.
     *
     * @param parentActivity Activity of parent.
     * @param event          Click event that holds the promotion data.
     */
    void openPromotion(Activity parentActivity, ProductDetailsUiEvent.PromotionClickedEvent event);

    /**
     * Go to the login screen.
     *
     * @param parentActivity Activity of parent.
     * @param onSuccess      Action passed on to the login flow.
     */
    void goToLogin(Activity parentActivity, Function0 onSuccess);

    /**
     * Close configurable BOP.
     *
     * @param parentActivity Activity of parent.
     */
    void dismissConfigurableBop(AppCompatActivity parentActivity);

    /**
     * Opens the target of a clicked content block.
     *
     * @param parentActivity Activity of parent.
     * @param event          Click event that holds the content block data.
     */
    void openInstalmentsBottomSheet(Activity parentActivity, ProductDetailsUiEvent.ContentBlockClickedEvent event);

    /**
     * Show regulars dialog.
     *
     * @param parentActivity      Activity of parent.
     * @param currentBasketIndex  Id passed on to the regulars dialog.
     * @param event               Click event that holds all required data for showing the regular dialog.
     * @param onProductAddSuccess Successful product add callback.
     */
    void showRegularsDialog(
        AppCompatActivity parentActivity,
        UUID currentBasketIndex,
        ProductDetailsUiEvent.AddToRegularsClickedEvent event,
        Function1 onProductAddSuccess
    );

    /**
     * Handles the action of a clicked banner.
     *
     * @param parentActivity Activity of parent.
     * @param event          Click event that holds the banner action.
     */
    void openBrandPage(Activity parentActivity, ProductDetailsUiEvent.BannerClickedEvent event);

    /**
     * Show pharmacy badge info.
     *
     * @param parentActivity Activity of parent.
     * @param productId      The id of product to show badge info for.
     */
    void showPharmacyBadgeInfo(UUID productId, Activity parentActivity);

    /**
     * Close configurable BOP with result.
     *
     * @param parentActivity Activity of parent.
     * @param event          Click event that holds selected product data.
     */
    void dismissConfigurableBopWithResult(
        AppCompatActivity parentActivity,
        ProductDetailsUiEvent.CustomButtonClickedEvent event
    );

    /**
     * Shares text with other apps.
     *
     * @param parentActivity Activity of parent.
     * @param productUrl     Product url.
     */
    void shareText(Activity parentActivity, String productUrl);

    /**
     * Opens Browse Products screen.
     *
     * @param parentActivity Activity of parent.
     * @param event          Click event that holds the brand.
     */
    void openBrowseProducts(Activity parentActivity, ProductDetailsUiEvent.BrandClickEvent event);

    /**
     * Calls goToLogin, leaving out the arguments marked as defaulted in the mask;
     * super calls are reported as unsupported.
     */
    static void goToLoginWithDefaults(ProductDetailsNavigator navigator, Activity parentActivity, Function0 onSuccess, int mask, Object superMarker) {
        // Only a null superMarker leads to goToLogin. Any other value ends in the call below, and
        // login never starts.
        if (superMarker == null) {
            // Bit 2 of mask marks onSuccess as defaulted, so login starts with a null callback
            // even when onSuccess is set. For example, mask 2 drops the callback and mask 0 keeps
            // it; other bits are ignored.
            navigator.goToLogin(parentActivity, (mask & 2) != 0 ? null : onSuccess);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: goToLogin");
    }
}
