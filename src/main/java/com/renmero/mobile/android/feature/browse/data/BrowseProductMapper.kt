/*
 * Builds one Cluster per product group DTO and keeps the input order. Each product is handed to
 * ProductItemMapper, while the group's name, placement track id and tags are copied across. An
 * empty category list yields an empty list.
 */
package com.renmero.mobile.android.feature.browse.data

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.product.Cluster
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.ProductGroupDto
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CategoryListMerger
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper
import javax.inject.Inject

/**
 * Turns product group DTOs into Clusters; the group type goes to each product as its origin.
 */
class BrowseProductMapper @Inject constructor(
    private val productMapper: ProductItemMapper,
) : CategoryListMerger {

    override fun combineCategories(
        categories: List<ProductGroupDto>,
        filters: List<FilterGroup>,
    ): List<Cluster> {
        return categories.map { clusterDto ->
            Cluster(
                type = clusterDto.type,
                name = clusterDto.name,
                placementTrackId = clusterDto.placementTrackId,
                products = clusterDto.products.map { fopDto ->
                    productMapper.mapItem(
                        dto = fopDto.product,
                        origin = clusterDto.type,
                        featuredProductCampaign = clusterDto.featuredProductCampaigns?.get(fopDto.productId),
                        placementTrackId = clusterDto.placementTrackId,
                    )
                },
                tags = clusterDto.tags.map { tagDto ->
                    Cluster.Tag(
                        categoryId = tagDto.id,
                        name = tagDto.name,
                    )
                },
                favoriteLimitReached = clusterDto.hasReachedFavoritesClusterLimit == true,
            )
        }
    }
}
