package com.renmero.mobile.android.core.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

/** A span that runs [onClick] when its text is tapped (the text view needs a link movement method). */
fun clickableSpan(onClick: () -> Unit): ClickableSpan = object : ClickableSpan() {
    override fun onClick(widget: View) = onClick()
}

/** Appends [text] as a clickable part that runs [onClick]; returns the same builder. */
fun SpannableStringBuilder.appendClickableText(text: CharSequence, onClick: () -> Unit): SpannableStringBuilder =
    append(text, clickableSpan(onClick), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
