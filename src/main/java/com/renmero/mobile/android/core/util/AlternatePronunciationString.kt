/*
 * Wraps displayed text together with a separate spoken form. Every CharSequence member reads from
 * the written text, so the value shows and measures as that text, while pronounced returns the
 * alternate form. Instances come from the assisted Factory.
 */
package com.renmero.mobile.android.core.util

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class AlternatePronunciationString @AssistedInject constructor(
    @Assisted private val asWritten: String,
    @Assisted private val asPronounced: CharSequence,
) : CharSequence {

    val pronounced get() = asPronounced

    override val length: Int get() = asWritten.length

    override fun get(index: Int): Char = asWritten[index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        asWritten.subSequence(startIndex, endIndex)

    override fun toString(): String = asWritten

    /**
     * Both forms count here, so two values with the same written text but different spoken forms
     * are unequal, and a plain String never equals one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlternatePronunciationString) return false

        if (asWritten != other.asWritten) return false
        if (asPronounced != other.asPronounced) return false

        return true
    }

    override fun hashCode(): Int {
        var result = asWritten.hashCode()
        result = 31 * result + asPronounced.hashCode()
        return result
    }

    @AssistedFactory
    interface Factory {
        fun create(
            asWritten: String,
            asPronounced: CharSequence,
        ): AlternatePronunciationString
    }
}
