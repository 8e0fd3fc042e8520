/*
 * Context helpers. One copies plain text to the clipboard and can show a confirmation toast; the
 * other reads a single dimension from a style.
 */
package com.renmero.mobile.android.core.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.renmero.mobile.android.core.R

fun Context.copyToClipboard(
    label: String,
    text: String,
    @StringRes messageRes: Int? = R.string.copied_to_clipboard,
    messageText: String? = null,
) {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    if (clipboardManager != null) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text))
        // A literal messageText takes priority over messageRes, and when both are null the copy
        // happens with no toast.
        val message = messageText ?: messageRes?.let { getString(it) }
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }
}

fun Context.getStyledDimensionOrNull(@StyleRes styleId: Int): Int? {
    return obtainStyledAttributes(styleId, R.styleable.StyledDimension).run {
        val value = getDimensionPixelSize(R.styleable.StyledDimension_dimension, 0)
        recycle()
        // Zero is the fallback when the style lacks the attribute, so a missing size and a
        // non-positive size both give null.
        value.takeIf { it > 0 }
    }
}
