/*
 * Models a typed, named group of products with tags. It joins lists of these groups so that a
 * group split where two lists meet comes back as a single group.
 */
package com.renmero.mobile.android.core.common.domain.model.product

data class Cluster(
    val type: String,
    val name: String,
    val placementTrackId: String?,
    val products: List<out Any>,
    val tags: List<Tag>,
    val favoriteLimitReached: Boolean
) {

    companion object ClusterMerger {

        // Joins two cluster lists; when the last cluster of the left list and the first of the
        // right list match, their products are combined into a single cluster.
        fun merge(left: List<Cluster>, right: List<Cluster>): List<Cluster> {
            // When one side is empty, the other list is returned as is, not as a new list.
            return if (right.isEmpty()) {
                left
            } else if (left.isEmpty()) {
                right
            } else {
                val leftLastCluster = left.last()
                val rightFirstCluster = right.first()
                // The capacity fits the unmerged case; a merge leaves one slot unused.
                ArrayList<Cluster>(left.size + right.size).also { list ->
                    if (
                        leftLastCluster.type == rightFirstCluster.type &&
                        leftLastCluster.name == rightFirstCluster.name &&
                        leftLastCluster.tags.toSet() == rightFirstCluster.tags.toSet()
                    ) {
                        // The merged group keeps every field of the left group except products,
                        // which are the left products followed by the right ones.
                        val merged = leftLastCluster.copy(
                            products = leftLastCluster.products + rightFirstCluster.products
                        )
                        // Example: left [A, B] and right [B', C], where B matches B', give [A,
                        // B+B', C]. That is every left group but the last, then the merged one,
                        // then the right groups after the first.
                        for (i in 0 until left.size - 1) {
                            list.add(left[i])
                        }
                        list.add(merged)
                        for (i in 1 until right.size) {
                            list.add(right[i])
                        }
                    } else {
                        list.addAll(left)
                        list.addAll(right)
                    }
                }
            }
        }
    }

    data class Tag(
        val categoryId: String,
        val name: String,
    )
}
