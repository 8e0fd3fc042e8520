/*
 * Builds the Firebase payload for one regulars change from optional fields. config reads the
 * fields each time it is asked, fills any gap with an empty string or zero, and then picks the
 * event class for the action.
 */
package com.renmero.mobile.android.feature.regulars.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.googleanalytics.AddToRegularsEventV1
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.RemoveAllRegularsEventV1
import com.renmero.mobile.android.googleanalytics.RemoveFromRegularsEventV1
import com.renmero.mobile.android.googleanalytics.UpdateRegularsEventV1

/**
 * A change to the user's regulars, sent to Firebase as the regulars event of its action. Removing
 * all regulars carries only the count; the other actions carry the product and its list position.
 */
data class RegularsEvent(
    val action: Action,
    val retailerProductId: String? = null,
    val description: String? = null,
    val quantity: Int? = null,
    val frequency: String? = null,
    val count: Int? = null,
    val analyticsProductListData: AnalyticsProductListData? = null,
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * The when in config covers every one of these four actions, so a new action will not compile
     * until it has an event.
     */
    enum class Action { ADD, UPDATE, REMOVE, REMOVE_ALL }

    /**
     * Computed on every read, not stored. For example, a missing description is sent as an empty
     * string, and a missing list name is sent as an empty list.
     */
    override val config: GoogleAnalyticsEvent
        get() {
            val id = retailerProductId.orEmpty()
            // Index and quantity become Double because the event constructors take them that way.
            // productIndex 2 is sent as 2.0, and no product list data gives 0.0.
            val index = (analyticsProductListData?.productIndex ?: 0).toDouble()
            val list = analyticsProductListData?.analyticsProductList?.name.orEmpty()
            val name = description.orEmpty()
            val quantity = (quantity ?: 0).toDouble()
            val frequency = frequency.orEmpty()
            return when (action) {
                Action.ADD -> AddToRegularsEventV1(frequency, id, index, list, name, quantity)
                Action.UPDATE -> UpdateRegularsEventV1(frequency, id, index, list, name, quantity)
                Action.REMOVE -> RemoveFromRegularsEventV1(frequency, id, index, list, name, quantity)
                // REMOVE_ALL ignores all product fields and sends only count, or 0.0 when count is
                // null.
                Action.REMOVE_ALL -> RemoveAllRegularsEventV1((count ?: 0).toDouble())
            }
        }
}
