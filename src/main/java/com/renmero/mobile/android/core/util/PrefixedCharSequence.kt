package com.renmero.mobile.android.core.util

/**
 * Length, indexing and toString see only prefix. suffix counts only in equals and hashCode.
 */
data class PrefixedCharSequence(
    private val prefix: String,
    val suffix: CharSequence,
) : CharSequence by prefix {

    override fun toString(): String = prefix

    /** The wrapped value behind the shown prefix (CharSequenceUnwrapper and PriceFormatter read it). */
    fun unwrap(): CharSequence = suffix

    interface CharSequenceFactory {

        fun create(prefix: String, suffix: CharSequence): PrefixedCharSequence
    }
}
