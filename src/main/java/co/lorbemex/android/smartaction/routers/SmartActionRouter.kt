/*
 * Shows the dialog for a requested smart action, ends an ongoing action, and picks the cobrowse
 * prompt to post. showSmartAction refuses to run while a smart-action dialog is already present.
 * It sends biometric verification to BiometricsVerification and maps every other supported type to
 * a dialog fragment. That fragment is added to the given FragmentManager with its simple class
 * name as the tag. clearSmartAction closes the host task when the activity is the smart-action
 * host, and it always clears the ongoing action in the local repository. updateCoBrowse chooses
 * between an agent-initiated prompt and a start or stop confirmation, based on the cobrowse SDK
 * session state.
 */
package co.lorbemex.android.smartaction.routers

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import co.lorbemex.android.app.ActivityHelper
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.entrypoints.cobrowse.Cobrowse
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI
import co.lorbemex.android.smartaction.ui.host.SmartActionActivity
import co.lorbemex.android.smartaction.ui.photo.selected.PhotoSelectedDialogFragment
import co.lorbemex.android.smartaction.ui.photo.source.PhotoSourceDialogFragment
import co.lorbemex.android.smartaction.ui.screenshot.confirm.ScreenshotConfirmDialogFragment
import co.lorbemex.android.smartaction.ui.screenshot.preview.ScreenshotPreviewDialogFragment
import co.lorbemex.android.smartaction.ui.text.TextRequestDialogFragment
import co.lorbemex.android.smartaction.ui.verification.BiometricsVerification
import co.lorbemex.android.smartaction.ui.video.preview.VideoPreviewDialogFragment
import co.lorbemex.android.smartaction.ui.video.source.VideoSourceDialogFragment

internal object SmartActionRouter {
    fun showSmartAction(
        biometricsVerification: BiometricsVerification,
        fragmentManager: FragmentManager, smartActionType: SmartActionType, withHint: Boolean
    ) {
        // Stops a second dialog from stacking on top of one that is already shown.
        if (SmartActionManager.hasSmartActionDialog(fragmentManager)) {
            Logger.error("Already the smart action is showing")
            return
        }
        // Set before the type is checked, so the flag becomes true even on the biometrics path and
        // for types that return without showing anything.
        AccessibilityUtil.isPsaActionClicked = true

        if (smartActionType == SmartActionType.VERIFY_BIOMETRICS) {
            // A verification already in progress is not restarted. Biometrics never adds a
            // fragment here.
            if (biometricsVerification.verificationInProgress) {
                Logger.error("Already the verify smart action is showing")
                return
            }
            biometricsVerification.startVerification()
            return
        }

        // Each branch yields the fragment to show and the tag to add it under.
        val smartActionPair: Pair<Fragment, String> = when (smartActionType) {
            SmartActionType.SHOW_PREFERRED_SMART_ACTION -> {
                PhotoSourceDialogFragment() to PhotoSourceDialogFragment::class.java.simpleName
            }
            SmartActionType.TAKE_PHOTO -> {
                // TAKE_PHOTO and SELECT_PHOTO_FROM_LIBRARY open the same dialog and differ only in
                // this argument. SHOW_PREFERRED_SMART_ACTION passes no argument at all.
                val args =
                    Bundle().apply { putString("ujet_smart_action_type", "TAKE_PHOTO") }
                PhotoSourceDialogFragment().apply {
                    arguments = args
                } to PhotoSourceDialogFragment::class.java.simpleName
            }
            SmartActionType.SELECT_PHOTO_FROM_LIBRARY -> {
                val args =
                    Bundle().apply { putString("ujet_smart_action_type", "SELECT_PHOTO_FROM_LIBRARY") }
                PhotoSourceDialogFragment().apply {
                    arguments = args
                } to PhotoSourceDialogFragment::class.java.simpleName
            }
            SmartActionType.PHOTO_SELECTED -> {
                PhotoSelectedDialogFragment() to PhotoSelectedDialogFragment::class.java.simpleName
            }
            SmartActionType.TAKE_SCREENSHOT -> {
                ScreenshotPreviewDialogFragment() to ScreenshotPreviewDialogFragment::class.java.simpleName
            }
            SmartActionType.TEXT_REQUEST -> {
                // withHint is only used for the text request. It reaches the dialog as a boolean
                // argument.
                val arg = Bundle().apply { putBoolean("TextRequestDialogFragmentKey", withHint) }
                TextRequestDialogFragment().apply {
                    this.arguments = arg
                } to TextRequestDialogFragment::class.java.simpleName
            }
            SmartActionType.TAKE_VIDEO -> {
                VideoSourceDialogFragment() to VideoSourceDialogFragment::class.java.simpleName
            }
            SmartActionType.VIDEO_RECORDED -> {
                VideoPreviewDialogFragment() to VideoPreviewDialogFragment::class.java.simpleName
            }
            else -> {
                // Unlisted types return without adding any fragment. The accessibility flag has
                // already been set by this point.
                return
            }
        }

        // The fragment is added with no container, which suits dialog fragments. commit only
        // schedules the transaction, so it runs later.
        fragmentManager.beginTransaction()
            .add(smartActionPair.first, smartActionPair.second)
            .commit()
    }

    fun clearSmartAction(smartActionActivity: FragmentActivity) {
        // Only the dedicated host activity has its task closed. Any other activity stays open.
        if (smartActionActivity is SmartActionActivity) {
            ActivityHelper.closeTask(smartActionActivity)
        }
        // Runs whatever kind of activity is passed in.
        Injection.provideLocalRepository(smartActionActivity.applicationContext)
            .clearOngoingSmartAction()
    }

    fun updateCoBrowse(
        cobrowseUI: CoBrowseUI,
        isRequested: Boolean
    ) {
        // An agent request always posts the agent-initiated prompt and skips the session-state
        // check.
        if (isRequested) {
            cobrowseUI.postAgentInitiatedAction()
            return
        }
        // Reading value creates the lazily built handler if it does not exist yet.
        val coBrowseHandler = cobrowseUI.handlerLazy.value
        val sessionState = Cobrowse.getSessionState()
        // ACTIVE asks the user to confirm stopping and INACTIVE asks them to confirm starting. Any
        // other state, such as PENDING, posts nothing.
        if (sessionState == Cobrowse.State.ACTIVE) {
            coBrowseHandler.ui.postStopConfirmation()
        } else if (sessionState == Cobrowse.State.INACTIVE) {
            coBrowseHandler.ui.postCoBrowseConfirmation()
        }
    }

    /**
     * A null manager makes this a no-op.
     */
    fun showScreenshotConfirm(fragmentManager: FragmentManager?) {
        fragmentManager?.beginTransaction()
            ?.add(ScreenshotConfirmDialogFragment(), ScreenshotConfirmDialogFragment::class.java.simpleName)
            ?.commit()
    }

}
