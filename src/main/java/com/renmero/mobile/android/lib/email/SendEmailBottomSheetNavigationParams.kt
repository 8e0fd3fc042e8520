package com.renmero.mobile.android.lib.email

import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.core.common.navigation.Navigator

/**
 * Route to the send-email sheet, shown on the given activity.
 */
class SendEmailBottomSheetNavigationParams(val activity: FragmentActivity) : Navigator.Route {
    override val destination = EmailNavigationEntry.INSTANCE
}
