/*
 * A horizontal row of three children holds the icon, the text and the progress indicator. Every
 * colour setter stores one value and then rebuilds a whole state list: updateBackground makes one
 * rounded shape per state, and updateTextColor makes the matching ColorStateList. The init block
 * builds both once from the defaults, so the button draws before any setter runs. The setters may
 * be called in any order, and the last value set for each state wins.
 */
package co.lorbemex.android.ui.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The SDK's button: a text (the layout's android:text, or one set by the code), with an optional
 * icon and a progress indicator, on a rounded background whose fill, border and text colours
 * follow the normal, focused (or pressed) and disabled states.
 */
open class FancyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Children are added in this order, so the icon sits left of the text and the indicator sits
     * to the right of the text.
     */
    private val iconView = ImageView(context)
    private val textView = TextView(context)
    private val indicator = ProgressBar(context)

    /**
     * Defaults give a transparent, borderless fill with black text, and grey text while disabled.
     */
    private var backgroundColorNormal = Color.TRANSPARENT
    private var backgroundColorFocus = Color.TRANSPARENT
    private var backgroundColorDisabled = Color.TRANSPARENT
    private var textColorNormal = Color.BLACK
    private var textColorFocus = Color.BLACK
    private var textColorDisabled = Color.GRAY
    private var borderColorNormal = Color.TRANSPARENT
    private var borderColorFocus = Color.TRANSPARENT
    private var borderColorDisabled = Color.TRANSPARENT
    /**
     * Zero means no stroke is drawn; see shape.
     */
    private var borderWidth = 0
    /**
     * Corner radius in pixels, used for every state's shape.
     */
    private var radius = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true
        iconView.visibility = GONE
        indicator.visibility = GONE
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // The indicator takes the text's height, so the button keeps its size while it shows.
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        // Reads only android:text, at index 0 of the requested array, and recycles the typed array
        // as its contract requires.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            textView.text = getText(0)
            recycle()
        }
        updateBackground()
        updateTextColor()
    }

    /**
     * Backed by the inner TextView, so it reads and writes that view's text.
     */
    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    fun setText(resId: Int) {
        textView.setText(resId)
    }

    fun setTextSize(size: Float) {
        // The size is taken in sp, so 16f means 16sp, scaled by the user's font setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setCustomTypeFace(typeface: Typeface?) {
        textView.typeface = typeface
    }

    fun setTextColor(color: Int) {
        textColorNormal = color
        updateTextColor()
    }

    fun setFocusTextColor(color: Int) {
        textColorFocus = color
        updateTextColor()
    }

    fun setDisabledTextColor(color: Int) {
        textColorDisabled = color
        updateTextColor()
    }

    /**
     * Overrides the View method so that a plain colour becomes the normal-state fill and the
     * focused and disabled shapes are kept.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColorNormal = color
        updateBackground()
    }

    fun setFocusBackgroundColor(color: Int) {
        backgroundColorFocus = color
        updateBackground()
    }

    fun setDisabledBackgroundColor(color: Int) {
        backgroundColorDisabled = color
        updateBackground()
    }

    fun setBorderWidth(width: Int) {
        borderWidth = width
        updateBackground()
    }

    fun setBorderColor(color: Int) {
        borderColorNormal = color
        updateBackground()
    }

    fun setFocusBorderColor(color: Int) {
        borderColorFocus = color
        updateBackground()
    }

    fun setDisabledBorderColor(color: Int) {
        borderColorDisabled = color
        updateBackground()
    }

    fun setRadius(radius: Int) {
        this.radius = radius
        updateBackground()
    }

    /** Tints the icon with [color], and with [focusColor] while focused or pressed. */
    fun setIconColor(color: Int, focusColor: Int) {
        // The disabled state reuses the normal colour, so a disabled icon is not dimmed by its
        // tint.
        iconView.imageTintList = colorStates(color, focusColor, color)
    }

    fun setIconResource(resId: Int) {
        iconView.setImageResource(resId)
        // The icon stays GONE until a resource is set here.
        iconView.visibility = VISIBLE
    }

    /** Shows the progress indicator in place of the text while [visible]. */
    fun setIndicatorVisible(visible: Boolean) {
        // The text turns INVISIBLE rather than GONE, so it keeps its width and the button does not
        // shrink while the indicator shows.
        indicator.visibility = if (visible) VISIBLE else GONE
        textView.visibility = if (visible) INVISIBLE else VISIBLE
    }

    /**
     * Passes the state to the children, so the text and icon colour lists pick their disabled
     * entry.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textView.isEnabled = enabled
        iconView.isEnabled = enabled
    }

    private fun updateTextColor() {
        textView.setTextColor(colorStates(textColorNormal, textColorFocus, textColorDisabled))
    }

    /**
     * A StateListDrawable uses the first entry that matches, so disabled comes first (a disabled
     * button that is pressed still looks disabled) and the empty set comes last as the catch-all.
     */
    private fun updateBackground() {
        val states = StateListDrawable()
        states.addState(intArrayOf(-android.R.attr.state_enabled), shape(backgroundColorDisabled, borderColorDisabled))
        states.addState(intArrayOf(android.R.attr.state_pressed), shape(backgroundColorFocus, borderColorFocus))
        states.addState(intArrayOf(android.R.attr.state_focused), shape(backgroundColorFocus, borderColorFocus))
        states.addState(intArrayOf(), shape(backgroundColorNormal, borderColorNormal))
        background = states
    }

    /**
     * Each call makes a new drawable carrying the current radius and border width, so those
     * setters take effect only through a rebuild.
     */
    private fun shape(fill: Int, border: Int) = GradientDrawable().apply {
        cornerRadius = radius.toFloat()
        setColor(fill)
        if (borderWidth > 0) setStroke(borderWidth, border)
    }

    /**
     * Entries are in the same order as the background: disabled, pressed, focused, then the
     * catch-all. For example, colorStates(BLACK, BLUE, GRAY) shows BLUE when pressed or focused
     * and GRAY when disabled.
     */
    private fun colorStates(normal: Int, focus: Int, disabled: Int) = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf()
        ),
        intArrayOf(disabled, focus, focus, normal)
    )
}
