/*
 * Shows the in-call dialog for an in-app IVR call and acts as the view for its presenter. onCreate
 * builds the presenter and a reusable connectivity dialog. onCreateDialog inflates the layout and
 * caches the agent, avatar and menu-path views. onResume and onPause bind and unbind the call
 * service through the presenter, which then pushes call details back through the setter methods.
 * The setters return early once the fragment is detached, and the cached views are cleared in
 * onDestroyView, so updates that arrive late are dropped instead of applied.
 */
package co.lorbemex.android.app.call.inappivr.incall

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import co.lorbemex.android.R
import co.lorbemex.android.app.ActivityHelper
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.app.csat.UjetCsatActivity
import co.lorbemex.android.app.error.ConnectivityDialogFragment
import co.lorbemex.android.clean.domain.inappivrcall.usecase.GetInAppIvrCallArgs
import co.lorbemex.android.common.ui.CircleImageView
import co.lorbemex.android.commons.libs.graffiti.Graffiti
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI
import co.lorbemex.android.smartaction.ui.verification.BiometricsVerification
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.textview.AutoResizeTextView

class InAppIvrCallDialogFragment : BaseDialogFragment(), InAppIvrCallContract.View {
    /**
     * Created in onCreate and left null if the fragment had no activity then; in that case
     * onResume and onPause do nothing.
     */
    private var presenter: InAppIvrCallPresenter? = null
    private var agentLayout: LinearLayout? = null
    private var avatarView: CircleImageView? = null
    private var agentNameView: AutoResizeTextView? = null
    private var menuPathView: AutoResizeTextView? = null
    /**
     * Built once in onCreate with its message and button text and reused for every show and
     * dismiss; null if onCreate returned early.
     */
    private var connectivityDialog: ConnectivityDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a host activity neither the presenter nor the connectivity dialog is made, so
        // every later call through them is skipped.
        val activity = activity ?: return

        this.presenter = InAppIvrCallPresenter(
            activity,
            BiometricsVerification(activity, this),
            LocalRepository.getInstance(activity, Configuration.getInstance())!!,
            this,
            Injection.provideUseCaseHandler(),
            GetInAppIvrCallArgs(Injection.provideInAppIvrCallRepository(activity))
        )

        val connectivityMessage = getString(R.string.ujet_call_network_connection_lost)
        val buttonText = getString(R.string.ujet_common_ok)

        val dialogFragment = ConnectivityDialogFragment()
        val args = Bundle()
        args.putString("dialog_message", connectivityMessage)
        args.putString("button_text", buttonText)
        dialogFragment.arguments = args
        // Dismissing the connectivity dialog runs retryConnection.
        dialogFragment.onDismissListener = {
            retryConnection()
        }
        connectivityDialog = dialogFragment
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = DialogBuilderImpl(this, ujetStyle)
        val context = context
        // The title puts the company name in brackets before the support call string, taking the
        // name from the stored company first and from the configuration otherwise; for example, a
        // name X gives "[X] " followed by that string. An empty name, or a missing context, leaves
        // the support call string alone.
        val title = context?.let {
            val contact = LocalRepository.getInstance(
                it, Configuration.getInstance()
            )!!.company
            val companyName = if (contact != null) contact.name else Configuration.getInstance().companyName
            if (TextUtils.isEmpty(companyName)) {
                getString(R.string.ujet_ivr_call_support_call)
            } else String.format(
                "[%s] %s", companyName,
                getString(R.string.ujet_ivr_call_support_call)
            )
        } ?: getString(R.string.ujet_ivr_call_support_call)
        builder.title = title
        builder.layoutResId = R.layout.ujet_dialog_ivr_call
        builder.height = ViewGroup.LayoutParams.WRAP_CONTENT
        builder.gravity = Gravity.CENTER
        // The views are looked up on the built dialog, so they exist only after this call; a
        // setter that runs earlier finds a null view and does nothing.
        val dialog = builder.setExitVisible(true).build()
        agentLayout = dialog.findViewById(R.id.agent)
        agentNameView = agentLayout?.findViewById(R.id.agent_name)

