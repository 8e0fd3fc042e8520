/*
 * Connection phases a chat transport reports; unlike call states, ERROR carries no reason.
 */
package co.lorbemex.android.modulemanager.entrypoints.chat

enum class ChatTransportState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    ERROR
}
