/*
 * A compact quantity stepper for one basket item: an add button at zero, a minus/quantity/plus
 * group above zero, and a large text button that replaces both when the item is unavailable. Four
 * status properties redraw through updateButtons, which applies the first matching state and then
 * refreshes the quantity through setCurrentQty. Taps change the shown count before the owner
 * confirms it, then notify callbacks. revertQuantity goes back to the count held before the first
 * unconfirmed change, and setQuantity sets a confirmed count and drops that restore point. Blocked
 * taps show a snackbar instead of changing the count.
 */
package com.renmero.mobile.core.basket.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.button.MaterialButton
import com.renmero.mobile.android.core.basket.R
import com.renmero.mobile.android.core.basket.databinding.SmallWidgetCounterBinding
import com.renmero.mobile.android.core.common.activity.SnackbarBuilder
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.ui.widget.ICounter
import com.renmero.mobile.android.core.util.findSnackbarParent
import com.renmero.mobile.android.core.util.setTextAppearanceCompat
import com.renmero.mobile.core.basket.domain.usecase.CheckBasketMaxNumberItemsReachedUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SmallCounter(ctx: Context, attrs: AttributeSet?) : Hilt_SmallCounter(ctx, attrs), ICounter {

    @Inject
    lateinit var preferenceStore: PreferenceStore

    @Inject
    internal lateinit var checkBasketMaxNumberItemsReached: CheckBasketMaxNumberItemsReachedUseCase

    private lateinit var views: SmallWidgetCounterBinding

    /**
     * Receives onIncrement and onDecrement; when null, taps only change the displayed count.
     */
    var callbacks: ICounter.Callbacks? = null

    /**
     * Count before the first change not yet confirmed by setQuantity, or null when nothing is
     * pending. Only the first change records it, so 2 then 3 then 4 keeps 2 here.
     */
    private var previousQuantity: Int? = null
    /**
     * Non-null marks the item unavailable: its text fills the large button and the counter buttons
     * are hidden. This setter and the similar ones below redraw only when the value really
     * changes.
     */
    var unavailableText: String? = null
        set(value) {
            if (value != field) {
                field = value
                updateButtons()
            }
        }
    /**
     * Set by setQuickAddVisible; the quick-add button shows only while this is true and the count
     * is zero.
     */
    private var quickAddVisible = false

    var maxQuantityReached = false
        set(value) {
            if (value != field) {
                field = value
                updateButtons()
            }
        }

    /**
     * When true, plus taps are refused with a message; minus still works.
     */
    var alternativesRemoveOnly = false
        set(value) {
            if (value != field) {
                field = value
                updateButtons()
            }
        }

    private val hasTimeRestrictedText: Boolean
        get() {
            return timeRestrictedText != null
        }

    /**
     * Non-null blocks additions, and this text itself becomes the snackbar message.
     */
    var timeRestrictedText: CharSequence? = null
        set(value) {
            if (value != field) {
                field = value
                updateButtons()
            }
        }

    /**
     * setCurrentQty ignores negative values, so this never drops below zero.
     */
    private var currentQuantity = 0

    init {
        setup(attrs)
    }

    /**
     * Each show*Message helper shows its snackbar and returns true when its condition holds, so
     * callers can chain them with || and stop at the first block.
     */
    private fun showAlternativesRemoveOnlyMessage(): Boolean {
        if (alternativesRemoveOnly) {
            showMessage(R.string.alternatives_remove_only_message)
            return true
        }
        return false
    }

    private fun showTimeRestrictedMessage(): Boolean {
        if (hasTimeRestrictedText) {
            showMessageText(timeRestrictedText!!)
            return true
        }
        return false
    }

    private fun showMaxQuantityMessage(): Boolean {
        if (maxQuantityReached) {
            showMessage(R.string.max_quantity_reached_message)
            return true
        }
        return false
    }

    /**
     * secondaryLightStyle picks the lighter stroke and fill used for blocked states; colours
     * resolve against the current theme.
     */
    private fun styleButton(button: MaterialButton, secondaryLightStyle: Boolean = false) {
        val strokeColorId = if (!secondaryLightStyle) R.color.counter_button_stroke else R.color.counter_button_stroke_secondary_light
        val fillColorId = if (!secondaryLightStyle) R.color.counter_button_fill else R.color.counter_button_fill_secondary_light
        button.strokeColor = ResourcesCompat.getColorStateList(resources, strokeColorId, context.theme)
        button.backgroundTintList = ResourcesCompat.getColorStateList(resources, fillColorId, context.theme)
    }

    /**
     * Branch order sets precedence: unavailable, then time-restricted, then max quantity, then
     * remove-only. For example, with both timeRestrictedText and maxQuantityReached set, only the
     * time-restricted look appears.
     */
    private fun updateButtons() {
        // Shared text and descriptions are reset first, because an earlier state may have replaced
        // them and only some branches set them again.
        views.addButton.contentDescription = context.getString(R.string.add_item_content_description)
        views.increaseButton.contentDescription = context.getString(R.string.add_item_content_description)
        views.addButton.text = null

        if (unavailableText != null) {
            views.largeButton.icon = null
            views.largeButton.text = unavailableText
            views.largeButton.contentDescription = unavailableText
            views.largeButton.visibility = View.VISIBLE
            views.addButton.visibility = View.GONE
            views.increaseButton.visibility = View.GONE
            views.decreaseButton.visibility = View.GONE

            styleButton(views.largeButton)
        } else if (hasTimeRestrictedText) {
            views.addButton.setIconResource(R.drawable.ic_counter_time_restricted)
            val text = context.getText(R.string.time_restricted_content_description)
            views.addButton.contentDescription = text
            styleButton(views.addButton, secondaryLightStyle = true)
            views.increaseButton.setIconResource(R.drawable.ic_counter_add_disabled)
            views.increaseButton.text = null
            views.largeButton.visibility = View.GONE
        } else if (maxQuantityReached) {
            views.addButton.setIconResource(R.drawable.ic_counter_add_disabled)
            val text = context.getText(R.string.max_quantity_reached_content_description)
            views.addButton.contentDescription = text
            views.increaseButton.setIconResource(R.drawable.ic_counter_add_disabled)
            views.increaseButton.text = null
            views.increaseButton.contentDescription = text
            styleButton(views.increaseButton, secondaryLightStyle = true)
            views.largeButton.visibility = View.GONE
        } else if (alternativesRemoveOnly) {
            views.addButton.setIconResource(R.drawable.ic_counter_add_disabled)
            val text = context.getText(R.string.alternatives_remove_only)
            views.addButton.text = text
            views.addButton.contentDescription = text
            views.increaseButton.setIconResource(R.drawable.ic_counter_add_disabled)
            views.increaseButton.text = null
            views.increaseButton.contentDescription = text
            styleButton(views.addButton, secondaryLightStyle = true)
            views.largeButton.visibility = View.GONE
        } else {
            views.addButton.setIconResource(R.drawable.ic_counter_add)
            views.increaseButton.setIconResource(R.drawable.ic_counter_add)
            views.increaseButton.setTextAppearanceCompat(R.style.CounterButtonTextAppearance)
            styleButton(views.addButton)
            styleButton(views.increaseButton)
            views.largeButton.visibility = View.GONE
        }
        // The branches set icons and styles but not the visibility of the quantity group versus
        // add. It is skipped when unavailable so the hidden counter buttons stay hidden.
        if (unavailableText == null) setCurrentQty(currentQuantity)
    }

    private var orderItemQuantity: CharSequence? = null

    /**
     * A negative value is dropped entirely, so a minus tap at zero calls setCurrentQty(-1) and
     * changes nothing.
     */
    private fun setCurrentQty(value: Int) {
        if (value >= 0) {
            if (value != currentQuantity) {
                if (previousQuantity == null) {
                    previousQuantity = currentQuantity
                }
                currentQuantity = value
            }
            views.quantityText.text = value.toString()
            views.quantityText.contentDescription = context.getString(R.string.quantity_content_description, value)
            views.decreaseButton.isEnabled = value > 0

            // The quantity group shows only for a positive count with no unavailable or
            // time-restricted state; otherwise add takes its place. INVISIBLE keeps the layout
            // space, so the widget does not resize.
            val (qtyContainerVisibility, addVisibility) = if (value > 0 && unavailableText == null && !hasTimeRestrictedText) {
                View.VISIBLE to View.INVISIBLE
            } else {
                View.INVISIBLE to View.VISIBLE
            }

            views.quantityText.visibility = qtyContainerVisibility
            views.decreaseButton.visibility = qtyContainerVisibility
            views.increaseButton.visibility = qtyContainerVisibility
            views.addButton.visibility = addVisibility
        }
    }

    private fun setup(attrs: AttributeSet?) {
        // Inflates with this view as parent; every other method reads views, so this must run
        // first.
        views = SmallWidgetCounterBinding.inflate(LayoutInflater.from(context), this)

        if (attrs == null) {
            applyTextAppearance(views, R.style.CounterTextAppearance)
        } else {
            // Reads the optional counterTextAppearance attribute, falling back to
            // CounterTextAppearance; recycle in finally releases the TypedArray even if reading
            // throws.
            val v = context.theme.obtainStyledAttributes(attrs, R.styleable.SmallCounter, 0, 0)
            try {
                val counterTextAppearance = v.getResourceId(R.styleable.SmallCounter_counterTextAppearance, R.style.CounterTextAppearance)
                applyTextAppearance(views, counterTextAppearance)
            } finally {
                v.recycle()
            }
        }

        views.increaseButton.contentDescription = context.getString(R.string.add_item_content_description)
        views.addButton.contentDescription = context.getString(R.string.add_item_content_description)
        views.decreaseButton.contentDescription = context.getString(R.string.remove_item_content_description)

        views.decreaseButton.setOnClickListener { onMinusClick(it) }
        views.increaseButton.setOnClickListener { onPlusClick(it) }
        views.addButton.setOnClickListener { onAddClick(it) }

        // orderItemQuantity is still null here, so this starts with the order item text hidden.
        updateOrderItemQuantityVisibility()
    }

    /**
     * The callback fires before the local count changes. Back at zero, quick-add reappears if it
     * is enabled.
     */
    private fun onMinusClick(view: View) {
        callbacks?.onDecrement()

        setCurrentQty(currentQuantity - 1)
        if (currentQuantity == 0 && quickAddVisible) {
            views.quickAddButton.visibility = View.VISIBLE
        }
        if (orderItemQuantity != null) {
            views.orderItemQuantityText.visibility = View.VISIBLE
        }
        view.announceForAccessibility(context.getString(R.string.quantity_content_description, currentQuantity))
    }

    /**
     * When logged in, checks run in order and the first one that fails stops the tap before the
     * callback. When logged out, nothing is checked and the count stays put, but onIncrement still
     * fires.
     */
    private fun onPlusClick(view: View) {
        if (preferenceStore.isLoggedIn()) {
            // The limit check gets the count before the change, so at 5 items it is asked about 5
            // with delta +1.
            if (showTimeRestrictedMessage() || showMaxQuantityMessage() || exceedsBasketLimit(proposedDelta = +1) || showAlternativesRemoveOnlyMessage()) {
                return
            }

            setCurrentQty(currentQuantity + 1)
        }

        callbacks?.onIncrement()
        view.announceForAccessibility(context.getString(R.string.quantity_content_description, currentQuantity))
    }

    private fun onAddClick(view: View) {
        var blocked = false

        if (preferenceStore.isLoggedIn()) {
            // When logged in, a time restriction or an unavailable item stops the tap before the
            // quantity changes.
            if (showTimeRestrictedMessage() || unavailableText != null) {
                return
            }

            // Non-short-circuit: both checks always run
            blocked = showMaxQuantityMessage() or exceedsBasketLimit(proposedDelta = +1)

            if (blocked) {
                return
            }

            // Add sets the count to one rather than incrementing it.
            setCurrentQty(1)
        }

        // These repeat the logged-in checks so a logged-out tap is also stopped by a time
        // restriction or unavailability before the callback.
        if (showTimeRestrictedMessage()) {
            return
        }

        if (unavailableText != null) {
            return
        }

        callbacks?.onIncrement()
        view.announceForAccessibility(context.getString(R.string.quantity_content_description, currentQuantity))
        // A completed add hides the order item text and quick-add; onMinusClick and setQuantity
        // can bring them back.
        views.orderItemQuantityText.visibility = View.GONE
        views.quickAddButton.visibility = View.GONE
    }

    /**
     * Takes a string resource id; showMessageText below takes ready text. Both attach to the
     * parent found by findSnackbarParent.
     */
    private fun showMessage(message: Int) {
        SnackbarBuilder(this.findSnackbarParent()).message(message).show()
    }

    private fun showMessageText(message: CharSequence) {
        SnackbarBuilder(this.findSnackbarParent()).message(message).show()
    }

    /**
     * Returns true and shows the basket limit message when the use case reports the limit would be
     * reached.
     */
    private fun exceedsBasketLimit(proposedDelta: Int): Boolean {
        if (checkBasketMaxNumberItemsReached.checkMaxNumberItemsReached(currentQuantity, proposedDelta)) {
            showMessage(R.string.basket_max_items_reached_message)
            return true
        }

        return false
    }

    /**
     * Restores the pending restore point, then clears it; with nothing pending it does nothing.
     * The restore changes currentQuantity, but previousQuantity is still set at that moment, so
     * setCurrentQty records nothing new before it is cleared.
     */
    override fun revertQuantity() {
        previousQuantity?.let { setCurrentQty(it) }
        previousQuantity = null
    }

    /**
     * Only plus and add follow availability here, and the unavailableText setter does not call
     * this, so the owner must.
     */
    fun updateEnabledState() {
        val isEnabled = unavailableText == null
        views.increaseButton.isEnabled = isEnabled
        views.addButton.isEnabled = isEnabled
    }

    /**
     * Hidden with GONE, so the text takes no space when there is no order quantity.
     */
    fun updateOrderItemQuantityVisibility() {
        views.orderItemQuantityText.visibility = if (orderItemQuantity != null) View.VISIBLE else View.GONE
    }

    fun applyTextAppearance(views: SmallWidgetCounterBinding, textAppearanceId: Int) {
        for (textView in listOf(views.largeButton, views.quantityText)) {
            textView.setTextAppearanceCompat(textAppearanceId)
        }
    }

    /**
     * Stores the flag for later minus taps and setQuantity, and shows quick-add only at zero. When
     * visible, it reserves a right margin beside add.
     */
    fun setQuickAddVisible(visible: Boolean) {
        quickAddVisible = visible
        views.quickAddButton.visibility = if (visible && currentQuantity == 0) View.VISIBLE else View.GONE
        val rightMargin = if (visible) resources.getDimensionPixelSize(R.dimen.counter_quick_add_spacing) else 0
        (views.addButton.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, rightMargin, 0)
    }

    /**
     * Passing null clears the text and hides it through updateOrderItemQuantityVisibility.
     */
    fun setAndShowOrderItemQuantity(quantity: CharSequence?) {
        orderItemQuantity = quantity
        views.orderItemQuantityText.text = quantity
        updateOrderItemQuantityVisibility()
    }

    fun setButtonImportantForAccessibility(mode: Int) {
        views.addButton.importantForAccessibility = mode
    }

    /**
     * Sets only widths, in pixels, of these five controls; the large button keeps its own width.
     */
    fun setButtonSizes(size: Int) {
        listOf(views.addButton, views.decreaseButton, views.quantityText, views.increaseButton, views.quickAddButton).forEach {
            it.layoutParams.width = size
        }
    }

    /**
     * A null listener leaves any existing listener in place.
     */
    fun setOnQuickAddClickListener(clickListener: View.OnClickListener?) {
        clickListener?.let { views.quickAddButton.setOnClickListener(it) }
    }

    /**
     * Treats the value as confirmed and drops any restore point. For example, after a tap shows 3,
     * setQuantity(3) clears previousQuantity, so a later revertQuantity does nothing.
     */
    fun setQuantity(quantity: Int) {
        setCurrentQty(quantity)
        previousQuantity = null
        views.quickAddButton.visibility = if (quantity == 0 && quickAddVisible) View.VISIBLE else View.GONE
    }
}