        val style = ujetStyle
        // The avatar and menu-path views are looked up only when the agent name view exists;
        // without it they stay null and their setters have no effect.
        agentNameView?.let {
            UjetViewStyler.styleSecondaryText(style, it)
            avatarView = agentLayout?.findViewById<FrameLayout>(R.id.agent_avatar)
                ?.findViewById<CircleImageView>(R.id.agent_avatar_image)
            // When the style has a default avatar, the background and current image are cleared
            // before that drawable is shown.
            if (ujetStyle.defaultAvatar != null) {
                avatarView?.background = null
                avatarView?.setImageResource(android.R.color.transparent)
                avatarView?.setImageDrawable(ujetStyle.defaultAvatar)
            }
            menuPathView = dialog.findViewById(R.id.menu_path)
            val menuPathStyle = ujetStyle
            menuPathView?.let { menuPath ->
                UjetViewStyler.styleSecondaryText(menuPathStyle, menuPath)
            }
        }
        return dialog
    }

    /**
     * Drops the view references so that later presenter callbacks touch no views of the destroyed
     * dialog; the presenter and the connectivity dialog are kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        agentLayout = null
        avatarView = null
        agentNameView = null
        menuPathView = null
    }

    override fun onPause() {
        super.onPause()
        // Unbinding on every pause and binding on every resume means the service connection is
        // held only while the dialog is in the foreground.
        presenter?.unbindIvrService()
    }

    override fun onResume() {
        super.onResume()
        presenter?.bindIvrService()
    }

    override fun setMenuPath(menuPath: String?) {
        if (!isAdded) return
        menuPathView?.text = menuPath
    }

    override fun setAgentName(agentName: String?) {
        if (!isAdded) return
        agentNameView?.text = agentName
    }

    override fun loadAgentAvatar(avatarUrl: String?) {
        if (!isAdded) return
        // The image is loaded into the avatar only when the avatar view exists.
        val chaining = Graffiti.with(activity).from(avatarUrl)
        avatarView?.let { chaining.into(it) }
    }

    override fun getHostFragmentManager(): FragmentManager {
        return parentFragmentManager
    }

    override fun createCoBrowseUI(): CoBrowseUI? {
        val activity = activity ?: return null
        return CoBrowseUI(
            activity,
            Injection.provideLocalRepository(activity.applicationContext),
            Injection.provideApiManager(activity.applicationContext),
            this
        )
    }

    override fun showConnectivityDialog() {
        if (activity == null || !isAdded) return
        // The dialog is null when onCreate returned without an activity, and then nothing is
        // shown.
        val dialog = connectivityDialog ?: return
        dialog.show(parentFragmentManager, "Connectivity Dialog Fragment")
    }

    override fun dismissConnectivityDialog() {
        if (activity == null || !isAdded) return
        val dialog = connectivityDialog ?: return
        dialog.dismissIfShowing(parentFragmentManager)
    }

    override fun startBiometricsVerification(biometricsVerification: BiometricsVerification) {
        if (!isAdded) return
        SmartActionManager.showOngoingSmartAction(
            biometricsVerification,
            parentFragmentManager,
            false
        )
    }

    override fun finishActivity() {
        if (!isAdded) return
        activity?.finish()
    }

    override fun dismissDialog() {
        // With no activity only this dialog is dismissed; otherwise the whole task is closed
        // through ActivityHelper.
        val activity = activity ?: run {
            dismiss()
            return
        }
        ActivityHelper.closeTask(activity)
    }

    override fun showCsatAndFinish() {
        val activity = activity ?: return
        if (!isAdded) {
            return
        }
        // The activity is finished first, and the CSAT screen is then launched from it.
        activity.finish()
        UjetCsatActivity.launch(activity)
    }

    override fun setAgentVisible(visible: Boolean) {
        if (!isAdded) return
        agentLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Runs from the connectivity dialog's dismiss listener set in onCreate.
     */
    private fun retryConnection() {
        connectivityDialog?.dismissIfShowing(parentFragmentManager)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
