/*
 * UjetUI is a hook that builds ChatStyles from a JSON string; the default implementation ignores
 * its input.
 */
package co.lorbemex.android.modulemanager.entrypoints.ui

import co.lorbemex.android.modulemanager.common.ui.domain.ChatStyles

interface UjetUI {

    fun buildChatStylesFromJson(chatStylesJson: String?): ChatStyles?

    companion object {
        // This default always returns null, whatever JSON it is given.
        val defaultImplementation = object: UjetUI {
            override fun buildChatStylesFromJson(chatStylesJson: String?): ChatStyles? = null
        }
    }
}
