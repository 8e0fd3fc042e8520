package com.renmero.mobile.android.lib.browse.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.domain.model.FilterGroup;
import com.renmero.mobile.android.core.common.domain.model.product.Cluster;
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.ProductGroupDto;

import java.util.List;

/**
 * Turns a catalog page's product groups into clusters, one per group in order, with the given filters applied to
 * every product.
 */
public interface CategoryListMerger {

    List<Cluster> combineCategories(List<ProductGroupDto> categories, List<FilterGroup> filters);
}
