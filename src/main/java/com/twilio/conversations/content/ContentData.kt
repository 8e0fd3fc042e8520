package com.twilio.conversations.content

import kotlinx.serialization.Serializable

/**
 * Content of a message, by content type; each keeps the JSON it was decoded from in rawData.
 */
sealed class ContentData {
    abstract val rawData: String

    @Serializable
    data class CallToAction(override val rawData: String = "") : ContentData()

    @Serializable
    data class DataCard(override val rawData: String = "") : ContentData()

    @Serializable
    data class Text(override val rawData: String = "") : ContentData()

    @Serializable
    data class ListPicker(override val rawData: String = "") : ContentData()

    @Serializable
    data class QuickReply(override val rawData: String = "") : ContentData()

    @Serializable
    data class Media(override val rawData: String = "") : ContentData()

    @Serializable
    data class Location(override val rawData: String = "") : ContentData()

    /** Content of a type that is not known, kept as raw JSON. */
    data class ContentDataRaw(override val rawData: String) : ContentData()

    /**
     * An action of a content item, by action type; each keeps the JSON it was decoded from in rawData.
     */
    @Serializable(with = ContentActionSerializer::class)
    sealed class Action {
        abstract val rawData: String

        @Serializable
        data class Reply(override val rawData: String = "") : Action()

        @Serializable
        data class Url(override val rawData: String = "") : Action()

        @Serializable
        data class Phone(override val rawData: String = "") : Action()

        /** An action of a type that is not known, kept as raw JSON. */
        data class Other(override val rawData: String) : Action()
    }
}
