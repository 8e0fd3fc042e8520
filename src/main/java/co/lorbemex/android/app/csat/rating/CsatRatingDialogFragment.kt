/*
 * Shows the CSAT rating dialog and swaps its body between three stage layouts as the presenter
 * asks. One base container is the dialog's custom view. The rating, sharable and feedback layouts
 * are each inflated once, on first use, and added to it as children. showContainer keeps exactly
 * one child visible and records it as currentContainer. A RatingViewHolder per inflated layout,
 * kept in holders, lets the View-contract methods reach that layout's widgets. The star listener,
 * the feedback TextWatcher, and the rate and skip buttons push user input into
 * CsatRatingPresenter, which calls back into show*, setLoading and updateFeedbackLimit. Feedback
 * text is mirrored in feedbackText so it survives state saving and reinflation.
 */
package co.lorbemex.android.app.csat.rating

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.LayoutRes
import co.lorbemex.android.R
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.app.csat.OnCsatRatingListener
import co.lorbemex.android.app.csat.retry.CsatRetryDialogFragment
import co.lorbemex.android.app.csat.sucess.CsatSuccessDialogFragment
import co.lorbemex.android.app.survey.rating.RatingCasts
import co.lorbemex.android.common.ui.CircleImageView
import co.lorbemex.android.commons.domain.agent.Agent
import co.lorbemex.android.commons.libs.graffiti.Graffiti
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler

/**
 * Show Csat rating dialog.
 *
 * Submitting the rating result is done by [CsatRatingPresenter].
 */
class CsatRatingDialogFragment : BaseDialogFragment(), CsatRatingContract.View {

    /**
     * Created in onCreate from the local repository and the base class's apiManager. Stays null
     * until then, so the listeners guard every call with ?.
     */
    private var presenter: CsatRatingPresenter? = null

    private var layoutInflater: LayoutInflater? = null
    private lateinit var accessibilityManager: AccessibilityManager

    /**
     * Dialog root. Stage containers become its children, and their visibility is switched in
     * showContainer.
     */
    private var baseRatingContainer: ViewGroup? = null
    private var ratingContainer: ViewGroup? = null
    private var feedbackContainer: ViewGroup? = null
    private var sharableContainer: ViewGroup? = null
    /**
     * The stage now visible. getRating, updateAgent and setLoading act only on this stage's
     * holder.
     */
    private var currentContainer: View? = null

    private var ratingListener: OnCsatRatingListener? = null

    /**
     * Keyed by container identity. An entry is added by each inflateRatingView call and removed
     * only by onDestroyView.
     */
    private val holders = HashMap<View, RatingViewHolder>()

    /**
     * Set on every text change and restored in onCreate. Each newly inflated feedback field is
     * prefilled from it.
     */
    private var feedbackText: String? = null

    /**
     * Points at the skip button of the most recently inflated stage.
     */
    private var skipButton: FancyButton? = null

