/*
 * Implements the module-manager Logger interface by forwarding each level's message and format
 * arguments unchanged to the static logging library, spreading the vararg array back into a call.
 * Callers use the single instance in the companion field, since the constructor is private.
 */
package co.lorbemex.android.common.log

import co.lorbemex.android.modulemanager.entrypoints.log.Logger

class LoggerImpl private constructor(): Logger {
    override fun d(message: String, vararg objects: Any?) {
        co.lorbemex.android.libs.logger.Logger.debug(message, *objects)
    }

    override fun e(message: String, vararg objects: Any?) {
        co.lorbemex.android.libs.logger.Logger.error(message, *objects)
    }

    override fun i(message: String, vararg objects: Any?) {
        co.lorbemex.android.libs.logger.Logger.info(message, *objects)
    }

    override fun v(message: String, vararg objects: Any?) {
        co.lorbemex.android.libs.logger.Logger.verbose(message, *objects)
    }

    override fun w(message: String, vararg objects: Any?) {
        co.lorbemex.android.libs.logger.Logger.warning(message, *objects)
    }

    /**
     * The exception overloads pass a nullable message through, so a call may log an exception with
     * no message text.
     */
    override fun e(exception: Exception, message: String?, vararg objects: Any?) {
        co.lorbemex.android.libs.logger.Logger.error(exception, message, *objects)
    }

    override fun w(exception: Exception, message: String?, vararg objects: Any?) {
        co.lorbemex.android.libs.logger.Logger.warning(exception, message, *objects)
    }

    companion object {
        @JvmField
        val instance: LoggerImpl = LoggerImpl()
    }

}
