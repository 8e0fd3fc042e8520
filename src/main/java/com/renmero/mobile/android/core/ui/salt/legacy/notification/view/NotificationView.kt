package com.renmero.mobile.android.core.ui.salt.legacy.notification.view

import android.content.Context
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData

/**
 * The view of one legacy popup notification, as NotificationPopupImpl shows it in a popup window: the
 * notification's text and, when the data asks for one, a close button that runs its close action.
 */
internal class NotificationView(context: Context) : LinearLayout(context) {

    private val text = TextView(context)
    private val closeButton = ImageButton(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(text, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        addView(closeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: NotificationData) {
        text.text = data.text
        closeButton.isVisible = data.showCloseButton
        closeButton.setOnClickListener { data.closeAction() }
    }
}
