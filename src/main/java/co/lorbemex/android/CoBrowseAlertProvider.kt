package co.lorbemex.android

import android.content.Context
import androidx.fragment.app.DialogFragment

/**
 * Authorization alert provider to be used with  the CoBrowse screensharing feature.
 */
abstract class CoBrowseAlertProvider {
    /**
     * Will be called to display an authorization alert dialog prior to screensharing to get customer consent.
     *
     * @param context  app context.
     * @param dialogInstance instance of the dialog fragment returned to display in your current
     * activity/fragment.
     * @param consentStatus callback consent status:(true/false).
     */
    open fun showCoBrowseConfirmationDialog(
        context: Context,
        dialogInstance: (DialogFragment) -> Unit,
        consentStatus: (consentStatus: Boolean) -> Unit
    ) {
    }

    /**
     * Will be called to display an authorization alert dialog before screensharing to activate the cobrowse session.
     */
    open fun showCoBrowseSessionActivationRequestDialog(
        context: Context,
        dialogInstance: (DialogFragment) -> Unit,
        consentStatus: (consentStatus: Boolean) -> Unit
    ) {
    }

    /**
     * Will be called to display an authorization alert dialog for screen sharing full device.
     *
     * @param context  app context.
     * @param dialogInstance instance of the dialog fragment to display in your current activity/fragment.
     * @param consentStatus callback consent status:(true/false).
     */
    open fun showCoBrowseSessionFullDeviceRequestDialog(
        context: Context,
        dialogInstance: (DialogFragment) -> Unit,
        consentStatus: (consentStatus: Boolean) -> Unit
    ) {
    }

    /**
     * Will be called to display an authorization alert dialog for enable screensharing remote control.
     *
     * @param context  app context.
     * @param dialogInstance instance of the dialog fragment returned to display in your current activity/fragment.
     * @param consentStatus callback consent status:(true/false).
     */
    open fun showCoBrowseSessionRemoteControlRequestDialog(
        context: Context,
        dialogInstance: (DialogFragment) -> Unit,
        consentStatus: (consentStatus: Boolean) -> Unit
    ) {
    }

    /**
     * Will be called to display an authorization alert dialog for agent to request for a confirmation to stop ScreenSharing Session
     *
     * @param context  app context.
     * @param dialogInstance instance of the dialog fragment returned to display in your current activity/fragment.
     * @param consentStatus callback consent status:(true/false).
     */
    open fun showStopCoBrowseConfirmationDialog(
        context: Context,
        dialogInstance: (DialogFragment) -> Unit,
        consentStatus: (consentStatus: Boolean) -> Unit
    ) {
    }
}
