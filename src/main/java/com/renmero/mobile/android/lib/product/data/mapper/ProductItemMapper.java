package com.renmero.mobile.android.lib.product.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.FeaturedProductCampaignDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderProductDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto;
import com.renmero.mobile.android.core.common.domain.model.BasketInfo;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;

import java.util.List;

import kotlin.collections.CollectionsKt;


public interface ProductItemMapper {
    /**
     * Builds one ProductItem from a ProductDto. Only productDto has no default in mapItemDefaults.
     */
    ProductItem mapItem(ProductDto productDto, String reservationId, List campaigns, FeaturedProductCampaignDto promotedCampaign, String cacheInvalidator);

    List mapProducts(List products, String reservationId, List campaigns);

    ProductItem mapProductDetails(OrderProductDto productDto, BasketInfo basketInfo, List campaigns);

    // Fills in the default arguments selected by mask before delegating to mapProducts
    static List mapProductsDefaults(ProductItemMapper mapper, List products, String reservationId, List campaigns, int mask, Object obj) {
        if (obj == null) {
            // Bit 2 makes reservationId null, and bit 4 makes campaigns CollectionsKt.emptyList(). products is always
            // passed through.
            return mapper.mapProducts(products, (mask & 2) != 0 ? null : reservationId, (mask & 4) != 0 ? CollectionsKt.emptyList() : campaigns);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: mapProducts");
    }

    // Fills in the default arguments selected by mask before delegating to mapItem
    static ProductItem mapItemDefaults(ProductItemMapper mapper, ProductDto productDto, String reservationId, List campaigns, FeaturedProductCampaignDto featuredProductCampaignDto, String cacheInvalidator, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: mapItem");
        }
        // Each mask bit covers one parameter. Example: mask 0x1C keeps reservationId, uses CollectionsKt.emptyList()
        // for campaigns, and sends null for the featured campaign and cacheInvalidator.
        String reservationId2 = (mask & 2) != 0 ? null : reservationId;
        List list = (mask & 4) != 0 ? CollectionsKt.emptyList() : campaigns;
        FeaturedProductCampaignDto featuredProductCampaignDto2 = (mask & 8) != 0 ? null : featuredProductCampaignDto;
        String cacheInvalidator2 = (mask & 16) != 0 ? null : cacheInvalidator;
        return mapper.mapItem(productDto, reservationId2, list, featuredProductCampaignDto2, cacheInvalidator2);
    }
}
