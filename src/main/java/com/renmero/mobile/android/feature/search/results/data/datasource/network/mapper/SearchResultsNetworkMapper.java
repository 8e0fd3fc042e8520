/*
 * Turns a CatalogPageDtoV4 network response into a SearchResult domain model. mapSearchResults
 * maps the query block, sort options, filters, product groups and links with the four injected
 * mappers. mapQueryInfo normalises the query, so the model always gets a non-null search term and
 * either a non-blank redirect id or null.
 */
package com.renmero.mobile.android.feature.search.results.data.datasource.network.mapper;

import com.renmero.mobile.android.feature.search.results.domain.model.SearchResult;
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.CatalogPageDtoV4;
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.QueryDto;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CategoryListMerger;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CategoryMapper;
import com.renmero.mobile.android.lib.filters.data.FilterQueryBuilder;
import com.renmero.mobile.android.lib.filters.data.ProductFilterMapper;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SearchResultsNetworkMapper {

   @javax.inject.Inject
   public SearchResultsNetworkMapper(final ProductFilterMapper filterMapper, final FilterQueryBuilder filterDataMapper, final CategoryListMerger productMapper, final CategoryMapper browseMapper) {
      this.filterMapper = filterMapper;
      this.filterDataMapper = filterDataMapper;
      this.productMapper = productMapper;
      this.browseMapper = browseMapper;
   }

   /**
    * Filters are mapped before the product groups because combineCategories receives the mapped
    * filter list, not the raw DTO filters. totalProducts and nextPageToken are copied across
    * without change.
    */
   public final SearchResult mapSearchResults(final CatalogPageDtoV4 catalogPage) {
      final SearchResult.Query query = mapQueryInfo(catalogPage.getQuery());
      final List sortOptions = filterMapper.mapFilters(catalogPage.getSortOptions());
      final List filters = filterDataMapper.toFilterList(catalogPage.getFilters());
      final int totalProducts = catalogPage.getTotalProducts();
      final List products = catalogPage.getProductGroups();
      // Null products become CollectionsKt.emptyList() before merging, so merge never receives null products. Clusters
      // are passed through unchecked.
      final List clusters = productMapper.combineCategories(products == null ? CollectionsKt.emptyList() : products, filters);
      final String nextPageToken = catalogPage.getNextPageToken();
      // Passing null with mask 2 to mapCategories$default leaves the second parameter of
      // CategoryMapper.mapCategories at its default value.
      final List categories = CategoryMapper.mapCategories$default(browseMapper, catalogPage.getLinks(), null, 2, null);
      return new SearchResult(query, clusters, sortOptions, filters, totalProducts, nextPageToken, categories);
   }

   // A blank redirect id is treated as no redirect.
   public final SearchResult.Query mapQueryInfo(final QueryDto query) {
      // A null QueryDto yields Query("", null). A query whose search term is null still has its
      // redirect read from getCorrectedSearchTerm, but gets "" as the term.
      String redirectId = null;
      String searchTerm = query != null ? query.getSearchTerm() : null;
      if (searchTerm == null) {
         searchTerm = "";
      }
      if (query != null) {
         // Example: a corrected term of "  " gives a null redirectId, and "boots" gives "boots".
         final String rawRedirectId = query.getCorrectedSearchTerm();
         // redirectId stays null unless the raw value is non-null and StringsKt.isBlank returns false
         // for it.
         if (rawRedirectId != null && !StringsKt.isBlank(rawRedirectId)) {
            redirectId = rawRedirectId;
         }
      }
      return new SearchResult.Query(searchTerm, redirectId);
   }

   public final ProductFilterMapper filterMapper;

   public final FilterQueryBuilder filterDataMapper;

   public final CategoryListMerger productMapper;

   public final CategoryMapper browseMapper;

   /**
    * FLAGS is the bitwise OR of the three mapper classes' constants, evaluated once when the class
    * loads.
    */
   public static final int FLAGS = CategoryMapper.STABILITY | FilterQueryBuilder.DEFAULT_VALUE | ProductFilterMapper.DEFAULT_VALUE;
}
