/*
 * Shows the survey failure screen and lets the user resend, go back to rating, skip or exit. The
 * error type comes from the fragment arguments and is handed to SurveyErrorPresenter, whose
 * loadAnswers refreshes the saved answers and sign-off text on each resume. Resend branches on
 * that type: UNHAPPY returns to SurveyFragment, and NETWORK resends the answers through the
 * use-case handler, with SendSurveyResponseCallback reporting back. Skip, exit and the default
 * resend branch clear the stored rating and close through the hosting activity as SurveyListener.
 */
package co.lorbemex.android.app.survey.error

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import co.lorbemex.android.R
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.app.survey.SurveyListener
import co.lorbemex.android.app.survey.rating.RatingCasts
import co.lorbemex.android.app.survey.rating.SurveyFragment
import co.lorbemex.android.app.survey.success.SurveySuccessFragment
import co.lorbemex.android.clean.domain.survey.usecase.SendSurvey
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.extensions.registerNavigationBarMenu
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler

class SurveyErrorFragment : BaseFragment(), SurveyErrorContract.View {

    private lateinit var presenter: SurveyErrorPresenter

    // Listener variables
    private var listener: SurveyListener? = null

    private var titleView: TextView? = null
    private var resendButton: FancyButton? = null
    private var skipButton: FancyButton? = null

