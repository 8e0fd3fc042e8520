/*
 * Converts an NL search response into one SubqueryResult per returned item, keeping the response
 * order. Each result pairs the item's search term with its products, passed through
 * ProductItemMapper.mapProducts.
 */
package com.renmero.mobile.android.feature.search.nlsearch.data;

import com.renmero.mobile.android.feature.search.nlsearch.domain.SubqueryResult;
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NLSearchResultMapper {

    public final ProductItemMapper productMapper;

    @javax.inject.Inject
    public NLSearchResultMapper(ProductItemMapper productMapper) {
        this.productMapper = productMapper;
    }

    public final List<SubqueryResult> toSearchItems(NLSearchResultDto dto) {
        Iterable<NLSearchResultItemDto> items = (Iterable<NLSearchResultItemDto>) dto.getSearchNaturalLanguage();
        // collectionSizeOrDefault presizes the list to the item count, or to 10 when the source is
        // not a Collection.
        ArrayList<SubqueryResult> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (NLSearchResultItemDto item : items) {
            results.add(new SubqueryResult(item.getSearchTerm(), this.productMapper.mapProducts(item.getProducts(), null, CollectionsKt.emptyList())));
        }
        return results;
    }
}
