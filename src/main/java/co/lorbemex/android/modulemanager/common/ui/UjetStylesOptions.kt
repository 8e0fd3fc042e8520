package co.lorbemex.android.modulemanager.common.ui

import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.common.ui.domain.ChatStyles
import co.lorbemex.android.modulemanager.entrypoints.ui.UjetUI

/**
 * UjetStylesOptions
 *
 * @property chatStyles Custom chat styles.
 * @property chatQuickReplyButtonsStyle Chat quick reply buttons style.
 */
class UjetStylesOptions private constructor(builder: Builder) {

    /**
     * Values are read from the builder once, so later builder calls leave built instances
     * unchanged.
     */
    val chatQuickReplyButtonsStyle: QuickReplyButtonsStyle? =
        builder.chatQuickReplyButtonsStyle

    val chatStyles: ChatStyles? = builder.chatStyles

    /**
     * This class is used to configure and create a [UjetStylesOptions] instance.
     */
    class Builder {
        internal var chatStyles: ChatStyles? = null
        internal var chatQuickReplyButtonsStyle: QuickReplyButtonsStyle? = null

        fun setChatQuickReplyButtonsStyle(
            chatQuickReplyButtonsStyle: QuickReplyButtonsStyle
        ) = apply {
            this.chatQuickReplyButtonsStyle = chatQuickReplyButtonsStyle
        }

        /**
         * Builds the chat styles from [chatStylesJson] through the UI entry point.
         */
        fun setChatStyles(chatStylesJson: String?) = apply {
            // Looks up the UjetUI entry point on each call. The JSON, even null, is parsed there,
            // and the result replaces any earlier styles.
            this.chatStyles = EntryPointFactory.provideEntryPoint(UjetUI::class.java)
                .buildChatStylesFromJson(chatStylesJson)
        }

        /**
         * Both overloads write the same field, so the last call wins.
         */
        fun setChatStyles(chatStyles: ChatStyles) = apply {
            this.chatStyles = chatStyles
        }

        fun build() = UjetStylesOptions(this)
    }

    companion object {

        /**
         * Because this enum is nested in the companion, outside code names it through Companion.
         */
        enum class QuickReplyButtonsStyle {
            GROUPED,
            INDIVIDUAL
        }
    }
}
