/*
 * Shows co-browse consent and stop dialogs on a host fragment, restyles the co-browse entry view
 * for call and chat screens, and routes each dialog answer to a session start, a stop or a
 * permission grant. Each public post method checks that the fragment is attached and then posts a
 * companion show function through MainLooper. That function uses the alert provider's method when
 * reflection finds it declared; otherwise it builds a BasicAlertDialogFragment and waits for its
 * answer through a fragment result listener keyed by a random UUID. The answers reach handle
 * callbacks, which act through the lazily created CoBrowseHandler, SmartActionManager state and
 * the Cobrowse entry point.
 */
package co.lorbemex.android.smartaction.ui.cobrowse

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import co.lorbemex.android.CoBrowseAlertProvider
import co.lorbemex.android.R
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.app.common.BasicAlertDialogFragment
import co.lorbemex.android.app.common.showUniqueNow
import co.lorbemex.android.commons.util.MainLooper
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.modulemanager.entrypoints.cobrowse.Cobrowse
import co.lorbemex.android.smartaction.helper.SmartActionHelper
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.StyleUtil
import com.google.android.material.button.MaterialButton
import java.util.UUID
import kotlin.jvm.functions.Function1
import co.lorbemex.android.ui.R as UiR

/**
 * Helper class that controls the Co-Browse UI elements.
 */
