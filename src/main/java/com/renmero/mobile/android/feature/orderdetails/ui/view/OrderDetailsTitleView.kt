/*
 * Builds an Epoxy title row in code: a LinearLayout holding one styled text view whose start-side
 * icon and text come from Epoxy props.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.view

import android.content.Context
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.renmero.mobile.android.core.util.applyTextAppearance
import com.renmero.mobile.android.feature.orderdetails.R

@ModelView
class OrderDetailsTitleView(
    context: Context,
) : LinearLayout(context) {

    private val titleView = AppCompatTextView(context).apply {
        // Inside apply, this refers to the text view, while addView resolves to the enclosing
        // LinearLayout, so the text view becomes the layout's only child.
        addView(this)
        applyTextAppearance(this, R.style.order_details_title_text)
        setTextColor(ContextCompat.getColor(context, R.color.order_details_title_text))
        compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.order_details_title_drawable_padding)
    }

    @ModelProp
    fun setIcon(@DrawableRes icon: Int) {
        // The relative variant puts the icon at the start edge, which flips in right-to-left
        // layouts; the zeros leave the other three sides without a drawable.
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
    }

    @TextProp
    fun setTitle(title: CharSequence) {
        titleView.text = title
    }
}
