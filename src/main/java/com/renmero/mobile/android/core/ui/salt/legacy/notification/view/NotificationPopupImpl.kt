/*
 * Wraps each notification in a NotificationView inside a PopupWindow and records it in a shared
 * list. Every popup in the list is dismissed on null data, on a tap when closeOnTap is set, on
 * dispose, or when the observed lifecycle is destroyed. showInActivity switches to the UI thread
 * and anchors to the decor view. showInView builds the popup, adds it to the list at once, and
 * posts the actual showing to the view's queue. Only the most recently passed lifecycle is
 * observed.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.notification.view

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.accessibility.AccessibilityEvent
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.renmero.mobile.android.core.ui.R
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import com.renmero.mobile.android.core.util.archcomponents.accessibilityManager
import com.renmero.mobile.android.core.util.archcomponents.isAccessibilityDisabled
import com.renmero.mobile.android.core.util.pronouncedOrSelf
import com.renmero.mobile.android.network.DeviceIdentifier
import javax.inject.Inject

class NotificationPopupImpl @Inject constructor(private val deviceIdentifier: DeviceIdentifier) : NotificationPopup, DefaultLifecycleObserver {

    /**
     * Guarded by synchronizing on this object, because posted runnables and dispose both read or
     * change it.
     */
    private val popups = mutableListOf<PopupWindow>()
    private var lifecycle: Lifecycle? = null

    override fun showInView(view: View, data: NotificationData?, lifecycle: Lifecycle, position: Int?) {
        // Null data means dismiss all popups and stop observing.
        if (data == null) return dispose()

        val nestedView = NotificationView(view.context).apply { setData(data) }
        setClickAction(nestedView, data)

        val width = computeWidth(view.context)
        // An explicit position overrides the computed offset.
        val topOffset = position ?: computeTopOffset(view.context)

        val notificationView = PopupWindow(nestedView, width, WRAP_CONTENT, false).apply {
            animationStyle = R.style.NotificationPopupAnimation
            elevation = view.context.resources.getDimension(R.dimen.notification_popup_elevation)
        }

        view.post {
            // A popup disposed between creation and this post is never shown.
            if (synchronized(this@NotificationPopupImpl) { notificationView !in popups }) return@post
            // Placed at the top-end corner, inset from the end edge by the margin dimen and
            // topOffset pixels from the top.
            notificationView.showAtLocation(view, Gravity.TOP or Gravity.END, view.context.resources.getDimensionPixelSize(R.dimen.notification_popup_margin), topOffset)
            view.context.announceMessage(data.text)
        }

        synchronized(this@NotificationPopupImpl) { popups.add(notificationView) }
        // Removes the observer from any earlier lifecycle before observing this one.
        observeLifecycle(lifecycle)
    }

    override fun showInActivity(activity: Activity, data: NotificationData?, lifecycle: Lifecycle, position: Int?) {
        if (activity.isFinishing) return
        // When the window has no decor view yet, nothing is shown.
        activity.runOnUiThread { activity.window.peekDecorView()?.let { showInView(it, data, lifecycle, position) } }
    }

    override fun dispose() {
        synchronized(this@NotificationPopupImpl) {
            popups.forEach(PopupWindow::dismiss)
            popups.clear()
        }
        removeObserver()
    }

    private fun setClickAction(nestedView: NotificationView, notificationData: NotificationData) {
        nestedView.setOnClickListener {
            notificationData.tapAction.invoke()
            // tapAction runs first. dispose then dismisses every popup in the list, not only the
            // tapped one.
            if (notificationData.closeOnTap) {
                dispose()
            }
        }
    }

    /**
     * 15% of the screen height, so a 2000px screen gives 300.
     */
    private fun computeTopOffset(context: Context): Int = (context.resources.displayMetrics.heightPixels * 0.15).toInt()

    /**
     * Tablets use a fixed width dimen. Other devices use the screen width minus the margin on both
     * sides, so 1080px with a 16px margin gives 1048.
     */
    private fun computeWidth(context: Context): Int = if (isTablet()) {
        context.resources.getDimensionPixelSize(R.dimen.notification_popup_tablet_width)
    } else {
        (context.resources.displayMetrics.widthPixels - (context.resources.getDimensionPixelSize(R.dimen.notification_popup_margin) * 2))
    }

    override fun onCreate(owner: LifecycleOwner) = super.onCreate(owner)

    override fun onStart(owner: LifecycleOwner) = super.onStart(owner)

    override fun onResume(owner: LifecycleOwner) = super.onResume(owner)

    override fun onPause(owner: LifecycleOwner) = super.onPause(owner)

    override fun onStop(owner: LifecycleOwner) = super.onStop(owner)

    /**
     * Destroying the owner dismisses all popups and detaches the observer.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        dispose()
    }

    private fun isTablet() = deviceIdentifier.deviceType() == "AndroidTablet"

    private fun observeLifecycle(lifecycle: Lifecycle?) {
        removeObserver()
        this.lifecycle = lifecycle
        lifecycle?.addObserver(this@NotificationPopupImpl)
    }

    private fun removeObserver() {
        lifecycle?.removeObserver(this@NotificationPopupImpl)
        lifecycle = null
    }

    /**
     * Accessibility services get a TYPE_ANNOUNCEMENT event carrying the pronounced form of the
     * text. When accessibility is disabled, nothing is sent.
     */
    private fun Context.announceMessage(message: CharSequence) {
        if (isAccessibilityDisabled()) return
        val pronouncedMessage = message.pronouncedOrSelf()
        val event = AccessibilityEvent.obtain()
        event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        event.text.add(pronouncedMessage)
        accessibilityManager().sendAccessibilityEvent(event)
    }
}
