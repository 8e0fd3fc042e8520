/*
 * Shows a dialog confirming a scheduled call and what happens after it closes. onCreate builds a
 * ScheduleConfirmPresenter over the LocalRepository, with this fragment as its view. onResume asks
 * the presenter for the scheduled time, and the presenter calls back into showConfirmation or
 * closeActivity. The Next button finishes the host activity and then runs the presenter's rate
 * check. That check may open the survey or CSAT screen through the open methods below.
 */
package co.lorbemex.android.app.call.scheduled.confirm

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import co.lorbemex.android.R
import co.lorbemex.android.app.ActivityHelper
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.app.csat.UjetCsatActivity
import co.lorbemex.android.app.survey.UjetSurveyActivity
import co.lorbemex.android.common.util.LocaleUtil
import co.lorbemex.android.common.util.TimeUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler
import java.util.Date

internal class ScheduleConfirmDialogFragment : BaseDialogFragment(), ScheduleConfirmContract.View {
    private var descriptionView: TextView? = null
    private var presenter: ScheduleConfirmPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no host activity the presenter stays null, so every presenter?. call in this class
        // does nothing.
        val activity = activity ?: return

        presenter =
            ScheduleConfirmPresenter(
                LocalRepository.getInstance(
                    activity,
                    Configuration.getInstance()
                ), this
            )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder =
            DialogBuilderImpl(
                this,
                ujetStyle
            ).setLayout(R.layout.ujet_dialog_schedule_confirm)
                .setTitle(R.string.ujet_scheduled_call_confirm_title)
                .setMessage(R.string.ujet_scheduled_call_confirm_content)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setExitVisible(false)

        val dialog = dialogBuilder.build()

        // The reference is kept so that showConfirmation can fill in the time once the presenter
        // supplies it.
        descriptionView = dialog.findViewById(R.id.description)
        descriptionView?.setTextColor(ujetStyle.colorText)
        descriptionView?.setTypeface(ujetStyle.typeFace, Typeface.BOLD)

        val icon = dialog.findViewById<ImageView>(R.id.icon)
        icon.setImageResource(R.drawable.ujet_ic_check)
        icon.setColorFilter(ujetStyle.colorPrimary)

        val nextButton = dialog.findViewById<FancyButton>(R.id.next_button)
        val ujetStyle = ujetStyle
        UjetViewStyler.stylePrimaryButton(ujetStyle, nextButton)

        // The host is finished first and the rate check runs after it, and only while the view
        // reports itself active.
        nextButton.setOnClickListener {
            presenter?.run {
                if (view.isActive) {
                    view.finish()
                    showRateIfPossible()
                }
            }
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held; a later showConfirmation then does nothing.
        descriptionView = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the time shown is refreshed each time the dialog comes back to
        // the front.
        presenter?.showScheduledTime()
    }

    override fun showConfirmation(scheduleTime: Date) {
        val activity = activity ?: return

        // The time is formatted with the activity's locale before it goes into the HTML string
        // resource as its format argument.
        val scheduledTime = TimeUtil.formatTime(scheduleTime, LocaleUtil.getLocale(activity))
        descriptionView?.text = HtmlCompat.fromHtml(
            getString(R.string.ujet_scheduled_call_confirm_content, scheduledTime),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // For a resource of the form "text <b>%s</b>", this removes the bold placeholder and
        // appends the plain time, so the spoken description has no markup; a resource with any
        // other ending keeps its text unchanged.
        descriptionView?.contentDescription = getString(R.string.ujet_scheduled_call_confirm_content).removeSuffix(" <b>%s</b>") + " $scheduledTime"
    }

    override fun dismissDialog() {
        closeActivity()

        // After the host is closed, the presenter's rate check decides whether a survey or CSAT
        // screen follows.
        presenter?.run {
            view.closeActivity()
            showRateIfPossible()
        }
    }

    override fun closeActivity() {
        // Only finishes while the fragment is attached; otherwise it does nothing.
        if (isAdded) {
            activity?.finish()
        }
    }

    override fun openCsatScreen() {
        // Inside run, isAdded still refers to the fragment; the task is closed before the CSAT
        // activity is launched from the same activity.
        activity?.run {
            if (isAdded) {
                ActivityHelper.closeTask(this)
                UjetCsatActivity.launch(this)
            }
        }
    }

    override fun openSurveyScreen() {
        activity?.run {
            if (isAdded) {
                ActivityHelper.closeTask(this)
                UjetSurveyActivity.start(this)
            }
        }
    }

    override fun finish() {
        if (isAdded) {
            activity?.finish()
        }
    }

    companion object
}
