/*
 * Opens the delivery pass settings screen by starting DeliveryPassSettingsActivity with an
 * explicit intent from the given context.
 */
package com.renmero.mobile.android

import android.content.Context
import android.content.Intent
import com.renmero.mobile.android.core.common.navigation.DeliveryPassNavigator
import com.renmero.mobile.android.feature.subscriptions.ui.DeliveryPassSettingsActivity
import javax.inject.Inject

class DeliveryPassNavigatorImpl @Inject constructor() : DeliveryPassNavigator {
    override fun openDeliveryPassSettings(context: Context) {
        // No FLAG_ACTIVITY_NEW_TASK is set, so a non-Activity context can make this call throw.
        context.startActivity(Intent(context, DeliveryPassSettingsActivity::class.java))
    }
}
