/*
 * Shows the survey's closing screen: the sign-off message from the "extra_message" argument, or a
 * default string, with an exit button and a toolbar exit item. Every exit path runs through
 * finishSurvey, which asks the hosting SurveyListener to close the survey. These paths are the
 * button click, the toolbar item and keyboard Enter on the close icon. onAttach requires the host
 * to be a SurveyListener. onCreateView styles the views, adapts margins and padding for landscape
 * and large text, then posts keyboard navigation between the toolbar close icon and the exit
 * button.
 */
package co.lorbemex.android.app.survey.success

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import co.lorbemex.android.R
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.app.survey.SurveyListener
import co.lorbemex.android.app.survey.rating.RatingCasts.throwIncompatible
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.commons.util.ResizeTextAccessibilityUtil
import co.lorbemex.android.extensions.registerNavigationBarMenu
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil

/**
 * Once the user submits the rating and completes the survey, use this fragment to display a success
 * message.
 */
class SurveySuccessFragment : BaseFragment(), SurveySuccessContract.View {
    /**
     * Created in onCreate; it holds only this fragment as its view, so exit actions come back here
     * through presenter.view.
     */
    private lateinit var presenter: SurveySuccessPresenter

    private var message: String? = null

    private var exitButton: FancyButton? = null

    private var listener: SurveyListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a SurveyListener is passed to throwIncompatible; if that returns,
        // listener stays null.
        listener = try {
            context as SurveyListener
        } catch (e: ClassCastException) {
            throwIncompatible(context, " should implement SurveyListener")
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read in onCreate so it is set before onCreateView fills the message text.
        message = arguments?.getString("extra_message")
        presenter = SurveySuccessPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.ujet_fragment_survey_success, container, false)

        v.setBackgroundColor(ujetStyle.primaryBackgroundColor)

        val messageView = v.findViewById<TextView>(R.id.message)
        UjetViewStyler.styleSecondaryText(ujetStyle, messageView)

        // A null message falls back to the default sign-off string.
        messageView.text = message ?: getString(R.string.ujet_survey_sign_off_text)

        val btnExit = v.findViewById<FancyButton>(R.id.exit_button)
        UjetViewStyler.stylePrimaryButton(ujetStyle, btnExit)

        // Large text in landscape: adjust the exit button's bottom margin
        if (ResizeTextAccessibilityUtil.isLargeTextAccessibilityEnabled(v.context) &&
            Degrees.isLandscape(Degrees.getDisplayRotation(btnExit.context))) {
            val params = btnExit.layoutParams as ViewGroup.MarginLayoutParams
            // The margin from the dimension resource replaces the layout's value; reassigning
            // layoutParams applies the change.
            params.bottomMargin = DesignUtil.getDimensionPixelSize(
                btnExit.context,
                co.lorbemex.android.ui.R.dimen.ujet_survey_thank_you_screen_button_bottom_margin
            )
            btnExit.layoutParams = params
        }

        btnExit.setOnClickListener {
            presenter.view.finishSurvey()
        }
        // Kept so the posted accessibility setup can move focus to it.
        exitButton = btnExit

        // Landscape layout adjustments
        if (Degrees.isLandscape(Degrees.getDisplayRotation(context))) {
            // Drops the icon's top margin in landscape.
            with(v.findViewById<ImageView>(R.id.ujet_survey_thank_you_icon)) {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 0
                layoutParams = params
            }

            with(v.findViewById<ConstraintLayout>(R.id.main_container)) {
                val textSizeLarge = ResizeTextAccessibilityUtil.isLargeTextAccessibilityEnabled(context)
                val dimen = when {
                    textSizeLarge -> co.lorbemex.android.ui.R.dimen.ujet_survey_thank_you_screen_top_padding_large_text
                    else -> co.lorbemex.android.ui.R.dimen.ujet_survey_thank_you_screen_top_padding
                }
                // Only the top padding is set; left, right and bottom are forced to zero.
                setPadding(0, DesignUtil.getDimensionPixelSize(context, dimen), 0, 0)
            }
        }

        // Items other than exit return false and are left unhandled; the exit item finishes the
        // survey and consumes the selection, and the first item's title is announced later for
        // accessibility.
        registerNavigationBarMenu(
            R.menu.ujet_menu_exit,
            itemSelectedCallback = { itemId ->
                if (itemId != R.id.ujet_menu_item_exit) {
                    return@registerNavigationBarMenu false
                }
                presenter.view.finishSurvey()
                true
            },
            firstItemCallback = { menuItem -> announceTitleLater(menuItem.title.toString()) })
        postAccessibilitySetup(v)

        return v
    }

    /**
     * Dropping the listener and button makes a later finishSurvey or posted focus call do nothing.
     */
    override fun onDestroy() {
        listener = null
        exitButton = null
        super.onDestroy()
    }

    // Accessibility setup
    private fun postAccessibilitySetup(root: View) {
        // Posted so it runs after the view is attached and the activity's toolbar menu exists;
        // with no activity or toolbar, no keyboard links are set.
        root.post {
            activity?.findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
                val closeImageView = getMenuItemView(toolbar, R.id.ujet_menu_item_exit)
                // D-pad down from the close icon moves focus to the exit button and Enter finishes
                // the survey; D-pad up from the exit button returns focus to the close icon.
                AccessibilityUtil.setupKeyboardAccessibility(
                    closeImageView,
                    onDpadDown = {
                        exitButton?.requestFocus()
                        true
                    },
                    onEnter = {
                        presenter.view.finishSurvey()
                        true
                    }
                )
                AccessibilityUtil.setupKeyboardAccessibility(
                    exitButton,
                    onDpadUp = {
                        closeImageView?.requestFocus()
                        true
                    }
                )
            }
        }
    }
    // end Accessibility setup

    override fun finishSurvey() {
        // Does nothing when no listener is set, before attach or after destroy.
        listener?.closeSurvey()
    }
}
