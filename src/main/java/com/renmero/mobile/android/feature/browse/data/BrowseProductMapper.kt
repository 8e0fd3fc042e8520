package com.renmero.mobile.android.feature.browse.data

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.product.Cluster
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.ProductGroupDto
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CategoryListMerger
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper

/**
 * Turns product group DTOs into Clusters, applying the same filters to every product.
 */
class BrowseProductMapper(
    private val productMapper: ProductItemMapper,
) : CategoryListMerger {

    override fun combineCategories(
        categories: List<ProductGroupDto>,
        filters: List<FilterGroup>,
    ): List<Cluster> {
        // One Cluster per group, keeping the order of groups and of their products. A product's
        // campaign is looked up by its id; a missing map or key gives null. A null
        // favourites-limit flag counts as false.
        return categories.map { clusterDto ->
            Cluster(
                name = clusterDto.type,
                title = clusterDto.name,
                productTrackId = clusterDto.placementTrackId,
                products = clusterDto.products.map { fopDto ->
                    productMapper.mapItem(
                        dto = fopDto.item,
                        clusterType = clusterDto.type,
                        filters = filters,
                        featuredProductCampaign = clusterDto.featuredProductCampaigns?.get(fopDto.id),
                        placementTrackId = clusterDto.placementTrackId,
                    )
                },
                tags = clusterDto.tags.map { tagDto ->
                    Cluster.Tag(
                        id = tagDto.id,
                        name = tagDto.name,
                    )
                },
                hasReachedFavoritesClusterLimit = clusterDto.hasReachedFavoritesClusterLimit == true,
            )
        }
    }
}
