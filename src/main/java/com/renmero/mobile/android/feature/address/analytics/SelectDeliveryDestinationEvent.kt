/*
 * Records a delivery-destination choice as an analytics event and exposes it through the
 * FirebaseReporterConfig config property as a SelectDeliveryDestinationEventV3. Config is rebuilt
 * from the stored fields on each read.
 */
package com.renmero.mobile.android.feature.address.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.googleanalytics.DeliveryMethod2
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SelectDeliveryDestinationEventV3

data class SelectDeliveryDestinationEvent(
    val method: DeliveryMethod,
    val deliveryPropositionId: String,
    val deliveryPropositionName: String,
    val groupId: String?,
) : AnalyticsEvent(), FirebaseReporterConfig {

    override val config: GoogleAnalyticsEvent get() = SelectDeliveryDestinationEventV3(
        deliveryPropositionId,
        deliveryPropositionName,
        groupId,
        mapDeliveryMethod(method),
    )

    private fun mapDeliveryMethod(
        deliveryMethod: DeliveryMethod,
    ) = when (deliveryMethod) {
        // Only HOME_DELIVERY and CUSTOMER_COLLECTION are mapped, and any other DeliveryMethod
        // throws NoWhenBranchMatchedException. Because config calls this function, reading config
        // throws as well.
        DeliveryMethod.HOME_DELIVERY -> DeliveryMethod2.HomeDelivery
        DeliveryMethod.CUSTOMER_COLLECTION -> DeliveryMethod2.ClickAndCollect
        else -> throw NoWhenBranchMatchedException()
    }
}
