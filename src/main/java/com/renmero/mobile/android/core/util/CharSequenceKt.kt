package com.renmero.mobile.android.core.util

/**
 * Plain text passes through unchanged.
 */
fun CharSequence.pronouncedOrSelf() =
    if (this is AlternatePronunciationString) pronounced
    else this

fun CharSequence.pronouncedOrNull() =
    if (this is AlternatePronunciationString) pronounced
    else null

/**
 * Null or plain text yields no delegate.
 */
fun CharSequence?.asAccessibilityDelegate() =
    if (this is AlternatePronunciationString) CustomTextAccessibilityDelegate(pronounced)
    else null

/** The text inside a [PrefixedCharSequence] (its spoken form dropped); any other text unchanged. */
fun CharSequence.unwrap(): CharSequence = CharSequenceUnwrapper.unwrap(this)
