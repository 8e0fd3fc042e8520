package com.renmero.mobile.android.feature.home.ui;

import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState;
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock;

/**
 * User actions of the home screen that HomeView receives from its click and impression handlers.
 */
public interface HomeListener {
    void onBookADeliveryClick();

    void onContentBlockClick(ContentBlock contentBlock);

    void onRedirectToExternalUri(String uri);

    void onHorizontalBannerStateUpdate(HorizontalBannerState horizontalBannerState);

    void onRecordLegalFooterImpression();

    void onLegalFooterExpandToggle();

    void onSeeAllProductsOnOfferClick();

    void onPharmacyBadgeClick();

    void onPropositionSelectorClosed();

    void onSeeAllRecipesClick();
}
