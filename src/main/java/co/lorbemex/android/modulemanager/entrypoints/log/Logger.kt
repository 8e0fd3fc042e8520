package co.lorbemex.android.modulemanager.entrypoints.log

import android.util.Log

/**
 * A simple logger class.
 */
interface Logger {

    fun v(message: String, vararg args: Any?)

    fun i(message: String, vararg args: Any?)

    fun d(message: String, vararg args: Any?)

    fun w(message: String, vararg args: Any?)

    fun w(exception: Exception, message: String?, vararg args: Any?)

    fun e(message: String, vararg args: Any?)

    fun e(exception: Exception, message: String?, vararg args: Any?)

    /**
     * The companion is itself a Logger, so calls such as Logger.w(...) work without an instance.
     * All output goes under the single tag "Logger".
     */
    companion object : Logger {
        private const val TAG: String = "Logger"

        override fun v(message: String, vararg args: Any?) {
            Log.v(TAG, message)
        }

        override fun i(message: String, vararg args: Any?) {
            Log.i(TAG, message)
        }

        override fun d(message: String, vararg args: Any?) {
            Log.d(TAG, message)
        }

        override fun w(message: String, vararg args: Any?) {
            Log.w(TAG, message)
        }

        // This overload passes the exception to Log so its stack trace is printed.
        override fun w(exception: Exception, message: String?, vararg args: Any?) {
            Log.w(TAG, message, exception)
        }

        override fun e(message: String, vararg args: Any?) {
            Log.e(TAG, message)
        }

        override fun e(exception: Exception, message: String?, vararg args: Any?) {
            Log.e(TAG, message, exception)
        }
    }
}
