/*
 * Turns one catalog page DTO into the browse-domain CategoryData. Each part of the page goes
 * through its own injected mapper: sort options through ProductFilterMapper, filters through
 * FilterQueryBuilder, and products through ProductItemMapper. Each link tag becomes a Category
 * through toCategory. The class keeps no state other than the three mappers, so one instance can
 * map any number of pages.
 */
package com.renmero.mobile.android.feature.favorites.data.network;

import com.renmero.mobile.android.core.common.domain.model.browse.Category;
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryData;
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType;
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.CatalogPageDtoV3;
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.CatalogTagDto;
import com.renmero.mobile.android.lib.filters.data.FilterQueryBuilder;
import com.renmero.mobile.android.lib.filters.data.ProductFilterMapper;
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class FavoritesResponseMapper {
    // Compose stability flags of the injected mappers
    public static final int $stable = FilterQueryBuilder.$stable | ProductFilterMapper.DEFAULT_VALUE;
    public final ProductItemMapper productMapper;
    public final ProductFilterMapper filterMapper;
    public final FilterQueryBuilder filterRepository;

    @Inject
    public FavoritesResponseMapper(final ProductItemMapper productMapper, final ProductFilterMapper filterMapper, final FilterQueryBuilder filterRepository) {
        super();
        this.productMapper = productMapper;
        this.filterMapper = filterMapper;
        this.filterRepository = filterRepository;
    }

    /**
     * Builds the result in one pass over the DTO. Fields the page does not carry are passed as
     * null, false or an empty list, and the next-page token is copied unchanged.
     */
    public final CategoryData toBrowseModel(final CatalogPageDtoV3 catalogPageDtoV3) {
        final String name = catalogPageDtoV3.getName();
        final List sortOptions = this.filterMapper.mapFilters(catalogPageDtoV3.getSortOptions());
        final List filters = this.filterRepository.toFilterList(catalogPageDtoV3.getFilters());
        // The second argument is left null, and the page's missed promotions are handed to the
        // product mapper along with the items.
        final List items = this.productMapper.mapProducts(catalogPageDtoV3.getItems(), null, catalogPageDtoV3.getMissedPromotions());
        final String nextPageToken = catalogPageDtoV3.getNextPageToken();
        final Iterable links = (Iterable) catalogPageDtoV3.getLinks();
        // The list is sized to the number of links, or to 10 when the links are not a Collection.
        // The loop keeps the links' order, so the third link becomes the third category.
        final ArrayList categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(links, 10));
        for (final CatalogTagDto link : (Iterable<CatalogTagDto>) links) {
            categories.add(toCategory(link));
        }
        // Arguments are positional, so the order must match CategoryData's constructor exactly;
        // swapping two of the List arguments would still compile.
        return new CategoryData(null, name, null, null, sortOptions, filters, false, items, categories, catalogPageDtoV3.getTotalProducts(), nextPageToken, null, null, CollectionsKt.emptyList());
    }

    /**
     * Each tag becomes a DefaultCategory built from its location id, description, product and tag
     * counts, representative image and retailer category id, with one slot left null.
     */
    public final Category toCategory(final CatalogTagDto tag) {
        return new Category(tag.getLocationId(), tag.getDescription(), tag.getProductCount(), tag.getTagCount(), tag.getRepresentativeProductImageId(), null, tag.getRetailerCategoryId(), CategoryType.DefaultCategory);
    }
}
