package com.renmero.mobile.android.feature.home.ui.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp

/**
 * Epoxy generates HomeWelcomeMessageEpoxyViewModel_ from this view: one row showing the welcome
 * message text it is given.
 */
@ModelView
class HomeWelcomeMessageEpoxyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr) {

    @TextProp
    fun setWelcomeMessage(welcomeMessage: CharSequence?) {
        text = welcomeMessage
    }
}
