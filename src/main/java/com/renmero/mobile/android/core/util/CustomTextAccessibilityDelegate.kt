package com.renmero.mobile.android.core.util

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Makes accessibility services read [text] for the view instead of the text it shows.
 */
class CustomTextAccessibilityDelegate(private val text: CharSequence) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.contentDescription = text
    }
}
