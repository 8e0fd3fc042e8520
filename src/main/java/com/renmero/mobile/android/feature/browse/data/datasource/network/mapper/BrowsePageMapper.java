/*
 * Builds two catalog page models from one CatalogPageDtoV4 response. toPage and toPageSummary
 * share the same steps. First the filters are mapped and passed, with the product groups, to
 * CategoryListMerger.combineCategories. Then the name, sort options, links, event, breadcrumbs and
 * shop-in-shop entry are mapped by the injected mappers. toPage flattens the merged clusters into
 * one product list plus a parallel list of cluster types. toPageSummary keeps the clusters whole
 * and takes its id from the event.
 */
package com.renmero.mobile.android.feature.browse.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryData;
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryDataV4;
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryEvent;
import com.renmero.mobile.android.core.common.domain.model.product.Cluster;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage;
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.BreadcrumbDto;
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.CatalogPageDtoV4;
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.EventDto;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CategoryListMerger;
import com.renmero.mobile.android.lib.filters.data.FilterQueryBuilder;
import com.renmero.mobile.android.lib.filters.data.ProductFilterMapper;
import com.renmero.mobile.android.lib.shopinshop.data.datasource.network.mapper.ShopInShopDtoMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class BrowsePageMapper {

    public final BrowseMapper browseMapper;
    /**
     * This package's breadcrumb mapper; the lib-level class with the same simple name is held in
     * sectionMapper.
     */
    public final CategoryMapper categoryMapper;
    /**
     * Merges product groups with the mapped filters into clusters.
     */
    public final CategoryListMerger itemMapper;
    public final FilterQueryBuilder filterMapper;
    public final ProductFilterMapper filterListMapper;
    public final ShopInShopDtoMapper shopInShopMapper;
    /**
     * Maps the page's links list.
     */
    public final com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CategoryMapper sectionMapper;

    public static final int MAPPER_FLAGS;

    static {
        MAPPER_FLAGS = com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CategoryMapper.STABILITY | CategoryMapper.DEFAULT_VALUE | ProductFilterMapper.DEFAULT_VALUE | FilterQueryBuilder.DEFAULT_VALUE | BrowseMapper.DEFAULT_INDEX;
    }

    @Inject
    public BrowsePageMapper(com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CategoryMapper sectionMapper, BrowseMapper browseMapper, ShopInShopDtoMapper shopInShopMapper, FilterQueryBuilder filterMapper, ProductFilterMapper filterListMapper, CategoryMapper categoryMapper, CategoryListMerger itemMapper) {
        // getClass() throws NullPointerException on a null argument, so a missing dependency fails
        // here rather than at the first mapping.
        sectionMapper.getClass();
        browseMapper.getClass();
        shopInShopMapper.getClass();
        filterMapper.getClass();
        filterListMapper.getClass();
        categoryMapper.getClass();
        itemMapper.getClass();
        this.sectionMapper = sectionMapper;
        this.browseMapper = browseMapper;
        this.shopInShopMapper = shopInShopMapper;
        this.filterMapper = filterMapper;
        this.filterListMapper = filterListMapper;
        this.categoryMapper = categoryMapper;
        this.itemMapper = itemMapper;
    }

    public final CategoryData toPage(CatalogPageDtoV4 catalogPageDtoV4) {
        List breadcrumbList;
        // A null page fails here with NullPointerException.
        catalogPageDtoV4.getClass();
        CategoryListMerger categoryListMerger = this.itemMapper;
        List productGroups = catalogPageDtoV4.getProductGroups();
        // A null product group list is swapped for CollectionsKt.emptyList(), so combineCategories still runs and
        // missed promotions are still merged.
        if (productGroups == null) {
            productGroups = CollectionsKt.emptyList();
        }
        // Filters are mapped before merging because combineCategories needs them, and the same
        // list is stored on the result.
        List filters = this.filterMapper.toFilterList(catalogPageDtoV4.getFilters());
        List categories = categoryListMerger.combineCategories(productGroups, filters);
        String name = catalogPageDtoV4.getName();
        String retailerCategoryId = catalogPageDtoV4.getRetailerCategoryId();
        // Despite its name, mapFilters maps the sort options here.
        List sortOptions = this.filterListMapper.mapFilters(catalogPageDtoV4.getSortOptions());
        Iterable iterable = categories;
        ArrayList products = new ArrayList();
        Iterator it = iterable.iterator();
        // Flattens every cluster's products into one list in cluster order. For example, clusters
        // holding 3 and 2 products give a list of 5.
        while (it.hasNext()) {
            CollectionsKt.addAll(products, ((Cluster) it.next()).getProducts());
        }
        // Mask 2 leaves the second parameter at its default, so the null passed in that slot is
        // ignored.
        List links = com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CategoryMapper.mapCategories$default(this.sectionMapper, catalogPageDtoV4.getLinks(), null, 2, null);
        int totalProducts = catalogPageDtoV4.getTotalProducts();
        String nextPageToken = catalogPageDtoV4.getNextPageToken();
        // toBrowse returns null when the page has no event.
        CategoryEvent browse = this.browseMapper.toBrowse(catalogPageDtoV4.getEvent());
        List<BreadcrumbDto> breadcrumbs = catalogPageDtoV4.getBreadcrumbs();
        // Unlike sub-categories, missing breadcrumbs stay null instead of becoming an empty list.
        if (breadcrumbs != null) {
            Iterable iterable2 = breadcrumbs;
            breadcrumbList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            Iterator it2 = iterable2.iterator();
            while (it2.hasNext()) {
                breadcrumbList.add(this.categoryMapper.map((BreadcrumbDto) it2.next()));
            }
        } else {
            breadcrumbList = null;
        }
        // Both page methods map the shop-in-shop entry with the flag set to false.
        ShopInShopPage shopInShopPage = this.shopInShopMapper.mapSisEntry(catalogPageDtoV4.getCategorySis(), false);
        // Holds one type per cluster, in cluster order. The two clusters above give a types list
        // of 2, even though products holds 5.
        ArrayList types = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it3 = iterable.iterator();
        while (it3.hasNext()) {
            types.add(((Cluster) it3.next()).getType());
        }
        // The id slot is always null here, while toPageSummary fills it from the event.
        return new CategoryData(null, name, retailerCategoryId, breadcrumbList, sortOptions, filters, false, products, links, totalProducts, nextPageToken, browse, shopInShopPage, types);
    }

    /**
     * Runs the same merge as toPage but returns the clusters themselves rather than flattened
     * products, and keeps no separate types list.
     */
    public final CategoryDataV4 toPageSummary(CatalogPageDtoV4 catalogPageDtoV4) {
        List breadcrumbList;
        catalogPageDtoV4.getClass();
        CategoryListMerger categoryListMerger = this.itemMapper;
        List productGroups = catalogPageDtoV4.getProductGroups();
        if (productGroups == null) {
            productGroups = CollectionsKt.emptyList();
        }
        List filters = this.filterMapper.toFilterList(catalogPageDtoV4.getFilters());
        List categories = categoryListMerger.combineCategories(productGroups, filters);
        EventDto event = catalogPageDtoV4.getEvent();
        // A page without an event yields a null id.
        String id = event != null ? event.getEventId() : null;
        String name = catalogPageDtoV4.getName();
        String retailerCategoryId = catalogPageDtoV4.getRetailerCategoryId();
        List sortOptions = this.filterListMapper.mapFilters(catalogPageDtoV4.getSortOptions());
        List links = com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CategoryMapper.mapCategories$default(this.sectionMapper, catalogPageDtoV4.getLinks(), null, 2, null);
        int totalProducts = catalogPageDtoV4.getTotalProducts();
        String nextPageToken = catalogPageDtoV4.getNextPageToken();
        CategoryEvent browse = this.browseMapper.toBrowse(catalogPageDtoV4.getEvent());
        List<BreadcrumbDto> breadcrumbs = catalogPageDtoV4.getBreadcrumbs();
        if (breadcrumbs != null) {
            Iterable iterable = breadcrumbs;
            breadcrumbList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                breadcrumbList.add(this.categoryMapper.map((BreadcrumbDto) it.next()));
            }
        } else {
            breadcrumbList = null;
        }
        // Built from the same values as toPage, apart from the id and the unflattened clusters.
        return new CategoryDataV4(id, name, retailerCategoryId, breadcrumbList, sortOptions, filters, false, categories, links, totalProducts, nextPageToken, browse, this.shopInShopMapper.mapSisEntry(catalogPageDtoV4.getCategorySis(), false));
    }
}
