package com.renmero.mobile.android.feature.slotpicking.ui.epoxymodel

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.renmero.mobile.android.feature.slotpicking.R

/**
 * A text cell of the slot picker's grid (a day, a slot's details or a button): [span] of the grid's spans, the whole
 * row when null; clickable when [onClick] is given and [enabled].
 */
class TextCellModel(
    id: String,
    private val text: CharSequence,
    private val span: Int? = null,
    private val enabled: Boolean = true,
    private val onClick: (() -> Unit)? = null,
) : EpoxyModel<TextView>() {

    init {
        id(id)
    }

    override fun getDefaultLayout(): Int = R.layout.slot_picker_text

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
        span?.coerceIn(1, totalSpanCount) ?: totalSpanCount

    override fun bind(view: TextView) {
        view.text = text
        view.isEnabled = enabled
        val click = onClick
        if (click != null && enabled) view.setOnClickListener { click() } else view.setOnClickListener(null)
        view.isClickable = click != null && enabled
    }

    override fun unbind(view: TextView) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is TextCellModel && super.equals(other) && text.toString() == other.text.toString() && span == other.span &&
            enabled == other.enabled && (onClick == null) == (other.onClick == null)

    override fun hashCode(): Int = 31 * super.hashCode() + text.toString().hashCode()
}
