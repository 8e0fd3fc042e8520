/*
 * Implements a basket quantity counter widget: a minus button, a quantity label and a plus button,
 * or a single add button when nothing is in the basket. Clicks first check the login state and the
 * rejection rules (max quantity, basket item cap, remove-only alternatives, time restriction,
 * unavailability), showing a snackbar on rejection, then change the local quantity and notify
 * `callbacks`. Long-pressing the label opens an inline edit field, and a full-window overlay added
 * to the root view ends editing on an outside touch. Setting the state properties reruns
 * `refreshState` to relabel and restyle the buttons. `previousQuantity` keeps the last confirmed
 * value so `revertQuantity` can undo local changes.
 */
package com.renmero.mobile.core.basket.presentation

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.renmero.mobile.android.core.basket.R
import com.renmero.mobile.android.core.basket.databinding.WidgetCounterBinding
import com.renmero.mobile.android.core.common.activity.SnackbarBuilder
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.ui.widget.ICounter
import com.renmero.mobile.android.core.util.findActivity
import com.renmero.mobile.android.core.util.setTextAppearanceCompat
import com.renmero.mobile.android.core.util.archcomponents.isAccessibilityEnabled
import com.renmero.mobile.core.basket.domain.usecase.CheckBasketMaxNumberItemsReachedUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class Counter(
    ctx: Context,
    attrs: AttributeSet?
) : Hilt_Counter(ctx, attrs), ICounter {
    @Inject
    lateinit var preferenceStore: PreferenceStore

    @Inject
    internal lateinit var checkBasketMaxNumberItemsReached: CheckBasketMaxNumberItemsReachedUseCase
    /**
     * Local quantity that `setCurrentQty` shows; plus and minus clicks change it before the
     * outside listener confirms it.
     */
    private var currentQuantity: Int = 0

    private lateinit var views: WidgetCounterBinding

    var callbacks: ICounter.Callbacks? = null

    /**
     * A non-null value marks the item unavailable, takes priority over every other state in
     * `refreshState` and blocks adding; the setter only redraws when the value really changes.
     */
    var unavailableText: String? = null
        set(value) {
            if (value != field) {
                field = value
                refreshState()
            }
        }

    /**
     * Quantity before the first change not yet confirmed; null means nothing to revert. Example:
     * at 2, two plus clicks leave this at 2 while the quantity becomes 4.
     */
    private var previousQuantity: Int? = null

    /**
     * One shared overlay instance, created once and added to and removed from the root view around
     * each edit session.
     */
    private val overlayLayout = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Without XML attributes the default label and style are used; with attributes a missing
     * `buttonText` becomes an empty label.
     */
    init {
        val inflater = LayoutInflater.from(context)
        views = WidgetCounterBinding.inflate(inflater, this)
        if (attrs == null) {
            views.addButton.text = context.getString(R.string.counter_add)
            applyTextAppearance(views, R.style.CounterTextAppearance)
        } else {
            context.theme.obtainStyledAttributes(attrs, R.styleable.Counter, 0, 0).apply {
                try {
                    val buttonText = getString(R.styleable.Counter_buttonText) ?: ""
                    views.addButton.text = buttonText
                    applyTextAppearance(
                        views,
                        getResourceId(R.styleable.Counter_textAppearance, R.style.CounterTextAppearance)
                    )
                } finally {
                    // The typed array is recycled in `finally` so it is released even if a lookup
                    // throws.
                    recycle()
                }
            }
        }

        views.plusButton.contentDescription = context.getString(R.string.counter_add_content_description)
        views.addButton.contentDescription = context.getString(R.string.counter_add_content_description)
        views.minusButton.contentDescription = context.getString(R.string.counter_remove_content_description)

        views.minusButton.setOnClickListener(this::onDecrementClick)
        views.plusButton.setOnClickListener { onIncrementClick(it) }
        views.addButton.setOnClickListener { onAddClick(it) }

        setupQuantityEditingFeature()
    }

    /**
     * When true, plus and add are rejected with a snackbar and both buttons show the blocked icon.
     */
    var maxQuantityReached: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                refreshState()
            }
        }

    /**
     * When true, plus is rejected but minus still works, so the quantity can only go down.
     */
    var alternativesRemoveOnly: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                refreshState()
            }
        }

    /**
     * Non-null means the item is time restricted: the add button shows a generic restriction
     * label, while this exact text is only shown in the snackbar on a rejected add.
     */
    var timeRestrictedText: CharSequence? = null
        set(value) {
            if (value != field) {
                field = value
                refreshState()
            }
        }

    /**
     * Restores the quantity from before the unconfirmed local changes. With no pending change,
     * nothing happens.
     */
    override fun revertQuantity() {
        previousQuantity?.let { prev ->
            setCurrentQty(prev)
        }
        previousQuantity = null
    }

    /**
     * An externally set quantity becomes the new confirmed baseline, so any pending revert value
     * is dropped.
     */
    fun setQuantity(quantity: Int) {
        setCurrentQty(quantity)
        previousQuantity = null
    }

    fun setButtonEnabled(enabled: Boolean) {
        views.plusButton.isEnabled = enabled
        views.addButton.isEnabled = enabled
    }

    fun setButtonImportantForAccessibility(mode: Int) {
        views.addButton.importantForAccessibility = mode
    }

    /**
     * Only plus and add are toggled here; `setCurrentQty` owns the minus button, enabling it only
     * above zero.
     */
    fun updateButtonsEnabled() {
        val enabled = unavailableText == null
        views.plusButton.isEnabled = enabled
        views.addButton.isEnabled = enabled
    }

    /**
     * Negative values are ignored, so a minus click at 0 (target -1) changes nothing. Visibility
     * is recalculated only here, not in `refreshState`.
     */
    private fun setCurrentQty(newQty: Int) {
        if (newQty < 0) return

        // `previousQuantity` is only captured when empty, so a run of changes keeps the oldest
        // value to revert to.
        if (currentQuantity != newQty) {
            if (previousQuantity == null) {
                previousQuantity = currentQuantity
            }
            currentQuantity = newQty
        }

        views.quantityText.text = newQty.toString()
        views.quantityText
            .contentDescription = context.getString(R.string.counter_quantity_content_description, newQty)

        // Example: setting 0 greys out minus, and with accessibility off it also swaps the counter
        // for the add button.
        views.minusButton.isEnabled = newQty > 0

        // The counter is shown only for a positive quantity (or when forced) and while the item can be added.
        val (quantityAndButtonsVisibility, addButtonVisibility) =
            if ((newQty > 0 || isCounterVisibilityForced()) && unavailableText == null && !hasTimeRestrictedText()) {
                View.VISIBLE to View.INVISIBLE
            } else {
                View.INVISIBLE to View.VISIBLE
            }
        views.quantityText.visibility = quantityAndButtonsVisibility
        views.minusButton.visibility = quantityAndButtonsVisibility
        views.plusButton.visibility = quantityAndButtonsVisibility
        views.addButton.visibility = addButtonVisibility
    }

    /**
     * Editing starts with a long press on the label; accessibility services get the same path
     * through a labelled long-click action.
     */
    private fun setupQuantityEditingFeature() {
        views.quantityText.setOnLongClickListener { onQuantityLongClick(it) }
        views.quantityText.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val edit = context.resources.getString(R.string.counter_edit_quantity_action)
                info.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_LONG_CLICK, edit))
            }
        }
        views.quantityEdit.setOnFocusChangeListener { v, hasFocus -> onEditFocusChanged(v, hasFocus) }
        views.quantityEdit.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
        // Enter submits and then clears focus, which runs `onEditFocusChanged` to hide the
        // keyboard, remove the overlay and hide the field; the focus event moves accessibility
        // focus back to the label.
        views.quantityEdit.registerKeyAction(KeyEvent.KEYCODE_ENTER, 1) {
            Timber.i("Enter pressed in edit!")
            submitEditedQuantity()
            views.quantityEdit.clearFocus()
            views.quantityText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            false
        }
        // Back only clears focus without submitting, so the typed value is discarded.
        views.quantityEdit.registerKeyAction(KeyEvent.KEYCODE_BACK, 1) {
            Timber.i("Back clicked in edit!")
            views.quantityEdit.clearFocus()
            false
        }
    }

    /**
     * The field is filled with the shown quantity and fully selected, so typing replaces the old
     * number.
     */
    private fun onQuantityLongClick(view: View): Boolean {
        views.quantityEdit.setText(views.quantityText.text)
        views.quantityEdit.isVisible = true
        views.quantityEdit.requestFocus()
        views.quantityEdit.selectAll()
        return true
    }

    /**
     * Gaining focus opens the keyboard and the overlay. Losing focus, by any route, closes both
     * and hides the field.
     */
    private fun onEditFocusChanged(view: View, hasFocus: Boolean) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (hasFocus) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            attachTouchBlocker(view)
        } else {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            detachTouchBlocker(view)
            view.isGone = true
        }
    }

    /**
     * Returning false leaves the editor action unconsumed, also for the Done action after it has
     * been handled.
     */
    private fun onEditorAction(v: View, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitEditedQuantity()
            views.quantityEdit.clearFocus()
            views.quantityText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        return false
    }

    /**
     * Non-numeric or empty text throws `NumberFormatException` and is ignored, leaving the
     * quantity unchanged.
     */
    private fun submitEditedQuantity() {
        val text = views.quantityEdit.text.toString()
        try {
            val newQuantity = text.toInt()
            // Callbacks receive the difference, not the absolute value. Example: at 2, entering 5
            // gives delta 3; entering 1 gives delta -1.
            val delta = newQuantity - currentQuantity
            Timber.i("Entered quantity: $newQuantity; Delta: $delta")

            // The basket cap is checked with the delta before anything changes; on rejection the
            // quantity and callbacks are left alone.
            if (isMaxBasketItemsReached(delta)) {
                return
            }
            setCurrentQty(newQuantity)
            callbacks?.onQuantityEntered(delta)
        } catch (e: NumberFormatException) {
            Timber.v("Invalid input. Ignoring.")
        }
    }

    // Covers the whole window so that a touch outside the edit field ends editing.
    fun attachTouchBlocker(targetView: View) {
        // The overlay is added last, so it sits above the existing content of the root view and
        // sees touches first.
        val parent = targetView.rootView as ViewGroup
        parent.addView(overlayLayout)
        overlayLayout.setOnTouchListener { _, event -> onOutsideTouch(targetView, parent, event) }
    }

    private fun detachTouchBlocker(targetView: View) {
        val parent = targetView.rootView as ViewGroup
        parent.removeView(overlayLayout)
    }

    /**
     * Both the anchor rectangle and the raw touch coordinates are in screen space, so they can be
     * compared directly.
     */
    private fun onOutsideTouch(anchor: View, parent: ViewGroup, event: MotionEvent): Boolean {
        val touchedView = Rect()
        anchor.getGlobalVisibleRect(touchedView)
        // A touch inside returns false, so the overlay does not consume it and the event reaches
        // the edit field underneath.
        val touchInEdit = touchedView.contains(event.rawX.toInt(), event.rawY.toInt())
        if (touchInEdit) {
            Timber.d("Touch inside!")
        } else {
            Timber.d("Touch outside!")
            // The overlay is removed before `clearFocus`; the focus listener then tries to remove
            // it again.
            parent.removeView(overlayLayout)
            anchor.clearFocus()
            return true
        }
        return false
    }

    /**
     * With accessibility on, the plus and minus controls stay visible even at quantity 0 instead
     * of the add button.
     */
    private fun isCounterVisibilityForced(): Boolean = context.isAccessibilityEnabled()

    private fun applyTextAppearance(views: WidgetCounterBinding, @StyleRes resId: Int) {
        listOf(views.addButton, views.minusButton, views.plusButton, views.quantityText, views.quantityEdit)
            .forEach {
                it.setTextAppearanceCompat(resId)
            }
    }

    /**
     * Listeners are told before the local change; the announcement then reads the updated
     * quantity.
     */
    private fun onDecrementClick(view: View) {
        callbacks?.onDecrement()
        setCurrentQty(currentQuantity - 1)
        view.announceForAccessibility(context.getString(R.string.counter_quantity_content_description, currentQuantity))
    }

    /**
     * Logged-in users pass the rejection checks and get a local increment; for logged-out users
     * only the callback runs, leaving the quantity unchanged.
     */
    private fun onIncrementClick(view: View) {
        if (preferenceStore.isLoggedIn()) {
            // `||` stops at the first rejection, so at most one snackbar is shown.
            if (rejectIfMaxQuantityReached() || isMaxBasketItemsReached(1) || rejectIfAlternativesRemoveOnly()) {
                return
            }
            setCurrentQty(currentQuantity + 1)
        }

        callbacks?.onIncrement()
        view.announceForAccessibility(context.getString(R.string.counter_quantity_content_description, currentQuantity))
    }

    /**
     * Add always targets quantity 1, because the add button is only shown when the counter is
     * hidden.
     */
    private fun onAddClick(view: View) {
        if (preferenceStore.isLoggedIn()) {
            if (rejectIfTimeRestricted() || unavailableText != null) {
                return
            }
            // `or` runs both checks even when the first one already rejects, unlike the `||` chain
            // in `onIncrementClick`.
            if (rejectIfMaxQuantityReached() or isMaxBasketItemsReached(1)) {
                return
            }
            setCurrentQty(1)
        } else if (rejectIfTimeRestricted()) {
            return
        }

        // This also covers the logged-out path, which only checked the time restriction above.
        if (unavailableText != null) {
            return
        }

        callbacks?.onIncrement()
        view.announceForAccessibility(context.getString(R.string.counter_quantity_content_description, currentQuantity))
    }

    /**
     * Delegates to the use case with the current quantity and requested delta, and shows a
     * snackbar when the cap would be exceeded.
     */
    private fun isMaxBasketItemsReached(delta: Int): Boolean {
        return checkBasketMaxNumberItemsReached.checkMaxNumberItemsReached(currentQuantity, delta)
            .also { reached ->
                if (reached) showErrorSnackbar(R.string.counter_basket_max_items_reached_message)
            }
    }

    private fun rejectIfMaxQuantityReached(): Boolean {
        return maxQuantityReached
            .also { reached ->
                if (reached) showErrorSnackbar(R.string.counter_max_quantity_reached_message)
            }
    }

    private fun rejectIfAlternativesRemoveOnly(): Boolean {
        return alternativesRemoveOnly
            .also { alternatives ->
                if (alternatives) showErrorSnackbar(R.string.counter_alternatives_remove_only_message)
            }
    }

    /**
     * The `!!` holds because the message is only built after `hasTimeRestrictedText` returned
     * true.
     */
    private fun rejectIfTimeRestricted(): Boolean {
        return hasTimeRestrictedText()
            .also { restricted ->
                if (restricted) showTimeRestrictedMessage(timeRestrictedText!!)
            }
    }

    private fun showErrorSnackbar(@StringRes errorMessage: Int) {
        SnackbarBuilder(findActivity())
            .message(errorMessage)
            .show()
    }

    private fun showTimeRestrictedMessage(text: CharSequence) {
        SnackbarBuilder(findActivity())
            .message(text)
            .show()
    }

    private fun hasTimeRestrictedText() = timeRestrictedText != null

    /**
     * Changes only labels, icons, descriptions and colours; visibility waits for the next
     * `setCurrentQty`.
     */
    private fun refreshState() {
        // The default descriptions are reset first so that states which don't set their own fall
        // back to them.
        views.addButton.contentDescription = context.getString(R.string.counter_add_content_description)
        views.plusButton.contentDescription = context.getString(R.string.counter_add_content_description)

        // Branch order is the priority. Example: with both `maxQuantityReached` and
        // `alternativesRemoveOnly` true, only the max-quantity label appears.
        when {
            unavailableText != null -> {
                views.addButton.icon = null
                views.addButton.text = unavailableText
                views.addButton.contentDescription = unavailableText

                views.plusButton.icon = null
                views.plusButton.setText(R.string.counter_plus)

                styleButton(views.addButton)
            }
            timeRestrictedText != null -> {
                views.addButton.setIconResource(R.drawable.ic_counter_time_restricted)
                val timeRestrictedMessage = context.getText(R.string.counter_time_restricted)
                views.addButton.text = timeRestrictedMessage
                views.addButton.contentDescription = timeRestrictedMessage
                styleButton(views.addButton, true)

                views.plusButton.icon = null
                views.plusButton.setText(R.string.counter_plus)
            }
            maxQuantityReached -> {
                views.addButton.setIconResource(R.drawable.ic_counter_blocked)
                val maxItemsReached = context.getText(R.string.counter_max_quantity_reached)
                views.addButton.text = maxItemsReached
                views.addButton.contentDescription = maxItemsReached
                views.plusButton.setIconResource(R.drawable.ic_counter_blocked)
                views.plusButton.text = null
                views.plusButton.contentDescription = maxItemsReached
                styleButton(views.addButton, true)
            }
            alternativesRemoveOnly -> {
                views.addButton.setIconResource(R.drawable.ic_counter_blocked)
                val removeOnly = context.getText(R.string.counter_alternatives_remove_only)
                views.addButton.text = removeOnly
                views.addButton.contentDescription = removeOnly
                views.plusButton.setIconResource(R.drawable.ic_counter_blocked)
                views.plusButton.text = null
                views.plusButton.contentDescription = removeOnly
                styleButton(views.addButton, true)
            }
            else -> {
                views.addButton.icon = null
                views.addButton.setText(R.string.counter_add)
                views.plusButton.icon = null
                views.plusButton.setText(R.string.counter_plus)
                styleButton(views.addButton)
            }
        }
    }

    /**
     * The default style is used for normal and unavailable states; the secondary light colours are
     * used for time-restricted and blocked states.
     */
    private fun styleButton(btn: MaterialButton, secondaryLightStyle: Boolean = false) {
        btn.strokeColor = ResourcesCompat.getColorStateList(
            resources,
            if (!secondaryLightStyle) R.color.counter_button_stroke else R.color.counter_button_stroke_secondary_light,
            context.theme
        )
        btn.backgroundTintList =
            ResourcesCompat.getColorStateList(
                resources,
                if (!secondaryLightStyle) R.color.counter_button_background else R.color.counter_button_background_secondary_light,
                context.theme
            )
    }
}
