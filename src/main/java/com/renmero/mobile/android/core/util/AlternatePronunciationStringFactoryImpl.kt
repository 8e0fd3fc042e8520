package com.renmero.mobile.android.core.util

/**
 * Builds the [AlternatePronunciationString] the date and time formatter hands out: the written text, and
 * the spoken form that [AlternatePronunciationString.pronounced] gives back.
 */
class AlternatePronunciationStringFactoryImpl : AlternatePronunciationString.Factory {

    override fun create(asWritten: String, asPronounced: CharSequence): AlternatePronunciationString =
        AlternatePronunciationString(asWritten, asPronounced)
}
