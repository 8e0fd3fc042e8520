package com.renmero.mobile.android.core.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan

/** Highlights (sets in bold) the characters from [start] to [end] with the given span [flags]; returns the same string. */
fun SpannableString.highlight(start: Int, end: Int, flags: Int): SpannableString = apply {
    setSpan(StyleSpan(Typeface.BOLD), start, end, flags)
}
