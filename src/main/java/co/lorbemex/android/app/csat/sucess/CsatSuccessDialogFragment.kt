/*
 * Shows the confirmation dialog after a satisfaction rating is submitted, then closes the host
 * activity. The host context must implement OnCsatRatingListener. onAttach captures it and
 * onDestroyView releases it. onCreate builds a CsatSuccessPresenter, and each onResume asks it to
 * schedule an automatic dismissal, which calls finishActivity from a timer thread. The close
 * button, when present, also calls finishActivity, so both paths end in the listener's
 * returnToUjetFromSubmit.
 */
package co.lorbemex.android.app.csat.sucess

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import co.lorbemex.android.R
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilder
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.app.csat.OnCsatRatingListener
import co.lorbemex.android.app.survey.rating.RatingCasts
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler

internal class CsatSuccessDialogFragment : BaseDialogFragment(), CsatSuccessContract.View {

    /**
     * Null before attach and after the view is destroyed, so a late timer callback that reaches
     * finishActivity does nothing.
     */
    private var ratingListener: OnCsatRatingListener? = null
    private var presenter: CsatSuccessPresenter? = null
    private val configuration = Configuration.getInstance()

    override fun finishActivity() {
        ratingListener?.returnToUjetFromSubmit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        ratingListener = try {
            context as OnCsatRatingListener
        } catch (ignored: ClassCastException) {
            // If the host does not implement the listener, the mismatch is reported through
            // RatingCasts and onAttach returns without assigning ratingListener.
            RatingCasts.throwIncompatible(context, " should implement OnCsatRatingListener")
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = CsatSuccessPresenter(this, configuration)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: DialogBuilder = DialogBuilderImpl(this, ujetStyle)
        builder.title = builder.context.resources.getString(R.string.ujet_rating_success_title)
        builder.layoutResId = R.layout.ujet_dialog_rating_success
        builder.height = ViewGroup.LayoutParams.WRAP_CONTENT
        builder.gravity = Gravity.CENTER
        val dialog = builder.setExitVisible(false).build()

        val description = dialog.findViewById<TextView>(R.id.description)
        UjetViewStyler.overrideTypeface(ujetStyle, description)
        UjetViewStyler.styleSecondaryText(ujetStyle, description)

        val circle = dialog.findViewById<ImageView>(R.id.circle)
        circle.setColorFilter(ujetStyle.colorPrimary)

        val closeButton: FancyButton? = dialog.findViewById(R.id.ujet_rate_close_button)
        closeButton?.let { button ->
            if (configuration.showCsatSkipButton) {
                button.visibility = View.VISIBLE
            }
            button.setOnClickListener { finishActivity() }
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()

        ratingListener = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to the screen can schedule another timer.
        presenter?.scheduleDismiss()
    }
}
