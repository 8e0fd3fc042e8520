/*
 * Builds the Intent that opens SlotPickerActivity from SlotPickerParams and starts it from a given
 * activity. Each parameter goes under the extra key or helper that activity reads, and the
 * navigator calls start with the route's own activity.
 */
package com.renmero.mobile.android.feature.slotpicking.navigation

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.renmero.mobile.android.core.common.ui.model.CheckoutWalkParam
import com.renmero.mobile.android.core.common.ui.model.OrderEditParam
import com.renmero.mobile.android.core.common.ui.model.putCheckoutWalkParam
import com.renmero.mobile.android.core.common.ui.model.putOrderEditParam
import com.renmero.mobile.android.feature.slotpicking.ui.SlotPickerActivity
import com.renmero.mobile.android.lib.slot.slotpicking.navigation.SlotPickerParams
import javax.inject.Inject

class SlotPickerLauncher @Inject constructor() {

    /** The extras are the keys SlotPickerActivity reads: the address, delivery method and page id are required. */
    fun createIntent(params: SlotPickerParams): Intent = Intent(params.activity, SlotPickerActivity::class.java).apply {
        putExtra("extraAddress", params.address)
        // The cast selects the Parcelable putExtra overload; a delivery method that is not
        // Parcelable at runtime throws ClassCastException.
        putExtra("extraDeliveryMethod", params.deliveryMethod as Parcelable)
        putExtra("extraShippingGroup", params.shippingGroup)
        // The page id travels as its name string, not as the object itself.
        putExtra("EXTRA_KEY_PAGE_ID_ID", params.pageId.name)
        putCheckoutWalkParam(CheckoutWalkParam(params.isCheckingOut))
        putOrderEditParam(OrderEditParam(params.isEditingOrder))
    }

    fun start(activity: Activity, params: SlotPickerParams) {
        activity.startActivity(createIntent(params))
    }
}
