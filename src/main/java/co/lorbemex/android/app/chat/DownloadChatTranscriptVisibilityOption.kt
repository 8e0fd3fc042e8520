package co.lorbemex.android.app.chat

/**
 * Where the download-transcript option is hidden (ChatUtil maps the company setting 0..3 onto it).
 */
enum class DownloadChatTranscriptVisibilityOption {
    SHOW_ALL,
    HIDE_FROM_OPTIONS_MENU,
    HIDE_FROM_POST_CHAT_SCREEN,
    HIDE_ALL
}
