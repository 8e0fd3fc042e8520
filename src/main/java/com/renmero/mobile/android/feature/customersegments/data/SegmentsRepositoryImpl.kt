/*
 * Fetches customer segments for a logged-in user when a feature flag is on, then reports each
 * segment to the analytics reporter as a user property. It also remembers the segment names so
 * that the next refresh or clearSegments can unset those properties. The name set stored in
 * AppPreferences is the shared state that links one fetch to the next clear.
 */
package com.renmero.mobile.android.feature.customersegments.data

import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsReporter
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.customersegments.data.datasource.network.SegmentListDataSource
import com.renmero.mobile.android.lib.customersegments.domain.CustomerSegmentsRepository
import com.renmero.mobile.android.lib.customersegments.domain.model.SegmentListItem

internal class SegmentsRepositoryImpl @javax.inject.Inject constructor(
    private val networkDataSource: SegmentListDataSource,
    private val segmentStore: AppPreferences,
    private val dataLayerPreferences: AuthPreferences,
    private val firebaseReporter: FirebaseAnalyticsReporter,
    private val featureFlags: IsFeatureEnabledUseCase,
) : CustomerSegmentsRepository {

    /**
     * Both guards return silently. A failed fetch also changes nothing, so the previous properties
     * and stored names stay in place.
     */
    override suspend fun fetchSegments() {
        if (!dataLayerPreferences.isLoggedIn())
            return
        if (!featureFlags.isEnabled(FeatureFlag.SEGMENTS_IN_DATALAYER))
            return

        val result = networkDataSource.fetchSegments()
        if (result is Result.Success) {
            val segments = result.data
            // The clear must run before storeSegments, or the old name set would be overwritten
            // and properties no longer returned would never be unset. For example, with {A,B}
            // stored and [B,C] fetched, A and B are unset, then B and C are set, then {B,C} is
            // stored.
            clearSegments()
            reportSegments(segments)
            storeSegments(segments)
        }
    }

    /**
     * Unsets each property named by the stored name set, then drops the set.
     */
    override fun clearSegments() {
        segmentStore.getSelectedSlots()?.forEach { slot ->
            firebaseReporter.setUserProperty(slot, null)
        }
        // Because the set is dropped after its properties are unset, a second call finds null and
        // does nothing.
        segmentStore.setSelectedSlots(null)
    }

    /**
     * Duplicate names collapse into one entry through toSet.
     */
    private fun storeSegments(list: List<SegmentListItem>) {
        segmentStore.setSelectedSlots(
            list.map { it.name }.toSet()
        )
    }

    private fun reportSegments(list: List<SegmentListItem>) {
        list.forEach { segment ->
            firebaseReporter.setUserProperty(segment.name, segment.shortCodes)
        }
    }
}
