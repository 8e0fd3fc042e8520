/*
 * Declares a contract for showing a loyalty payment dialog through a FragmentManager for a given
 * convertible loyalty and order.
 */
package com.renmero.mobile.android.lib.loyalty.ui

import androidx.fragment.app.FragmentManager
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.lib.loyalty.domain.model.ConvertibleLoyalty

interface ShowLoyaltyPaymentDialog {
    fun show(
        fragmentManager: FragmentManager,
        convertibleLoyalty: ConvertibleLoyalty,
        orderId: OrderReference
    )

    /**
     * The empty companion object lets extension functions be declared on the interface name
     * itself.
     */
    companion object
}
