/*
 * Builds the add-to-regulars sheet state from a product: its description, image URL, formatted
 * final price, tax summary and blur flag. The state starts at quantity 1 with weekly frequency.
 */
package com.renmero.mobile.android.feature.regulars.addtoregulars.ui;

import android.content.res.Resources;

import com.renmero.mobile.android.core.R;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.VisibilityChecks;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.lib.product.ui.mapper.ProductSummaryMapper;

import kotlin.collections.CollectionsKt;

public final class RegularsItemMapper {
    public final UrlBuilder imageUrlProvider;
    public final MoneyFormatter nameResolver;
    public final ProductSummaryMapper productMapper;
    public final Resources resources;

    @javax.inject.Inject
    public RegularsItemMapper(Resources resources, UrlBuilder imageUrlProvider, MoneyFormatter nameResolver, ProductSummaryMapper productMapper) {
        this.resources = resources;
        this.imageUrlProvider = imageUrlProvider;
        this.nameResolver = nameResolver;
        this.productMapper = productMapper;
    }

    public final AddToRegularsUiState map(ProductItem product) {
        String description = product.getDescription();
        // Only the first image id is used. An empty list gives null, and then no URL is built.
        String str = CollectionsKt.firstOrNull(product.getImageIds());
        // The image is requested at the pixel size of the _320sdp dimension resource.
        String buildUrl = str != null ? this.imageUrlProvider.buildUrl(str, this.resources.getDimensionPixelSize(R.dimen._320sdp)) : null;
        // Falls back to an empty string when there is no image or buildUrl returns null, so the
        // state never holds a null URL.
        if (buildUrl == null) {
            buildUrl = "";
        }
        // Positions 3–6 and 9 take the defaults of AddToRegularsUiState.
        return new AddToRegularsUiState(description, buildUrl, this.nameResolver.formatMoneyAsDecimal(product.getPrice().getFinalCost()), null, 1, com.renmero.mobile.android.feature.regulars.Frequency.Weekly, false, this.productMapper.mapSummary(product.getTaxCodes()), VisibilityChecks.isBlurredFop(product.getRestrictedVisibility()), false);
    }
}