    private val configuration: Configuration = Configuration.getInstance()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // With a non-null context, this cast throws ClassCastException when the host lacks the
            // interface. That exception is turned into RatingCasts.throwIncompatible.
            ratingListener = context as OnCsatRatingListener?
        } catch (e: ClassCastException) {
            RatingCasts.throwIncompatible(context, " should implement OnCsatRatingListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            feedbackText = savedInstanceState.getString(KEY_FEEDBACK_TEXT)
        }

        layoutInflater = LayoutInflater.from(activity)
        accessibilityManager = activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        val repository = Injection.provideLocalRepository(requireContext())
        presenter = CsatRatingPresenter(repository, apiManager, this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent. Stage layouts are attached to it later by showContainer.
        baseRatingContainer = layoutInflater?.inflate(R.layout.ujet_dialog_base_rating, null) as ViewGroup?

        // Always start from a simple form of rating.
        val container = inflateRatingView(R.layout.ujet_dialog_rating)
        showContainer(container)
        ratingContainer = container

        val dialogFactory = DialogBuilderImpl(this, style!!)

        return dialogFactory.setTitle(R.string.ujet_rating_title)
            .setCustomView(baseRatingContainer)
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setGravity(Gravity.CENTER)
            .setExitVisible(false)
            .build()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // feedbackText is cleared here. This happens after onSaveInstanceState has already written
        // it, so a saved value is not lost.
        baseRatingContainer = null
        ratingContainer = null
        feedbackContainer = null
        sharableContainer = null
        currentContainer = null
        ratingListener = null
        feedbackText = null
        skipButton = null

        holders.clear()
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, so the agent is reloaded whenever the dialog returns to the
        // foreground.
        presenter?.loadAgent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_FEEDBACK_TEXT, feedbackText)
    }

    override fun getRating(): Int {
        // Returns 0 when no stage is visible. A fractional star value is truncated, so 3.5 gives
        // 3.
        val container = currentContainer?.let { holders.get(it) } ?: return 0

        return container.ratingBar.rating.toInt()
    }

    override fun showRatingForm() {
        // no-op
    }

    override fun showRating(agent: Agent?, rating: Int) {
        // Always targets the first-stage container, even if another stage is visible before
        // showContainer switches back to it.
        ratingContainer?.let { holders.get(it) }?.let { holder ->
            bindRating(holder, rating)
            holder.agentName?.let {
                UjetViewStyler.styleSecondaryText(style!!, it)
                it.text = agent?.displayName ?: ""
            }
            bindAvatar(holder, agent)
            ratingContainer?.let {
                showContainer(it)
                AccessibilityUtil.setupInitialFocus(accessibilityManager, holder.ratingBar)
            }
        }
    }

    /**
     * Ratings 1 to 5 pick a title through feedbackScoreStrings[rating - 1]; rating 4 uses index 3.
     * For 0 or below, the title keeps its old text and is hidden from accessibility services.
     */
    private fun bindRating(holder: RatingViewHolder, rating: Int) {
        holder.ratingBar.rating = rating.toFloat()

        if (rating > 0) {
            val feedbackScoreText = getString(feedbackScoreStrings[rating - 1])
            holder.ratingTitle.text = feedbackScoreText
            UjetViewStyler.styleSecondaryText(style!!, holder.ratingTitle)
            holder.ratingTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            holder.ratingTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    override fun showSharable(agent: Agent?, rating: Int, isLoading: Boolean) {
        // The first call inflates and stores the sharable layout. Later calls reuse it, together
        // with the holder registered during inflation.
        val container = sharableContainer ?: inflateRatingView(R.layout.ujet_dialog_rating_sharable)
            .apply { sharableContainer = this }

        holders[container]?.let { holder ->
            bindRating(holder, rating)
            bindAvatar(holder, agent)
            // Buttons are disabled, and the progress indicator is shown, while isLoading is true.
            setButtonsEnabled(holder, isLoading)
            sharableContainer?.let {
                showContainer(it)
                AccessibilityUtil.setupInitialFocus(accessibilityManager, holder.ratingBar)
            }
        }
    }

    override fun showFeedback(agent: Agent?, rating: Int, feedback: String?, isLoading: Boolean) {
        val container = feedbackContainer ?: inflateRatingView(R.layout.ujet_dialog_rating_feedback)
            .apply { feedbackContainer = this }

        holders[container]?.let { holder ->
            bindRating(holder, rating)
            holder.feedback?.let {
                UjetViewStyler.styleSecondaryEditText(style!!, it)
                it.setHintTextColor(style!!.placeHolderTextColor)
                // An empty feedback shows a placeholder hint, with its own text for a rating of 5.
                // Otherwise setText runs only when the text differs, because setText fires
                // feedbackWatcher, which writes back into the presenter.
                if (TextUtils.isEmpty(feedback)) {
                    val hint = if (rating == 5) R.string.ujet_rating_feedback_placeholder_5 else R.string.ujet_rating_feedback_placeholder
                    it.setHint(hint)
                } else if (it.text.toString() != feedback) {
                    it.setText(feedback)
                }
            }
            bindAvatar(holder, agent)
            setButtonsEnabled(holder, isLoading)
            feedbackContainer?.let {
                showContainer(it)
                AccessibilityUtil.setupInitialFocus(accessibilityManager, holder.ratingBar)
            }
        }
    }

    override fun updateAgent(agent: Agent?) {
        // Updates only the visible stage. Any other stage gets the agent on its next show call.
        val holder = currentContainer?.let { holders.get(it) } ?: return

        // Agent name & avatar
        holder.agentName?.let {
            UjetViewStyler.styleSecondaryText(style!!, it)
            it.text = agent?.displayName ?: ""
        }
        bindAvatar(holder, agent)
    }

    /**
     * Nullable fields are widgets that only some stage layouts contain. ratingBar and ratingTitle
     * must exist in every layout; ratingTitle is force-unwrapped when the holder is built.
     */
    private data class RatingViewHolder(
        val submitButton: FancyButton?,
        val feedback: EditText?,
        val feedbackLimit: TextView?,
        val ratingBar: RatingBar,
        val ratingTitle: TextView,
        val agentName: TextView?,
        val agentAvatar: CircleImageView
    )

    override fun setLoading(loading: Boolean) {
        val holder = currentContainer?.let { holders.get(it) } ?: return
        setButtonsEnabled(holder, loading)
    }

    /**
     * Only the feedback stage has a counter. Below MAX_LIMIT - 30 (225) it stays hidden and submit
     * is fully active. At 230 it shows "230/255" in the text color. At 256 it switches to the
     * over-limit string in the error color, and submit is dimmed to 0.5 and made unclickable.
     */
    override fun updateFeedbackLimit(length: Int) {
        val holder = feedbackContainer?.let { holders.get(it) } ?: return
        holder.feedbackLimit?.let {
            UjetViewStyler.styleSecondaryText(style!!, it)
        }
        if (length >= MAX_LIMIT - 30) {
            resources.run {
                if (length <= MAX_LIMIT) {
                    holder.feedbackLimit?.text = getString(
                        R.string.ujet_rating_feedback_limit,
                        length.toString(),
                        MAX_LIMIT.toString()
                    )
                    // The color is set only when it differs, which avoids a redundant update on
                    // every keystroke.
                    if (holder.feedbackLimit?.currentTextColor != style!!.colorText) {
                        holder.feedbackLimit?.setTextColor(style!!.colorText)
                    }
                } else {
                    holder.feedbackLimit?.text = getString(R.string.ujet_rating_feedback_limit_over, length.toString(), MAX_LIMIT.toString())
                    if (holder.feedbackLimit?.currentTextColor != style!!.colorError) {
                        holder.feedbackLimit?.setTextColor(style!!.colorError)
                    }
                }
            }
            holder.feedbackLimit?.visibility = View.VISIBLE
            holder.submitButton?.alpha = if (length <= MAX_LIMIT) 1f else 0.5f
            holder.submitButton?.isClickable = length <= MAX_LIMIT
        } else {
            holder.feedbackLimit?.visibility = View.GONE
            holder.submitButton?.alpha = 1f
            holder.submitButton?.isClickable = true
        }
    }

    override fun showSuccessDialog() {
        val fragmentManager = fragmentManager
        // FragmentManager rejects a show() commit after state is saved. In that case the method
        // returns and this dialog stays open.
        if (!isAdded || fragmentManager == null || isStateSaved) {
            return
        }

        CsatSuccessDialogFragment().show(
            fragmentManager,
            CsatSuccessDialogFragment::class.java.simpleName
        )

        // Dismissed only after the success dialog has been queued, so the two dialogs are swapped
        // in one step.
        dismiss()
    }

    override fun showRetryDialog() {
        val fragmentManager = fragmentManager
        if (!isAdded || fragmentManager == null || isStateSaved) {
            return
        }

        CsatRetryDialogFragment().show(
            fragmentManager,
            CsatRetryDialogFragment::class.java.simpleName
        )

        dismiss()
    }

    override fun finishActivity3() {
        // The presenter's skip path ends here. The host activity then closes its task and restarts
        // UjetActivity.
        ratingListener?.returnToUjetFromSkip()
    }

    /**
     * Builds one stage and registers its holder. A widget missing from the layout is left null,
     * except the rating bar, the title and the avatar, which the holder needs.
     */
    private fun inflateRatingView(@LayoutRes layout: Int): ViewGroup {
        val container = layoutInflater?.inflate(layout, null) as ViewGroup

        val agentName = container.findViewById<TextView>(R.id.ujet_agent_name)
        val agentAvatar = container.findViewById<CircleImageView>(R.id.ujet_agent_avatar)

        // Ratings
        val ratingBar = container.findViewById<RatingBar>(R.id.ujet_session_rate_bar).apply {
            onRatingBarChangeListener = onRatingChangeListener

            // Tints each layer of the star drawable separately with SRC_IN: empty stars get the
            // background color, and filled and partial stars get the primary color.
            val layerDrawable = progressDrawable as LayerDrawable
            val backgroundDrawable = layerDrawable.findDrawableByLayerId(android.R.id.background)
            backgroundDrawable.setColorFilter(style!!.ratingStarBackgroundColor, PorterDuff.Mode.SRC_IN)

            val progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress)
            progressDrawable.setColorFilter(style!!.colorPrimary, PorterDuff.Mode.SRC_IN)

            val secondaryProgressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress)
            secondaryProgressDrawable.setColorFilter(style!!.colorPrimary, PorterDuff.Mode.SRC_IN)
        }
        val ratingTitle = container.findViewById<TextView>(R.id.ujet_rating_title)
        val feedbackLimit = container.findViewById<TextView>(R.id.ujet_session_feedback_limit)
        val feedback = container.findViewById<EditText>(R.id.ujet_session_feedback)?.also {
            // In landscape, the full-screen extract editor is turned off and the IME action
            // becomes Done.
            if (Degrees.isLandscape(Degrees.getDisplayRotation(it.context))) {
                it.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
            }

            // The text is set before the watcher is added, so restoring feedbackText does not send
            // an update to the presenter.
            it.setText(feedbackText ?: "")
            UjetViewStyler.overrideTypeface(style!!, it)
            it.addTextChangedListener(feedbackWatcher)
            it.setOnFocusChangeListener { _, focus -> onFeedbackFocusChanged(this, focus) }
        }

        // Buttons
        val submitButton = container.findViewById<FancyButton>(R.id.ujet_rate_button)?.apply {
            UjetViewStyler.stylePrimaryButton(style!!, this)
            setOnClickListener(onRateClickListener)
            setCustomTypeFace(style!!.typeFace)
        }
        // This submit button starts disabled; nothing in this class enables it.
        container.findViewById<FancyButton>(R.id.ujet_rate_submit_button)?.apply {
            isEnabled = false
            setCustomTypeFace(style!!.typeFace)
        }
        // Each inflation replaces this reference. setButtonsEnabled toggles the skip button found
        // in the holder's own container.
        skipButton = container.findViewById<FancyButton>(R.id.ujet_rate_skip_button)?.apply {
            // The button is only ever made visible here. When the configuration flag is off, the
            // layout's own visibility is kept.
            if (configuration.showCsatSkipButton) {
                visibility = View.VISIBLE
            }
            setOnClickListener { onSkip(this@CsatRatingDialogFragment) }
            setCustomTypeFace(style!!.typeFace)
        }

        agentName?.let {
            UjetViewStyler.overrideTypeface(style!!, it)
        }
        ratingTitle?.let {
            UjetViewStyler.overrideTypeface(style!!, it)
        }

        val holder = RatingViewHolder(
            submitButton,
            feedback,
            feedbackLimit,
            ratingBar,
            ratingTitle!!,
            agentName,
            agentAvatar
        )
        holders[container] = holder
        return container
    }

    private fun showContainer(container: ViewGroup) {
        // Returning early also skips the background restyle, so repeated show calls for the same
        // stage are cheap.
        if (currentContainer === container) {
            // No need to do anything if it's already visible.
            return
        }

        baseRatingContainer?.let {
            // Add the container to the base view.
            if (container.parent == null) {
                it.addView(container)
            }

            // Show the container and make sure others are hidden.
            val length = it.childCount
            for (index in 0 until length) {
                val view = it.getChildAt(index)
                if (view === container) {
                    view.visibility = View.VISIBLE
                    UjetViewStyler.styleDialogBackground(style!!, view)
                } else {
                    view.visibility = View.GONE
                }
            }
        }

        currentContainer = container
    }

    /**
     * Finds this holder's container by an identity scan of holders, so each stage toggles its own
     * skip button rather than the shared skipButton field.
     */
    private fun setButtonsEnabled(holder: RatingViewHolder, isLoading: Boolean) {
        holder.submitButton?.isEnabled = !isLoading
        holders.entries.firstOrNull { it.value === holder }?.key
            ?.findViewById<FancyButton>(R.id.ujet_rate_skip_button)?.isEnabled = !isLoading
        holder.submitButton?.setIndicatorVisible(isLoading)
    }

    /**
     * With no agent, the bundled sample image is used. Otherwise the avatar is loaded from its
     * URL, with the same image as the fallback.
     */
    private fun bindAvatar(holder: RatingViewHolder, agent: Agent?) {
        if (agent == null) {
            holder.agentAvatar.setImageResource(R.drawable.ujet_agent_sample)
        } else {
            Graffiti.with(activity)
                .from(agent.avatarUrl)
                .fallback(R.drawable.ujet_agent_sample)
                .into(holder.agentAvatar)
        }
    }

    companion object {

        private const val KEY_FEEDBACK_TEXT = "ujet_feedback_text"

        // Maximum length of the feedback text
        private const val MAX_LIMIT = 255

        /**
         * Ordered by score: index = rating - 1, for ratings 1 to 5.
         */
        private val feedbackScoreStrings = intArrayOf(
            R.string.ujet_rating_feedback_score_1,
            R.string.ujet_rating_feedback_score_2,
            R.string.ujet_rating_feedback_score_3,
            R.string.ujet_rating_feedback_score_4,
            R.string.ujet_rating_feedback_score_5
        )

        private fun onRateClick(fragment: CsatRatingDialogFragment) {
            // Hide the keyboard before submitting
            val inputMethodManager =
                fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden through the feedback field's window token. It is skipped when
            // no IME is taking text or the feedback stage was never inflated.
            if (inputMethodManager.isAcceptingText) {
                fragment.feedbackContainer?.findViewById<View>(R.id.ujet_session_feedback)?.let {
                    inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
                }
            }
            fragment.presenter?.onSubmit()
        }

        /**
         * Clears the stored rating before leaving, so a skipped survey leaves no partial rating
         * behind. Finishing happens only if the view is still active.
         */
        private fun onSkip(fragment: CsatRatingDialogFragment) {
            fragment.presenter?.let {
                it.repository.rateRepository.clear()
                if (it.view.isActive) {
                    it.view.finishActivity3()
                }
            }
        }

        private fun onFeedbackFocusChanged(fragment: CsatRatingDialogFragment, hasFocus: Boolean) {
            if (hasFocus) {
                // Scroll the feedback into view shortly after it gets focus
                Handler().postDelayed({ scrollToBottom(fragment) }, 300L)
            }
        }

        private fun scrollToBottom(fragment: CsatRatingDialogFragment) {
            fragment.feedbackContainer?.findViewById<ScrollView>(R.id.ujet_scroll_view)?.let {
                it.scrollTo(0, it.bottom)
            }
        }
    }

    private val onRateClickListener = View.OnClickListener { onRateClick(this) }

    private val onRatingChangeListener =
        RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            presenter?.let {
                val newRating = rating.toInt()
                // Only a change in the whole-star value reaches the presenter. The view is redrawn
                // only after communication data has loaded.
                if (it.rating != newRating) {
                    it.rating = newRating
                    if (it.communication != null) {
                        it.updateView()
                    }
                }
            }
        }

    private val feedbackWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        // Sends the text to the presenter and the length counter, then mirrors it into
        // feedbackText for onSaveInstanceState and later inflations.
        override fun afterTextChanged(s: Editable) {
            presenter?.let {
                val feedback = s.toString()
                it.feedback = feedback
                if (it.view.isActive) {
                    it.view.updateFeedbackLimit(feedback.length)
                }
            }
            feedbackText = s.toString()
        }
    }
}
