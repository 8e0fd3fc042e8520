/*
 * Builds and adjusts dialog views for screen readers. Message text views and described views get
 * content descriptions that start with the localized alert string and a period. A dialog window
 * can also be hidden from accessibility services.
 */
package co.lorbemex.android.common.util

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import co.lorbemex.android.R
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.ui.util.DesignUtil

object DialogUtil {
    @JvmStatic
    fun createMessageView(context: Context, message: String): TextView {
        return TextView(context).apply {
            text = message
            // The view is marked important for accessibility so screen readers read its overridden
            // description, the prefix followed by the message.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            AccessibilityUtil.overrideContentDescription(
                this,
                "${getAlertPrefix(context)} $message"
            )
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setTextAppearance(android.R.style.TextAppearance_Medium)
            // Sets 16 dp of padding on every side, converted to pixels for the current display.
            setPaddingRelative(
                DesignUtil.dpToPx(context, 16).toInt(),
                DesignUtil.dpToPx(context, 16).toInt(),
                DesignUtil.dpToPx(context, 16).toInt(),
                DesignUtil.dpToPx(context, 16).toInt()
            )
        }
    }

    @JvmStatic
    fun getAlertPrefix(context: Context): String {
        // Example: with an alert string P, the prefix is "P.", and a message M is read as "P. M".
        return context.getString(R.string.ujet_common_alert) + "."
    }

    @JvmStatic
    fun setAccessibleDescription(description: String?, view: View) {
        // A null description leaves the view's current content description unchanged.
        if (description != null) {
            AccessibilityUtil.overrideContentDescription(
                view,
                "${getAlertPrefix(view.context)} $description"
            )
        }
    }

    @JvmStatic
    fun hideFromAccessibility(dialogWindow: Window?) {
        /* Blank the window title and hide the decor view from accessibility services */
        dialogWindow?.setTitle(" ")
        dialogWindow?.decorView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
