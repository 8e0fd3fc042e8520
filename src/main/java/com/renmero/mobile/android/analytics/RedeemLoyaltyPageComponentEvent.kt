/*
 * Carries a snapshot of the loyalty redemption page and turns it into web analytics JSON.
 * serialize copies the fields into the nested DTO, splitting Money into a plain-string amount and
 * a currency code. It then hands the DTO, with its generated serializer, to the config's
 * serializeToJson. The page view id also serves as the session id.
 */
package com.renmero.mobile.android.analytics

import com.renmero.mobile.android.analytics.reporters.webanalytics.dto.pagecomponents.RedeemLoyaltyPageComponentDto
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID
import org.joda.money.Money

data class RedeemLoyaltyPageComponentEvent(
    val pageViewId: UUID,
    val orderReference: String,
    val canRedeemLoyalty: Boolean,
    val loyaltyInUnits: Int,
    val loyaltyInMoney: Money
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig) = config.serializeToJson(
        RedeemLoyaltyPageComponentDto(
            applicableLoyaltyPageComponentEvent = RedeemLoyaltyPageComponentDto.ApplicableLoyaltyPageComponentEventDto(
                id = eventIdString,
                orderId = orderReference,
                loyaltyMoney = loyaltyInMoney.amount.toPlainString()!!,
                loyaltyCurrency = loyaltyInMoney.currencyUnit.code!!,
                loyaltyUnits = loyaltyInUnits,
                canRedeemLoyalty = canRedeemLoyalty,
                pageViewId = sessionId
            )
        ),
        RedeemLoyaltyPageComponentDto.serializer()
    )
}
