/*
 * Contract that the home screen UI implements, combining advertisement, listener, recipe and
 * view-action callbacks with its own methods. Presentation code hides content, errors and loading,
 * and shows content, errors, empty states and data through the show methods. User events and
 * lifecycle callbacks such as onStart and onStop arrive through the on... methods.
 */
package com.renmero.mobile.android.feature.home.ui;

import com.renmero.mobile.android.core.analytics.events.CardImpressionInfo;
import com.renmero.mobile.android.core.grid.model.GridModelMarker;
import com.renmero.mobile.android.feature.home.domain.model.HomeCategoryItem;
import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState;
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock;

import java.util.List;

public interface HomeView extends AdvertisementCallbacks, HomeListener, HomeRecipeActions, HomeViewActions {
    void clearSearch();

    void hideContent();

    void hideError();

    void hideLoading();

    void onBack();

    void onFilterSelected(HomeUiState.HomeNavigationTarget homeNavigationTarget);

    void onRetry();

    void onStart();

    void onStop();

    void refresh();

    void scrollToTop();

    /**
     * showBanner and showSnackbar take the same four parameters, and the third is a boxed Boolean
     * that may be null.
     */
    void showBanner(String str, String str2, Boolean bool, String str3);

    void showContent();

    void showContentBlock(ContentBlock contentBlock);

    void showEmptyState();

    void showError();

    void showGridItem(int position, GridModelMarker gridModelMarker);

    void showHomeData(HomeCategoryItem homeCategoryItem);

    void showMessage(String str);

    void showOfferDetails(CardImpressionInfo cardImpressionInfo);

    void showProducts(List list);

    void showSnackbar(String str, String str2, Boolean bool, String str3);

    /**
     * Takes the tab together with a selected flag, not a tab index.
     */
    void updateTab(HomeUiState.ProductFilter.Tab tab, boolean selected);

    void showCarousels(List list);

    void onBookADeliveryClick();

    void onContentBlockClick(ContentBlock contentBlock);

    /**
     * The URI arrives as the raw string, not parsed.
     */
    void onRedirectToExternalUri(String uri);

    void onHorizontalBannerStateUpdate(HorizontalBannerState horizontalBannerState);

    void onRecordLegalFooterImpression();

    void onLegalFooterExpandToggle();

    void onSeeAllProductsOnOfferClick();

    void onSeeAllRecipesClick();

    void onPharmacyBadgeClick();

    void onPropositionSelectorClosed();

    /**
     * A global navigation bar item came into view, at its list position.
     */
    void onGlobalNavBarImpression(HomeCategoryItem homeCategoryItem);
}
