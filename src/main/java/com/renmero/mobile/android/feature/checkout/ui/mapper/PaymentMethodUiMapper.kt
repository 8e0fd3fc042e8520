package com.renmero.mobile.android.feature.checkout.ui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutPaymentMethod
import com.renmero.mobile.android.feature.checkout.domain.model.PaymentMethods
import com.renmero.mobile.android.feature.checkout.ui.summary.model.InternalUiItem
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUIVariant

class PaymentMethodUiMapper(
    private val resources: Resources,
) {

    fun mapPaymentMethods(method: PaymentMethods, hasExternal: Boolean): PaymentUIVariant.InternalSelectorUI = PaymentUIVariant.InternalSelectorUI(
        available = mapWithPrefix(
            paymentMethods = method.available,
            prefix = "payment-method-",
        ),
        expired = mapWithPrefix(
            paymentMethods = method.expired,
            prefix = "expired-payment-method-",
        ),
        unavailable = mapWithPrefix(
            paymentMethods = method.unavailable,
            prefix = "unavailable-payment-method-",
        ),
        title = resources.getString(ResourceIds.paymentMethodsTitle),
        shouldShowAddPaymentCard = hasExternal,
    )

    /**
     * Ids are the prefix plus the list index, e.g. "expired-payment-method-0". The distinct
     * prefixes keep ids unique across the three lists. Reordering a list changes its ids.
     */
    fun mapWithPrefix(paymentMethods: List<CheckoutPaymentMethod>, prefix: String): List<InternalUiItem> = paymentMethods.mapIndexed { i, it ->
        mapPaymentMethod(
            paymentMethod = it,
            idPrefix = "$prefix$i",
        )
    }

    /**
     * B2B entries always get the invoice name and icon and no error text. isLoyalty and nestedName
     * are left at their defaults.
     */
    fun mapPaymentMethod(
        paymentMethod: CheckoutPaymentMethod,
        idPrefix: String,
    ): InternalUiItem = when (paymentMethod) {
        is CheckoutPaymentMethod.WalletItem -> InternalUiItem(
            name = paymentMethod.item.name,
            walletId = paymentMethod.item.type.iconResId,
            userId = idPrefix,
            errorText = paymentMethod.item.type.errorTextResId?.let(resources::getString),
            selection = paymentMethod.selection,
            isLoyalty = paymentMethod.item.isLoyalty,
            nestedName = paymentMethod.item.description,
        )
        is CheckoutPaymentMethod.B2B -> InternalUiItem(
            name = resources.getString(ResourceIds.invoicePaymentName),
            walletId = WalletDetails.Type.INVOICE.iconResId,
            userId = idPrefix,
            errorText = null,
            selection = paymentMethod.selection,
        )
    }

    companion object
}
