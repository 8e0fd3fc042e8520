/*
 * Maps the configured transcript-hiding code to a visibility option and compares it with the
 * option the caller passes.
 */
package co.lorbemex.android.common.util

import co.lorbemex.android.app.chat.DownloadChatTranscriptVisibilityOption
import co.lorbemex.android.internal.Configuration

class ChatUtil {
    companion object {
        @JvmStatic
        fun isTranscriptOptionVisible(showOn: DownloadChatTranscriptVisibilityOption): Boolean {
            val configurationOptions = Configuration.getInstance().hideDownloadChatTranscript
            // Codes 1, 2 and 3 map to hide from options menu, hide from post-chat screen and hide
            // all; any other code maps to SHOW_ALL.
            val visibilityOption = when (configurationOptions) {
                1 -> DownloadChatTranscriptVisibilityOption.HIDE_FROM_OPTIONS_MENU
                2 -> DownloadChatTranscriptVisibilityOption.HIDE_FROM_POST_CHAT_SCREEN
                3 -> DownloadChatTranscriptVisibilityOption.HIDE_ALL
                else -> DownloadChatTranscriptVisibilityOption.SHOW_ALL
            }

            // Example: code 2 with showOn HIDE_FROM_POST_CHAT_SCREEN gives true, and code 3 gives
            // true for any showOn.
            return visibilityOption == DownloadChatTranscriptVisibilityOption.HIDE_ALL || visibilityOption == showOn
        }
    }
}
