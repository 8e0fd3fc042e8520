/*
 * Extension helpers that forward to NotificationPopup from an activity, a fragment or a bottom
 * sheet. Each one returns silently when the host activity is absent or finishing.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.notification.view

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData

fun Activity.showInActivity(notificationPopup: NotificationPopup, data: NotificationData?, lifecycle: Lifecycle, position: Int? = null) {
    if (isFinishing) return
    notificationPopup.showInActivity(this, data, lifecycle, position)
}

fun Fragment.showInFragment(notificationPopup: NotificationPopup, data: NotificationData?, lifecycle: Lifecycle, position: Int? = null) {
    // A fragment with no activity shows nothing.
    val activity = activity ?: return
    if (activity.isFinishing) return
    notificationPopup.showInActivity(activity, data, lifecycle, position)
}

fun BottomSheetDialogFragment.showInBottomSheet(notificationPopup: NotificationPopup, data: NotificationData?, lifecycle: Lifecycle, position: Int? = null) {
    if (activity == null || activity?.isFinishing == true) return
    // Anchors to the sheet's own view rather than the activity window. requireView throws
    // IllegalStateException if the fragment has no view.
    notificationPopup.showInView(requireView(), data, lifecycle, position)
}
