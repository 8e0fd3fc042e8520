@file:JvmName("TextAppearance")

package com.renmero.mobile.android.core.util

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/** Applies the text appearance style [styleRes] to [textView], on every API level. */
fun applyTextAppearance(textView: TextView, @StyleRes styleRes: Int) {
    TextViewCompat.setTextAppearance(textView, styleRes)
}

/** Same as [applyTextAppearance], on the view itself. */
fun TextView.setTextAppearanceCompat(@StyleRes styleRes: Int) {
    TextViewCompat.setTextAppearance(this, styleRes)
}
