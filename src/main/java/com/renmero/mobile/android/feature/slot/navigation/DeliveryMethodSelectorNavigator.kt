/*
 * Opens the delivery method selector as a new activity on top of the caller, which stays open. It
 * passes the checkout-walk and order-editing flags and the shipping group, using the same
 * extraShippingGroup key that SlotNavigator writes.
 */
package com.renmero.mobile.android.feature.slot.navigation

import android.app.Activity
import android.content.Intent
import com.renmero.mobile.android.core.common.ui.model.CheckoutWalkParam
import com.renmero.mobile.android.core.common.ui.model.OrderEditParam
import com.renmero.mobile.android.core.common.ui.model.CheckoutWalkExtras
import com.renmero.mobile.android.core.common.ui.model.EditingOrderExtras
import com.renmero.mobile.android.feature.deliverymethods.ui.DeliveryMethodSelectorActivity
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData

class DeliveryMethodSelectorNavigator {

    /**
     * Unlike the shipping group, the two flags are not stored under literal keys here:
     * CheckoutWalkExtras and EditingOrderExtras decide how CheckoutWalkParam and OrderEditParam
     * are written into the intent.
     */
    fun open(activity: Activity, shippingGroupData: ShippingGroupData?, checkingOut: Boolean, editingOrder: Boolean) {
        val intent = Intent(activity, DeliveryMethodSelectorActivity::class.java).apply {
            CheckoutWalkExtras.putCheckoutWalk(this, CheckoutWalkParam(checkingOut))
            EditingOrderExtras.putEditingOrder(this, OrderEditParam(editingOrder))
            putExtra("extraShippingGroup", shippingGroupData)
        }
        activity.startActivity(intent)
    }

    companion object {
        /** Stability flags that compiled callers read (TARGET_ID); the class holds no mutable state. */
        const val FLAGS: Int = 0
    }
}
