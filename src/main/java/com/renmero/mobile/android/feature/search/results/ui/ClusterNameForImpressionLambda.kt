/*
 * A stateless singleton function that maps a cluster tag to its name.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.renmero.mobile.android.core.common.domain.model.product.Cluster

internal object ClusterNameForImpressionLambda : (Cluster.Tag) -> CharSequence {
    override fun invoke(tag: Cluster.Tag): CharSequence {
        return tag.name
    }
}
