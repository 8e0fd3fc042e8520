/*
 * A CallTransport whose methods only pass one fixed message to logger.d and keep no state, so
 * getState reports Disconnected on every call, before or after connect.
 */
package co.lorbemex.android.modulemanager.entrypoints.call

import co.lorbemex.android.modulemanager.entrypoints.log.Logger

internal class DefaultCallTransport(
    private val logger: Logger
) : CallTransport {

    override fun connect() {
        logger.d(LOG_MESSAGE)
    }

    override fun disconnect() {
        logger.d(LOG_MESSAGE)
    }

    override fun getState(): CallTransportState {
        logger.d(LOG_MESSAGE)
        return CallTransportState.Disconnected
    }

    override fun mute() {
        logger.d(LOG_MESSAGE)
    }

    override fun unMute() {
        logger.d(LOG_MESSAGE)
    }

    companion object {
        /**
         * Every method shares this constant, so all calls produce the same log text.
         */
        private const val LOG_MESSAGE = "This is a placeholder in case of a missing call transport dependency"
    }
}
