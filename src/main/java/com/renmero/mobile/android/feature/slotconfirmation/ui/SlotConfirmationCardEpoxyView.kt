package com.renmero.mobile.android.feature.slotconfirmation.ui

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.core.DrawableIds

/**
 * Epoxy generates SlotConfirmationCardEpoxyViewModel_ from this view: one slot card of the slot
 * confirmation page, its title (with icon) and subtitle, an optional badge, the alert shown when
 * items are unavailable for the slot, and the down pointer that leads from the old slot to the new.
 */
@ModelView
class SlotConfirmationCardEpoxyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val badgeView = TextView(context).also { addView(it) }
    private val titleView = TextView(context).also { addView(it) }
    private val subtitleView = TextView(context).also { addView(it) }
    private val alertView = ImageView(context).also {
        it.setImageResource(DrawableIds.genericErrorIcon)
        addView(it)
    }
    private val doubleArrowView = ImageView(context).also {
        it.setImageResource(DrawableIds.slot_pointer_down)
        addView(it)
    }

    init {
        orientation = VERTICAL
    }

    fun setTitleWithIcon(title: Spannable?) {
        titleView.text = title
    }

    fun setCardSubtitle(subtitle: CharSequence?) {
        subtitleView.text = subtitle
    }

    /** No badge text hides the badge. */
    fun setBadgeText(text: CharSequence?) {
        badgeView.text = text
        badgeView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setShowAlertBanner(show: Boolean) {
        alertView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setShowDoubleArrowDownIcon(show: Boolean) {
        doubleArrowView.visibility = if (show) View.VISIBLE else View.GONE
    }
}