class CoBrowseUI(
    activity: FragmentActivity,
    private val localRepository: LocalRepository,
    private val apiManager: ApiManager,
    private val fragment: Fragment) {

    /**
     * Kept as the host activity because its window gets the status bar color and it is handed to
     * session starts and provider dialogs.
     */
    private val activity: Activity
    /**
     * Application context, resolved on first use and used only for string lookups and styling.
     */
    private val contextLazy: Lazy<Context>
    /**
     * Built at most once per instance, on the first read of coBrowseHandler, with this instance
     * and the same repository and API manager.
     */
    internal val handlerLazy: Lazy<CoBrowseHandler>
    /**
     * Read once at construction, so a provider set later is not seen by this instance; when it is
     * null, hasProviderMethod returns false and every dialog takes the built-in fallback.
     */
    private val alertProvider: CoBrowseAlertProvider?

    init {
        this.activity = activity
        this.contextLazy = lazy { activity.applicationContext }
        this.handlerLazy = lazy { CoBrowseHandler(this, localRepository, apiManager) }
        this.alertProvider = UjetInternal.cobrowseAlertProvider
    }

    /**
     * Reading this forces the lazy handler into existence, which the grant callbacks below rely
     * on.
     */
    internal val coBrowseHandler: CoBrowseHandler
        get() {
            return handlerLazy.value
        }

    /**
     * On accept, a session tagged "agent" starts only if a communication resolves for the current
     * type. The status is sent and the ongoing smart action cleared in both cases: accept reports
     * "finished" and decline reports "canceled".
     */
    fun endCoBrowse(accepted: Boolean) {
        if (accepted) {
            val comm = coBrowseHandler.resolveCommunication(SmartActionManager.communicationType)
            if (comm != null) {
                coBrowseHandler.startSession(activity, comm, "agent")
            }
        }
        val handler = coBrowseHandler
        SmartActionHelper.sendSmartActionStatus(handler.apiManager, handler.localRepository, "cobrowse",
            if (accepted) "finished" else "canceled")
        handler.localRepository.clearOngoingSmartAction()
    }

    /**
     * Leads to handleActivationResult, which forwards the answer to
     * Cobrowse.grantActivateSessionRequest; the attached check is made before posting, not when
     * the posted runnable runs.
     */
    fun postActivationRequest() {
        // Resuming past this point require the host to be available, return if we're not able to.
        if (!fragment.isAdded) {
            return
        }

        MainLooper.post(Runnable {
            showCoBrowseSessionActivationRequest(this@CoBrowseUI)
        })
    }

    /**
     * Leads to handleFullDeviceResult, which forwards the answer to
     * Cobrowse.grantFullDeviceRequest.
     */
    fun postFullDeviceRequest() {
        // Resuming past this point require the host to be available, return if we're not able to.
        if (!fragment.isAdded) {
            return
        }

        MainLooper.post(Runnable {
            showCoBrowseSessionFullDeviceRequest(this@CoBrowseUI)
        })
    }

    /**
     * Leads to handleRemoteControlResult, which forwards the answer to
     * Cobrowse.grantRemoteControlRequest.
     */
    fun postRemoteControlRequest() {
        // Resuming past this point require the host to be available, return if we're not able to.
        if (!fragment.isAdded) {
            return
        }

        MainLooper.post(Runnable {
            showCoBrowseSessionRemoteControlRequest(this@CoBrowseUI)
        })
    }

    /**
     * Leads to handleStopResult, which stops the session only when the user confirms.
     */
    fun postStopConfirmation() {
        // Resuming past this point require the host to be available, return if we're not able to.
        if (!fragment.isAdded) {
            return
        }

        MainLooper.post(Runnable {
            showStopCoBrowseConfirmation(this@CoBrowseUI)
        })
    }

    /**
     * Uses the same provider method and request strings as postActivationRequest, but the answer
     * goes to endCoBrowse, which starts an agent session and reports the smart action status.
     */
    fun postAgentInitiatedAction() {
        // Resuming past this point require the host to be available, return if we're not able to.
        if (!fragment.isAdded) {
            return
        }

        MainLooper.post(Runnable {
            startAgentInitiatedAction(this@CoBrowseUI)
        })
    }

    /**
     * End-user initiated path: on accept, handleEndUserResult starts a session tagged "end_user".
     */
    fun postCoBrowseConfirmation() {
        // Resuming past this point require the host to be available, return if we're not able to.
        if (!fragment.isAdded) {
            return
        }

        MainLooper.post(Runnable {
            showCoBrowseConfirmation(this@CoBrowseUI)
        })
    }

    /**
     * Always re-enables the view first, then sets the status bar, then restyles. When loadingState
     * is true the view gets the end-session look in danger colors; when it is false it gets the
     * initiate look. For any other communication type, only the enabling and the status bar change
     * take effect.
     */
    fun updateCoBrowseView(type: CommunicationType, view: View, loadingState: Boolean) {
        setViewEnabled(type, view, true)
        updateStatusBarColor(loadingState)
        when (type) {
            CommunicationType.Call -> {
                // Only a MaterialButton is restyled on call screens; a view of any other class is
                // left as it is.
                val btn = if (view is MaterialButton) view else null
                if (btn != null) {
                    if (loadingState) {
                        btn.setIconResource(UiR.drawable.ujet_ic_cobrowse_active_call)
                        val ujetStyle = Injection.provideUjetStyle(btn.context)
                        UjetViewStyler.styleDangerButton(ujetStyle, btn)
                        btn.setText(R.string.ujet_cobrowse_session_end_button_title)
                    } else {
                        btn.setIconResource(UiR.drawable.ujet_ic_cobrowse_chat)
                        val ujetStyle = Injection.provideUjetStyle(btn.context)
                        UjetViewStyler.styleSecondaryButton(ujetStyle, btn)
                        btn.setText(R.string.ujet_cobrowse_session_initiate_button_title)
                    }
                }
            }
            CommunicationType.Chat -> {
                // The chat view must be a LinearLayout. Its icon is optional, but cobrowse_text
                // must exist: assigning findViewById's result to a non-null TextView makes a
                // missing id fail at that line.
                val linearLayout = view as? LinearLayout
                if (linearLayout != null) {
                    val iconView: ImageView? = linearLayout.findViewById(R.id.cobrowse_icon)
                    val textView: TextView = linearLayout.findViewById(R.id.cobrowse_text)
                    if (loadingState) {
                        iconView?.let {
                            it.setImageResource(R.drawable.ujet_ic_cobrowse)
                            // Tints the icon with the danger color; the idle branch clears this
                            // tint again.
                            it.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(it.context, UiR.color.ujet_danger))
                        }
                        textView.text = textView.context.getString(R.string.ujet_cobrowse_session_end_alert_title)
                        textView.setTextColor(ContextCompat.getColor(textView.context, UiR.color.ujet_danger))
                        // Content description follows the visible text so accessibility services
                        // read the current action.
                        linearLayout.contentDescription = linearLayout.context.getString(R.string.ujet_cobrowse_session_end_alert_title)
                    } else {
                        // A null anywhere in this style chain leaves iconName null.
                        val stylesOptions = Configuration.getInstance().stylesOptions
                        val chatActionsStyle = stylesOptions?.chatStyles?.chatActionsMenuStyle
                        val context = linearLayout.context
                        val iconName = chatActionsStyle?.cobrowseIcon?.icon
                        val customResourceId = StyleUtil.getDrawableResIdByName(context, iconName)

                        iconView?.let {
                            // When the name lookup gives Resources.ID_NULL (for example, no custom
                            // icon is configured), the default co-browse icon is used.
                            it.setImageResource(if (customResourceId == Resources.ID_NULL)
                                R.drawable.ujet_ic_cobrowse
                            else
                                customResourceId)
                            // Clears the danger tint set in the loading state so the icon shows
                            // its own colors.
                            it.imageTintList = null
                        }
                        textView.text = textView.context.getString(R.string.ujet_cobrowse_session_initiate_button_title)
                        val ujetStyle = Injection.provideUjetStyle(textView.context)
                        UjetViewStyler.stylePrimaryText(ujetStyle, textView)
                        linearLayout.contentDescription = linearLayout.context.getString(R.string.ujet_cobrowse_session_initiate_button_title)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Used by the fallback dialogs and the status bar styling.
     */
    private val context: Context get() = contextLazy.value

    /**
     * Does nothing when the configuration hides the status bar or the activity has no window. For
     * example, isLoading true gives colorDanger and false gives colorPrimary.
     */
    fun updateStatusBarColor(isLoading: Boolean) {
        if (!Configuration.getInstance().hideStatusBar) {
            val ujetStyle = Injection.provideUjetStyle(context)
            activity.window?.apply {
                statusBarColor = if (isLoading) {
                    ujetStyle.colorDanger
                } else {
                    ujetStyle.colorPrimary
                }
            }
        }
    }

    /**
     * Reflection looks only at methods declared on the provider's own runtime class, not inherited
     * ones. The signature must be (Context, Function1, Function1), which is the JVM form of a
     * Kotlin method taking a Context and two one-argument lambdas. A missing method prints the
     * stack trace and yields false.
     */
    private fun hasProviderMethod(name: String): Boolean {
        val methodHasProvider = alertProvider?.let {
            try {
                it::class.java.getDeclaredMethod(
                    name,
                    Context::class.java,
                    Function1::class.java,
                    Function1::class.java)

                true
            } catch (ex: NoSuchMethodException) {
                ex.printStackTrace()
                false
            }
        } ?: false

        return methodHasProvider
    }

    companion object {
        /**
         * Enables or disables the view only when its class matches the communication type,
         * mirroring the checks in updateCoBrowseView.
         */
        private fun setViewEnabled(type: CommunicationType, view: View, enabled: Boolean) {
            when (type) {
                CommunicationType.Call -> {
                    val btn = if (view is MaterialButton) view else null
                    btn?.let {
                        it.isEnabled = enabled
                    }
                }
                CommunicationType.Chat -> {
                    val l = if (view is LinearLayout) view else null
                    l?.let {
                        it.isEnabled = enabled
                    }
                }
                else -> {}
            }
        }

        // **************************
        // Internal helper functions
        // **************************
        /**
         * Disables the co-browse [view] drawn for the given [type].
         */
        fun setViewDisabled(type: CommunicationType, view: View) {
            // Counterpart of the unconditional re-enable at the start of updateCoBrowseView.
            setViewEnabled(type, view, false)
        }

        /**
         * These show functions are passed as dialogInstance, so a provider-built dialog goes into
         * the fragment's child manager under the same tag the fallback path uses.
         */
        private fun showConfirmationFragment(helper: CoBrowseUI, dialog: DialogFragment) {
            val fragmentManager = helper.fragment.childFragmentManager
            showUniqueNow(dialog, fragmentManager, "TAG_CONFIRM_CO_BROWSE_REQUEST")
        }

        /**
         * Confirmation Dialog objects
         */
        private fun showActivationFragment(helper: CoBrowseUI, dialog: DialogFragment) {
            val fragmentManager = helper.fragment.childFragmentManager
            showUniqueNow(dialog, fragmentManager, "TAG_CO_BROWSE_ACTIVATION_REQUEST")
        }

        private fun showFullDeviceFragment(helper: CoBrowseUI, dialog: DialogFragment) {
            val fragmentManager = helper.fragment.childFragmentManager
            showUniqueNow(dialog, fragmentManager, "TAG_CO_BROWSE_FULL_DEVICE_REQUEST")
        }

        private fun showStopFragment(helper: CoBrowseUI, dialog: DialogFragment) {
            val fragmentManager = helper.fragment.childFragmentManager
            showUniqueNow(dialog, fragmentManager, "TAG_STOP_CO_BROWSE")
        }

        private fun showAgentRequestFragment(helper: CoBrowseUI, dialog: DialogFragment) {
            val fragmentManager = helper.fragment.childFragmentManager
            // Shares its tag with the fallback dialog of startAgentInitiatedAction.
            showUniqueNow(dialog, fragmentManager, "FRAGMENT_REQUEST_COBROWSE")
        }

        private fun showRemoteControlFragment(helper: CoBrowseUI, dialog: DialogFragment) {
            val fragmentManager = helper.fragment.childFragmentManager
            showUniqueNow(dialog, fragmentManager, "TAG_CO_BROWSE_REMOTE_CONTROL_REQUEST")
        }

        /**
         * Shows [dialog] under [tag] unless one is already shown, and passes its answer to [onResult].
         */
        private fun showDialogForResult(helper: CoBrowseUI, dialog: DialogFragment, tag: String,
                                        onResult: (Boolean) -> Unit) {
            // Results come back through the host fragment's child fragment manager, with the
            // fragment as lifecycle owner of the listener.
            val fragmentManager = helper.fragment.childFragmentManager
            val lifecycleOwner = helper.fragment
            // When a dialog with this tag is already present, the new one is not shown and
            // onResult is never called for it.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                // A fresh key per dialog keeps answers of different dialogs from reaching each
                // other's listeners.
                val requestKey = UUID.randomUUID().toString()
                // The key reaches the dialog through its arguments under ARG_REQUEST_KEY.
                dialog.arguments = dialog.arguments?.apply {
                    putString("ARG_REQUEST_KEY", requestKey)
                }
                // The listener removes itself on its first result, so each dialog delivers at most
                // one answer.
                fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner, FragmentResultListener { _, bundle ->
                    fragmentManager.clearFragmentResultListener(requestKey)
                    // 1 accepts, 2 declines, 0 is ignored
                    when (BasicAlertDialogFragment.getResult(bundle).ordinal) {
                        0 -> Unit
                        1 -> onResult(true)
                        2 -> onResult(false)
                        else -> throw NoWhenBranchMatchedException()
                    }
                })
                // showNow adds the fragment synchronously, so the tag check of a later call
                // already sees it.
                dialog.showNow(fragmentManager, tag)
            }
        }

        /**
         * Callbacks
         */
        private fun handleCoBrowseResult(helper: CoBrowseUI, accepted: Boolean) {
            // Agent-initiated answer; endCoBrowse handles both accept and decline.
            helper.endCoBrowse(accepted)
        }

        private fun handleEndUserResult(helper: CoBrowseUI, accepted: Boolean) {
            // A decline does nothing; on accept in chat, the listener hears the end-user request
            // before the session starts.
            if (accepted) {
                // end user accepted a cobrowse session
                val handler = helper.coBrowseHandler
                val act = helper.activity
                val type = SmartActionManager.communicationType
                if (type == CommunicationType.Chat) {
                    SmartActionManager.smartActionListener?.onEvent("cobrowseRequestedFromEndUser")
                }
                val comm = handler.resolveCommunication(type)
                // No session starts when no communication resolves for the type.
                if (comm != null) {
                    handler.startSession(act, comm, "end_user")
                }
            }
        }

        private fun handleActivationResult(helper: CoBrowseUI, accepted: Boolean) {
            // Make sure the handler exists before granting
            helper.coBrowseHandler
            // Called for declines too, passing false as the answer.
            Cobrowse.grantActivateSessionRequest(accepted)
        }

        private fun handleFullDeviceResult(helper: CoBrowseUI, accepted: Boolean) {
            // Make sure the handler exists before granting
            helper.coBrowseHandler
            // Called for declines too, passing false as the answer.
            Cobrowse.grantFullDeviceRequest(accepted)
        }

        private fun handleRemoteControlResult(helper: CoBrowseUI, accepted: Boolean) {
            // Make sure the handler exists before granting
            helper.coBrowseHandler
            // Called for declines too, passing false as the answer.
            Cobrowse.grantRemoteControlRequest(accepted)
        }

        private fun handleStopResult(helper: CoBrowseUI, accepted: Boolean) {
            if (accepted) {
                // A decline leaves the session running.
                helper.coBrowseHandler.stopCoBrowse()
            }
        }

        private fun showStopCoBrowseConfirmation(helper: CoBrowseUI) {
            // Provider path: the provider reports consent through consentStatus and hands its
            // dialog back through dialogInstance for display.
            if (helper.hasProviderMethod("showStopCoBrowseConfirmationDialog")) {
                helper.alertProvider?.showStopCoBrowseConfirmationDialog(helper.activity,
                    consentStatus = { handleStopResult(helper, it) },
                    dialogInstance = { showStopFragment(helper, it) })
            } else {
                val title = helper.context.getString(R.string.ujet_cobrowse_session_end_alert_title)
                val message = helper.context.getString(R.string.ujet_cobrowse_session_end_alert_message)
                val positiveButton = helper.context.getString(R.string.ujet_cobrowse_session_end_alert_button_yes)
                val negativeButton = helper.context.getString(R.string.ujet_cobrowse_session_end_alert_button_no)
                // Fallback end-session dialog, built from the end alert strings.
                BasicAlertDialogFragment.create(
                    title,
                    message,
                    positiveButton,
                    negativeButton,
                    33
                ).also {
                    showDialogForResult(helper, it, "TAG_STOP_CO_BROWSE") { accepted ->
                        handleStopResult(helper, accepted)
                    }
                }
            }
        }

        /**
         * Agent-initiated sequence
         */
        private fun startAgentInitiatedAction(helper: CoBrowseUI) {
            // Reuses the activation-request provider method, but routes consent to
            // handleCoBrowseResult rather than the activation grant.
            if (helper.hasProviderMethod("showCoBrowseSessionActivationRequestDialog")) {
                helper.alertProvider?.showCoBrowseSessionActivationRequestDialog(helper.activity,
                    consentStatus = { handleCoBrowseResult(helper, it) },
                    dialogInstance = { showAgentRequestFragment(helper, it) })
            } else {
                BasicAlertDialogFragment.create(
                    helper.context.getString(R.string.ujet_cobrowse_session_request_alert_title),
                    helper.context.getString(R.string.ujet_cobrowse_session_request_alert_message),
                    helper.context.getString(R.string.ujet_cobrowse_session_request_alert_button_allow),
                    helper.context.getString(R.string.ujet_cobrowse_session_request_alert_button_deny),
                    1
                ).also {
                    showDialogForResult(helper, it, "FRAGMENT_REQUEST_COBROWSE") { accepted ->
                        handleCoBrowseResult(helper, accepted)
                    }
                }
            }
        }

        /**
         * User-initiated sequence
         */
        private fun showCoBrowseConfirmation(helper: CoBrowseUI) {
            // Provider consent goes to handleEndUserResult; the fallback dialog below uses the
            // initiate strings.
            if (helper.hasProviderMethod("showCoBrowseConfirmationDialog")) {
                helper.alertProvider?.showCoBrowseConfirmationDialog(helper.activity,
                    consentStatus = { handleEndUserResult(helper, it) },
                    dialogInstance = { showConfirmationFragment(helper, it) })
            } else {
                BasicAlertDialogFragment.create(
                    helper.context.getString(R.string.ujet_cobrowse_session_initiate_alert_title),
                    helper.context.getString(R.string.ujet_cobrowse_session_initiate_alert_message),
                    helper.context.getString(R.string.ujet_cobrowse_session_initiate_alert_button_yes),
                    helper.context.getString(R.string.ujet_cobrowse_session_initiate_alert_button_no),
                    33
                ).also {
                    showDialogForResult(helper, it, "TAG_CONFIRM_CO_BROWSE_REQUEST") { accepted ->
                        handleEndUserResult(helper, accepted)
                    }
                }
            }
        }

        private fun showCoBrowseSessionActivationRequest(helper: CoBrowseUI) {
            // Consent goes to handleActivationResult on both the provider and the fallback path.
            if (helper.hasProviderMethod("showCoBrowseSessionActivationRequestDialog")) {
                helper.alertProvider?.showCoBrowseSessionActivationRequestDialog(helper.activity,
                    consentStatus = { handleActivationResult(helper, it) },
                    dialogInstance = { showActivationFragment(helper, it) })
            } else {
                BasicAlertDialogFragment.create(
                    helper.context.getString(R.string.ujet_cobrowse_session_request_alert_title),
                    helper.context.getString(R.string.ujet_cobrowse_session_request_alert_message),
                    helper.context.getString(R.string.ujet_cobrowse_session_request_alert_button_allow),
                    helper.context.getString(R.string.ujet_cobrowse_session_request_alert_button_deny),
                    1
                ).also {
                    showDialogForResult(helper, it, "TAG_CO_BROWSE_ACTIVATION_REQUEST") { accepted ->
                        handleActivationResult(helper, accepted)
                    }
                }
            }
        }

        private fun showCoBrowseSessionFullDeviceRequest(helper: CoBrowseUI) {
            // Consent goes to handleFullDeviceResult; the fallback uses the screen share strings.
            if (helper.hasProviderMethod("showCoBrowseSessionFullDeviceRequestDialog")) {
                helper.alertProvider?.showCoBrowseSessionFullDeviceRequestDialog(helper.activity,
                    consentStatus = { handleFullDeviceResult(helper, it) },
                    dialogInstance = { showFullDeviceFragment(helper, it) })
            } else {
                BasicAlertDialogFragment.create(
                    helper.context.getString(R.string.ujet_cobrowse_screen_share_request_alert_title),
                    helper.context.getString(R.string.ujet_cobrowse_screen_share_request_alert_message),
                    helper.context.getString(R.string.ujet_cobrowse_screen_share_request_alert_button_allow),
                    helper.context.getString(R.string.ujet_cobrowse_screen_share_request_alert_button_deny),
                    1
                ).also {
                    showDialogForResult(helper, it, "TAG_CO_BROWSE_FULL_DEVICE_REQUEST") { accepted ->
                        handleFullDeviceResult(helper, accepted)
                    }
                }
            }
        }

        private fun showCoBrowseSessionRemoteControlRequest(helper: CoBrowseUI) {
            // Consent goes to handleRemoteControlResult; the fallback uses the remote access
            // strings.
            if (helper.hasProviderMethod("showCoBrowseSessionRemoteControlRequestDialog")) {
                helper.alertProvider?.showCoBrowseSessionRemoteControlRequestDialog(helper.activity,
                    consentStatus = { handleRemoteControlResult(helper, it) },
                    dialogInstance = { showRemoteControlFragment(helper, it) })
            } else {
                BasicAlertDialogFragment.create(
                    helper.context.getString(R.string.ujet_cobrowse_remote_access_request_alert_title),
                    helper.context.getString(R.string.ujet_cobrowse_remote_access_request_alert_message),
                    helper.context.getString(R.string.ujet_cobrowse_remote_access_request_alert_button_allow),
                    helper.context.getString(R.string.ujet_cobrowse_remote_access_request_alert_button_deny),
                    1
                ).also {
                    showDialogForResult(helper, it, "TAG_CO_BROWSE_REMOTE_CONTROL_REQUEST") { accepted ->
                        handleRemoteControlResult(helper, accepted)
                    }
                }
            }
        }
    }
}
