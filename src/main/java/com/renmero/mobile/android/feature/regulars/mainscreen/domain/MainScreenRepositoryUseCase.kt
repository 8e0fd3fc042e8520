/*
 * Builds a paged RegularsListing from the repository. loadPage starts an empty listing, and
 * refreshProducts fetches the next page only while more is true. It passes pageSize and the number
 * of products already held, then splits the page between regular and other products.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.domain

import javax.inject.Inject
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.feature.regulars.common.data.RegularsRepository
import com.renmero.mobile.android.feature.regulars.mainscreen.model.RegularsListing

internal class MainScreenRepositoryUseCase @Inject constructor(
    private val repository: RegularsRepository
) {

    companion object {
        // Products go to the regular list until the first one without a regular; everything after that goes to the other list
        private fun RegularsListing.mergeProducts(list: List<ProductItem>): RegularsListing {
            val own = regularProducts.toMutableList()
            val other = otherProducts.toMutableList()
            // Once otherProducts holds anything, every later product lands there, even with a
            // regular.
            var regular = otherProducts.isEmpty()
            list.forEach { product ->
                if (regular) {
                    if (product.regular == null) {
                        regular = false
                        other.add(product)
                    } else
                        own.add(product)
                } else
                    other.add(product)
            }
            // more stays true only for a full page, e.g. 100 items at pageSize 100; 99 items end
            // paging.
            return copy(regularProducts = own, otherProducts = other, more = list.size >= pageSize)
        }
    }


    suspend fun loadPage(pageSize: Int = 100) = refreshProducts(RegularsListing(pageSize = pageSize))

    suspend fun refreshProducts(listing: RegularsListing) =
        if (listing.more) listing.mergeProducts(repository.fetchRegulars(listing.pageSize, listing.regularProducts.size + listing.otherProducts.size)) else listing

}
