/*
 * Shows a confirmation dialog for a scheduled call and passes its outcomes to the hosting
 * activity. The ScheduledCallPresenter created in onCreate does the lookups and calls back into
 * this fragment through the View methods. While the dialog loads, it shows a loading text and
 * hides both buttons, until the presenter calls showDescription and showButtons. Each onResume
 * refreshes the call status and registers a local receiver for "connect_call" broadcasts, and
 * onPause unregisters it, so broadcasts are handled only while resumed. The host must implement
 * OnScheduledCallListener, or attaching fails.
 */
package co.lorbemex.android.app.call.scheduled.call

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.lorbemex.android.R
import co.lorbemex.android.activity.incomingcall.UjetScheduleTimePickerActivity
import co.lorbemex.android.app.ActivityHelper
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.common.util.RecordingPermissionUtils
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.constant.CallType
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler

class ScheduledCallDialogFragment : BaseDialogFragment(), ScheduledCallContract.View {

    /**
     * The host's callback; both onScheduledCallFinished and onCallConnected end up here.
     */
    interface OnScheduledCallListener {
        fun onScheduledCallFinished()
    }

    private var descriptionView: TextView? = null
    private var negativeButton: FancyButton? = null
    private var positiveButton: FancyButton? = null

    private var presenter: ScheduledCallPresenter? = null

    /**
     * Ignores any broadcast whose callType extra does not map to Scheduled. A missing callId reads
     * as DEFAULT_CALL_ID, which matches only if the stored call's id is also 0.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val callType = CallType.fromWireName(intent.getStringExtra("callType"))
            if (callType != CallType.Scheduled) {
                return
            }
            val id = intent.getIntExtra("callId", DEFAULT_CALL_ID)
            // Finish only when the connected call is the stored scheduled call
            presenter?.run {
                val call = localRepository.call
                if (call != null && call.id == id && this.view.isActive()) {
                    this.view.finish()
                }
            }
        }
    }

    private var listener: OnScheduledCallListener? = null

    /**
     * Rethrows the cast failure naming the activity, so a host without the interface fails when
     * the fragment attaches rather than at the first callback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            activity as OnScheduledCallListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${activity} should implement OnScheduledCallListener")
        }
    }

    /**
     * With no context the presenter stays null, and every later presenter?. call does nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = context ?: return
        presenter = ScheduledCallPresenter(
            context,
            this,
            LocalRepository.getInstance(context, Configuration.getInstance()),
            apiManager
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = DialogBuilderImpl(this, ujetStyle)
            .setLayout(R.layout.ujet_dialog_scheduled_call)
            .setTitle(resources.getString(R.string.ujet_scheduled_call_confirm_title))
            .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
            .setExitVisible(false)
            .setGravity(Gravity.CENTER)

        val dialog = builder.build()

        descriptionView = (dialog.findViewById(R.id.schedule_description) as TextView?)?.apply {
            UjetViewStyler.styleSecondaryText(ujetStyle, this)
            UjetViewStyler.overrideTypeface(ujetStyle, this)
            text = activity?.getString(R.string.ujet_common_loading)
            gravity = Gravity.CENTER
        }

        negativeButton = (dialog.findViewById(R.id.buttonNagative) as FancyButton?)?.apply {
            visibility = View.INVISIBLE
            UjetViewStyler.styleInvertedButton(ujetStyle, this)
            setOnClickListener { onCancelClick(it) }
        }

        positiveButton = (dialog.findViewById(R.id.buttonPositive) as FancyButton?)?.apply {
            visibility = View.INVISIBLE
            UjetViewStyler.stylePrimaryButton(ujetStyle, this)
            setOnClickListener { onDoneClick(it) }
        }

        // Posted so it runs after layout, once the buttons have measured heights; run directly,
        // both heights would still read 0.
        negativeButton?.post { equalizeButtonHeights() }

        return dialog
    }

    /**
     * Dropping the view references turns presenter callbacks that arrive after the view is gone
     * into null-safe no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        negativeButton = null
        positiveButton = null
        descriptionView = null
    }

    override fun onPause() {
        val context = activity ?: return
        LocalBroadcastManager.getInstance(context)
            .unregisterReceiver(broadcastReceiver)
        super.onPause()
    }

    /**
     * Refreshing on every resume re-checks the server status when the user comes back from
     * elsewhere.
     */
    override fun onResume() {
        super.onResume()
        presenter?.refreshCallStatus()

        val context = activity ?: return
        LocalBroadcastManager.getInstance(context).registerReceiver(
            broadcastReceiver, IntentFilter("connect_call")
        )
    }

    /**
     * Closes the whole host activity, not just the dialog; when detached it does nothing.
     */
    override fun finish() {
        if (activity != null) {
            activity?.finish()
        }
    }

    /**
     * Prefers finishing the host; dismiss is used only when no activity is attached.
     */
    override fun dismissDialog() {
        if (activity != null) {
            activity?.finish()
        } else {
            dismiss()
        }
    }

    override fun onScheduledCallFinished() {
        listener?.onScheduledCallFinished()
    }

    /**
     * A connected call takes the same route as a finished one, so the host finishes and relaunches
     * from its extras.
     */
    override fun onCallConnected() {
        listener?.onScheduledCallFinished()
    }

    /**
     * Does nothing unless the host is a UjetBaseActivity; the task is closed before the time
     * picker starts.
     */
    override fun openTimePicker() {
        (activity as? UjetBaseActivity)?.run {
            ActivityHelper.closeTask(this)
            UjetScheduleTimePickerActivity.start(this, null)
        }
    }

    /**
     * Returns early when not added, because activity may be null; the stored recording permission
     * data is cleared through the application context.
     */
    override fun requestRecordingPermission() {
        if (!isAdded) {
            return
        }

        activity?.applicationContext?.let {
            RecordingPermissionUtils.clearRecordingPermissionData(it)
        }
    }

    override fun showButtons() {
        negativeButton?.visibility = View.VISIBLE
        positiveButton?.visibility = View.VISIBLE
    }

    /**
     * The text is parsed as legacy HTML, and the gravity is reset from the centered loading
     * layout.
     */
    override fun showDescription(description: String) {
        descriptionView?.apply {
            text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            gravity = Gravity.NO_GRAVITY
        }
    }

    /**
     * Both buttons take the taller height, with 60 used for a missing button. For example, heights
     * 48 and 72 set both buttons to 72.
     */
    private fun equalizeButtonHeights() {
        val targetHeight = maxOf(negativeButton?.height ?: 60, positiveButton?.height ?: 60)
        negativeButton?.layoutParams?.height = targetHeight
        positiveButton?.layoutParams?.height = targetHeight
    }

    /**
     * The buttons are shown and the recording data cleared only while the view is active, but
     * cancelCall always runs; the presenter's canceling flag ignores repeated taps.
     */
    private fun onCancelClick(view: View) {
        presenter?.run {
            if (this.view.isActive()) {
                this.view.showButtons()
                this.view.requestRecordingPermission()
            }
            cancelCall()
        }
    }

    /**
     * Finishes the host without any server update.
     */
    private fun onDoneClick(view: View) {
        presenter?.run {
            if (this.view.isActive()) {
                this.view.finish()
            }
        }
    }

    companion object {
        const val DEFAULT_CALL_ID = 0
    }

}
