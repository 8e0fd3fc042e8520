package com.renmero.mobile.android.lib.subscription.ui

import android.app.Activity
import android.view.View
import com.renmero.mobile.android.core.common.navigation.DeliveryPassNavigator
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import javax.inject.Inject

/** The click on a screen's delivery pass banner: it opens the delivery pass settings, whatever the pass shown. */
class DeliverPassBannerClickListener @Inject constructor(
    private val deliveryPassNavigator: DeliveryPassNavigator,
) {

    @Suppress("UNUSED_PARAMETER")
    fun createClickListener(activity: Activity, subscription: SubscriptionPass): View.OnClickListener =
        View.OnClickListener { deliveryPassNavigator.openDeliveryPassSettings(activity) }
}
