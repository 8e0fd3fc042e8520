/*
 * Turns a quick cart and the product that failed to be added into the FailureViewState shown on
 * the failure screen. mapFailure takes the description, image ids and tax codes from the product
 * item, and the quantity and price from the cart model. It delegates image URLs to NetworkUtils,
 * price text to MoneyFormatter and tax codes to ProductSummaryMapper.
 */
package com.renmero.mobile.android.feature.quickadd.ui.failure;

import javax.inject.Inject;
import android.content.res.Resources;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.lib.common.network.NetworkUtils;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.lib.product.ui.mapper.ProductSummaryMapper;
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickAddProductItem;
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickCartUIModel;

import java.util.List;

import org.joda.money.Money;

public final class QuickAddFailureMapper {
    public final Resources resources;
    public final UrlBuilder networkInfo;
    public final MoneyFormatter priceFormatter;
    public final ProductSummaryMapper productMapper;

    @Inject
    public QuickAddFailureMapper(Resources resources, UrlBuilder networkInfo, MoneyFormatter priceFormatter, ProductSummaryMapper productMapper) {
        this.resources = resources;
        this.networkInfo = networkInfo;
        this.priceFormatter = priceFormatter;
        this.productMapper = productMapper;
    }

    /**
     * mapFailure calls this only with a non-null price.
     */
    public final String formatPrice(Money price) {
        return this.priceFormatter.formatMoneyAsDecimal(price);
    }

    // Builds the product image URL at the configured image size, or "" when none is available.
    public final String formatItems(List list) {
        // The size is the DimenIds.productImageSize resource converted to pixels by
        // getDimensionPixelSize, so the requested image matches the screen density.
        String imageUrl = NetworkUtils.mapFirst(list, this.networkInfo, this.resources.getDimensionPixelSize(DimenIds.productImageSize));
        return imageUrl == null ? "" : imageUrl;
    }

    public final FailureViewState mapFailure(QuickCartUIModel quickCartUIModel, QuickAddProductItem quickAddProductItem) {
        String description = quickAddProductItem.getDescription();
        // Quantity and price come from the cart model, not from the product item, so they reflect
        // the cart that failed.
        int productQuantity = quickCartUIModel.getProductQuantity();
        String formatItems = formatItems(quickAddProductItem.getImageIds());
        Money productPrice = quickCartUIModel.getProductPrice();
        // A missing price, or a formatter result of null, becomes an empty string. As a result the
        // view state holds text for the price.
        String formatPrice = productPrice != null ? formatPrice(productPrice) : null;
        if (formatPrice == null) {
            formatPrice = "";
        }
        return new FailureViewState(description, formatItems, formatPrice, this.productMapper.mapSummary(quickAddProductItem.getTaxCodes()), productQuantity);
    }
}