    private var errorType = SurveyErrorType.NONE

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The hosting context must implement SurveyListener; otherwise the cast fails and
            // RatingCasts.throwIncompatible is called with that context.
            listener = context as SurveyListener
        } catch (e: ClassCastException) {
            RatingCasts.throwIncompatible(context, " should implement SurveyListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = activity
        if (activity != null) {
            val applicationContext = activity.applicationContext
            if (applicationContext != null) {
                // The argument holds an enum constant name such as "NETWORK". A missing argument
                // falls back to NONE, while an unrecognized name makes valueOf throw.
                errorType = arguments?.getString("survey_error_type")
                    ?.let { SurveyErrorType.valueOf(it) }
                    ?: SurveyErrorType.NONE

                // presenter is assigned only when both the activity and its application context
                // exist. onResume and every click handler depend on it being set.
                presenter = SurveyErrorPresenter(
                    this,
                    LocalRepository.getInstance(applicationContext, Configuration.getInstance()),
                    Injection.provideUseCaseHandler(),
                    SendSurvey(Injection.provideSurveyRepository(applicationContext)),
                    errorType
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.ujet_fragment_survey_error, container, false)
        root.setBackgroundColor(ujetStyle.primaryBackgroundColor)

        // Headline
        titleView = root.findViewById<TextView>(R.id.title).apply {
            UjetViewStyler.overrideTypeface(ujetStyle, this)
            UjetViewStyler.stylePrimaryText(ujetStyle, this)
        }
        // Body text
        root.findViewById<TextView>(R.id.description).apply {
            UjetViewStyler.overrideTypeface(ujetStyle, this)
            UjetViewStyler.styleSecondaryText(ujetStyle, this)
        }
        // Skip button
        skipButton = root.findViewById<FancyButton>(R.id.ujet_survey_skip).apply {
            UjetViewStyler.styleInvertedButton(ujetStyle, this)
            setOnClickListener { onSkipClicked(it) }
        }

        // Resend button
        resendButton = root.findViewById<FancyButton>(R.id.ujet_survey_resend).apply {
            UjetViewStyler.stylePrimaryButton(ujetStyle, this)
            setOnClickListener { onResendClicked(it) }
        }

        // The exit menu item is routed to onMenuItemSelected, and the first item's title is passed
        // to announceTitleLater.
        registerNavigationBarMenu(
            R.menu.ujet_menu_exit,
            itemSelectedCallback = this::onMenuItemSelected,
            firstItemCallback = { item -> showMenuTitle(item) }
        )

        postAccessibilitySetup(root)

        return root
    }

    fun postAccessibilitySetup(view: View) {
        // Posting defers the setup until after the view is attached, when the toolbar's exit item
        // view can be looked up.
        view.post {
            setupAccessibility()
        }
    }

    override fun onDestroy() {
        // Views and the listener are dropped here so the fragment holds no references to them
        // after destruction.
        listener = null
        resendButton = null
        skipButton = null
        titleView = null

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Answers are reloaded from preferences on every resume, so a resend uses the most
        // recently saved set.
        presenter.loadAnswers()
    }

    override fun setLoading(isLoading: Boolean) {
        // When loading ends, whether after a failed resend or otherwise, accessibility focus moves
        // to the headline.
        if (!isLoading) {
            titleView?.let { view ->
                val activity = activity
                val am = activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                AccessibilityUtil.setupInitialFocus(am, view)
            }
        }
        // While a send is running, the resend button is disabled, which blocks a second concurrent
        // request, and it shows its indicator instead.
        resendButton?.isEnabled = !isLoading
        resendButton?.setIndicatorVisible(isLoading)
    }

    override fun navigateToRating() {
        // The isAdded guard skips the replacement when the fragment is no longer attached, for
        // example if a background callback returns late.
        if (!isAdded) return
        FragmentHelper.replaceFragment(this, SurveyFragment(), "SurveyFragment")
    }

    override fun showSuccess(signOffText: String?) {
        if (!isAdded) return

        val fragment = SurveySuccessFragment()
        val args = Bundle()
        // The sign-off text loaded by the presenter is passed under extra_message and may be null.
        args.putString("extra_message", signOffText)

        fragment.arguments = args

        FragmentHelper.replaceFragment(this, fragment, "SurveySuccessFragment")
    }

    override fun closeSurvey() {
        listener?.exitSurvey()
    }

    private fun onSkipClicked(view: View) {
        // Skip discards the stored rating before closing, the same as the exit menu item.
        presenter.repository.rateRepository.clear()
        presenter.view.closeSurvey()
    }

    private fun onResendClicked(view: View) {
        // For example, a NETWORK error shows the loading state and resends the stored
        // communication's display name and id with the loaded answers.
        when (presenter.errorType) {
            SurveyErrorType.UNHAPPY -> {
                presenter.view.navigateToRating()
            }
            SurveyErrorType.NETWORK -> {
                presenter.view.setLoading(true)
                val communication = presenter.repository.rateRepository.communication
                    ?: return
                // The send runs in the background. SendSurveyResponseCallback then either clears
                // the rating and shows success or ends the loading state.
                presenter.useCaseHandler.executeInBackgroundWithCallback(
                    presenter.sendSurvey,
                    SendSurvey.RequestValues(
                        communication.displayName,
                        communication.id,
                        presenter.answers as HashMap<String, String>
                    ),
                    SendSurveyResponseCallback(presenter)
                )
            }
            else -> {
                // Any other type, including NONE, just discards the stored rating and closes.
                presenter.repository.rateRepository.clear()
                presenter.view.closeSurvey()
            }
        }
    }

    private fun setupAccessibility() {
        activity?.findViewById<Toolbar>(R.id.toolbar)
            ?.run {
                // Pressing Tab on the exit menu item moves focus to the skip button;
                // focusSkipButton always returns true.
                AccessibilityUtil.setupKeyboardAccessibility(
                    getMenuItemView(this, R.id.ujet_menu_item_exit),
                    onTab = { focusSkipButton(it) }
                )
            }
    }

    private fun focusSkipButton(view: View): Boolean {
        skipButton?.requestFocus()
        return true
    }

    private fun onMenuItemSelected(id: Int): Boolean {
        // Only the exit item is handled here; any other id returns false.
        if (id == R.id.ujet_menu_item_exit) {
            presenter.repository.rateRepository.clear()
            presenter.view.closeSurvey()
            return true
        }

        return false
    }

    private fun showMenuTitle(item: MenuItem) {
        announceTitleLater(item.title.toString())
    }
}
