package co.lorbemex.android.app.call.inappivr.incall

import androidx.fragment.app.FragmentManager
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI

/**
 * Callbacks from the in-app IVR call service to the screen. The presenter implements them and
 * forwards UI work to its view.
 */
interface InAppIvrCallStateListener {
    /**
     * Called when the call is ready
     */
    fun onIvrCallReady()

    /**
     * Called when a call is ended.
     */
    fun onCallEnded()

    fun getHostFragmentManager(): FragmentManager

    fun createCoBrowseUI(): CoBrowseUI?

    fun logAgentNames()

    fun showBiometrics()

    fun dismissConnectivityDialog()

    fun showConnectivityDialog()
}
