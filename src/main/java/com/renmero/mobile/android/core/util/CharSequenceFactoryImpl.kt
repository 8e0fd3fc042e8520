package com.renmero.mobile.android.core.util

/**
 * Builds the [PrefixedCharSequence] the formatters hand out: the shown text, and the value behind it
 * (the plain or spoken form) that [PrefixedCharSequence.unwrap] gives back.
 */
class CharSequenceFactoryImpl : PrefixedCharSequence.CharSequenceFactory {

    override fun create(prefix: String, suffix: CharSequence): PrefixedCharSequence = PrefixedCharSequence(prefix, suffix)
}
