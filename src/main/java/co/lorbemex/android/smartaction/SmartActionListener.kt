package co.lorbemex.android.smartaction

import android.view.View
import androidx.fragment.app.FragmentManager
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI

/**
 * The communication service that hosts smart actions: it gives SmartActionManager the screen to
 * show them on and hears their progress. The progress callbacks are optional.
 */
interface SmartActionListener {
    fun getFragmentManager(): FragmentManager? = null
    fun getCoBrowseUI(): CoBrowseUI? = null
    fun getSmartActionView(): View? = null
    fun onSmartActionMessage(message: String) {}
    fun onShowSmartAction() {}
    fun onSmartActionFinished() {}
    fun onSmartActionEvent(type: String, value: String) {}
    fun onSmartActionCompleted(type: String) {}
    fun onEvent(name: String) {}
    fun showNotification(message: String) {}

    fun showNotificationText(text: String) = showNotification(text)
    fun isNotificationAllowed(): Boolean = false
    fun endChat() {}
    fun endChatWithoutRating() {}
    fun onCoBrowseCodeGenerated(cobrowseCode: String, deviceCode: String) {}
    fun sendCoBrowseEvent(eventType: String) {}
    val isCallActivityNeeded: Boolean get() = false
    fun isCallInBackground(): Boolean = false
    fun getCallView(): View? = null
    fun onCallViewShown() {}
    fun onCallConnecting() {}
    fun updateNotificationText(contentText: String) {}
}
