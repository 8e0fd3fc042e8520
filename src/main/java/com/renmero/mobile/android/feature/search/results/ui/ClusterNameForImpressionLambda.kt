package com.renmero.mobile.android.feature.search.results.ui

import com.renmero.mobile.android.feature.search.results.domain.model.SearchResult

internal object ClusterNameForImpressionLambda : (SearchResult.Cluster.Tag) -> CharSequence {
    override fun invoke(tag: SearchResult.Cluster.Tag): CharSequence {
        // Returns the tag name unchanged, for use wherever a tag is shown as text.
        return tag.name
    }
}
