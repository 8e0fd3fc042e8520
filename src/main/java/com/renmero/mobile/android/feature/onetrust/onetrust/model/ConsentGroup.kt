package com.renmero.mobile.android.feature.onetrust.onetrust.model

/**
 * A OneTrust consent group, named by the group id the SDK is asked about. The fixed groups use
 * their own name as the id; the Google consent mode categories map to the ids of the payload.
 */
data class ConsentGroup(val groupId: String) {

    /** Turns a group id read from the payload into its group. */
    class Converter {
        fun toConsentValue(groupId: String): ConsentGroup = ConsentGroup(groupId)
    }

    companion object {
        @JvmField
        val CONVERTER = Converter()

        val StrictlyNecessary = ConsentGroup("StrictlyNecessary")
        val Performance = ConsentGroup("Performance")
        val Functional = ConsentGroup("Functional")
        val Targeting = ConsentGroup("Targeting")
        val SocialMedia = ConsentGroup("SocialMedia")
    }
}
