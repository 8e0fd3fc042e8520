/*
 * Shows the dialog that lets the user resend a rating whose submission failed, or skip it.
 * onCreate builds a CsatRetryPresenter, and each onResume asks it to reload the stored rating,
 * feedback and communication, closing the activity when there is nothing valid to resend. The skip
 * and resend buttons act directly on the presenter's state through companion functions, and
 * RetryResendCallback reports back through showSuccess and setLoading. The hosting activity,
 * attached as OnCsatRatingListener, is what finally leaves the flow.
 */
package co.lorbemex.android.app.csat.retry

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import co.lorbemex.android.R
import co.lorbemex.android.api.request.RatingRequest
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.app.csat.OnCsatRatingListener
import co.lorbemex.android.app.csat.sucess.CsatSuccessDialogFragment
import co.lorbemex.android.app.survey.rating.RatingCasts
import co.lorbemex.android.common.util.DialogUtil
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler

class CsatRetryDialogFragment : BaseDialogFragment(), CsatRetryContract.View {

    private var resendButton: FancyButton? = null
    private var presenter: CsatRetryPresenter? = null
    private var listener: OnCsatRatingListener? = null
    private var titleView: TextView? = null

    override fun showSuccess() {
        // Display success dialog and finish
        fragmentManager?.let {
            // Nothing happens unless the fragment is added and has a fragment manager; this dialog
            // closes before the success dialog opens.
            if (isAdded) {
                dismiss()
                CsatSuccessDialogFragment().show(it, "CsatSuccessDialogFragment")
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // Setup the initial focus for accessibility
        if (!isLoading) {
            // Once loading ends, accessibility focus moves to the title so screen readers announce
            // the dialog.
            titleView?.apply {
                val manager = activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                AccessibilityUtil.setupInitialFocus(manager, this)
            }
        }

        // Disabling the button while a request is pending stops a second resend from being
        // started.
        resendButton?.isEnabled = !isLoading
        resendButton?.setIndicatorVisible(isLoading)
    }

    override fun dismissDialog() {
        // NOP
    }

    override fun finishActivity() {
        listener?.returnToUjetFromSubmit()
    }

    /**
     * The host must implement OnCsatRatingListener; otherwise RatingCasts.throwIncompatible is
     * called with the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as OnCsatRatingListener
        } catch (e: ClassCastException) {
            RatingCasts.throwIncompatible(context, " should implement OnCsatRatingListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets a repository from Injection and the fragment's apiManager, and lives
        // as long as the fragment instance.
        presenter = run {
            val context = requireContext()
            CsatRetryPresenter(Injection.provideLocalRepository(context), apiManager, this)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Build dialog UI
        val dialog = DialogBuilderImpl(this, ujetStyle).apply {
            layoutResId = R.layout.ujet_dialog_rating_resend
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }.setExitVisible(false).build()

        // Title
        val title = dialog.findViewById<TextView>(R.id.title)!!.apply {
            UjetViewStyler.overrideTypeface(ujetStyle, this)
            UjetViewStyler.stylePrimaryText(ujetStyle, this)

            DialogUtil.setAccessibleDescription(text.toString(), this)
        }
        titleView = title

        // Skip button
        dialog.findViewById<FancyButton>(R.id.ujet_rating_skip)!!.apply {
            UjetViewStyler.styleInvertedButton(ujetStyle, this)
            setOnClickListener { v -> onSkipClick(this@CsatRetryDialogFragment, v) }
        }

        // Resend button
        resendButton = dialog.findViewById<FancyButton>(R.id.ujet_rating_resend)?.apply {
            UjetViewStyler.stylePrimaryButton(ujetStyle, this)
            setOnClickListener { v -> onResendClick(this@CsatRetryDialogFragment, v) }
        }

        // Description
        dialog.findViewById<TextView>(R.id.description)!!.apply {
            UjetViewStyler.overrideTypeface(ujetStyle, this)
            UjetViewStyler.styleSecondaryText(ujetStyle, this)
        }

        return dialog
    }

    /**
     * Only view-bound references are cleared; the presenter and its loaded state survive into the
     * next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        resendButton = null
        listener = null
        titleView = null
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the shown state in step with storage and may finish the
        // activity immediately.
        presenter?.ifRatingAvailableShow()
    }

    companion object {
        // Skips the process and clears the local repository
        private fun onSkipClick(fragment: CsatRetryDialogFragment, view: View) {
            // Skipping drops the stored rating and leaves through finishActivity, which calls the
            // listener's returnToUjetFromSubmit.
            fragment.presenter?.let { presenter ->
                presenter.repository.rateRepository.clear()
                if (presenter.view.isActive) presenter.view.finishActivity()
            }
        }

        // Sends the stored rating and feedback to the backend again
        private fun onResendClick(fragment: CsatRetryDialogFragment, view: View) {
            fragment.presenter?.let { presenter ->
                if (presenter.view.isActive) presenter.view.setLoading(true)
                // Feedback is rewritten in the presenter itself: rating 5 with stored feedback
                // "slow" sends "", while rating 4 keeps "slow".
                presenter.feedback = if (presenter.rating < 5) presenter.feedback else ""
                // Without a loaded communication no request is sent.
                presenter.communication?.let {
                    val request = RatingRequest(presenter.rating, presenter.feedback)
                    presenter.apiManager.updateRating(
                        it.displayName,
                        it.id,
                        request,
                        RetryResendCallback(it, presenter)
                    )
                }
            }
        }
    }
}
