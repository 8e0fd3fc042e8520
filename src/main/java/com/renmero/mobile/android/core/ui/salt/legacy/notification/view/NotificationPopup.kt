/*
 * Shows notification data as a popup over an activity window or a view, tied to a lifecycle, and
 * dismisses every popup on dispose.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.notification.view

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData

interface NotificationPopup {

    fun showInActivity(activity: Activity, data: NotificationData?, lifecycle: Lifecycle, position: Int? = null)

    fun showInView(view: View, data: NotificationData?, lifecycle: Lifecycle, position: Int? = null)

    fun dispose()
}
