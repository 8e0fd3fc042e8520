/*
 * A row view driven by Epoxy's generated SendEmailTextViewModel_. It inflates its own layout when
 * constructed. The generated model then calls the setters to fill in the label and attach the
 * click handler.
 */
package com.renmero.mobile.android.feature.email.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.core.util.inflate
import com.renmero.mobile.android.feature.email.R

@ModelView
internal class SendEmailTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Inflates the layout and attaches it to this view
        inflate(R.layout.view_send_email_text, true)
    }

    fun setSendEmailText(sendEmailText: CharSequence) {
        // The text view is looked up again on every call rather than being kept in a field.
        findViewById<TextView>(R.id.send_email_text).text = sendEmailText
    }

    fun setClickListener(clickListener: View.OnClickListener) {
        // The listener is set on the whole frame, so a tap anywhere on the row triggers it.
        setOnClickListener(clickListener)
    }
}
