/*
 * Turns a saved payment method into a wallet item impression component whose fields are all
 * strings.
 */
package com.renmero.mobile.android.analytics.events

import com.renmero.mobile.android.lib.payment.model.PaymentMethod
import com.renmero.mobile.android.service.analytics.events.PageComponentEvent.PageComponent

object WalletImpressionMapper {

    fun toPageComponent(paymentMethod: PaymentMethod.Saved): PageComponent {
        return PageComponent(
            PageComponent.Type.WALLET_ITEM_IMPRESSION,
            buildFields(paymentMethod)
        )
    }

    /**
     * The fields are always IS_DEFAULT followed by WALLET_ITEM_ID. The boolean becomes the text
     * "true" or "false" through toString.
     */
    private fun buildFields(paymentMethod: PaymentMethod.Saved): List<PageComponent.Field> {
        return listOf(
            PageComponent.Field(PageComponent.Field.Type.IS_DEFAULT, paymentMethod.isDefault.toString()),
            PageComponent.Field(PageComponent.Field.Type.WALLET_ITEM_ID, paymentMethod.id.toString())
        )
    }
}
