package co.lorbemex.android.app.chat

/**
 * Passed to the web form listener along with every form_message_received payload.
 */
class WebFormEventListener : UjetWebFormEventListener
