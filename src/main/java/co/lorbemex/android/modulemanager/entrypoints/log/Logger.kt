/*
 * Logger is a small logging contract, and its companion object is a ready-made implementation that
 * writes every level to Android's Log under one fixed tag. Each method formats its message first
 * through fmt, then passes it to the Log call for its level, with the exception attached where one
 * is given.
 */
package co.lorbemex.android.modulemanager.entrypoints.log

import android.util.Log
import co.lorbemex.android.commons.extensions.tryFormat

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

    companion object : Logger {
        private const val TAG: String = "Logger"

        // The message is only run through String.tryFormat when it has arguments. So "100%" with
        // no args is logged as written, and a null message from the exception overloads reaches
        // Log as null.
        private fun fmt(message: String?, args: Array<out Any?>): String? =
            if (message == null || args.isEmpty()) message else String.tryFormat(message, *args)

        override fun v(message: String, vararg args: Any?) {
            Log.v(TAG, fmt(message, args))
        }

        override fun i(message: String, vararg args: Any?) {
            Log.i(TAG, fmt(message, args))
        }

        override fun d(message: String, vararg args: Any?) {
            Log.d(TAG, fmt(message, args))
        }

        override fun w(message: String, vararg args: Any?) {
            Log.w(TAG, fmt(message, args))
        }

        override fun w(exception: Exception, message: String?, vararg args: Any?) {
            Log.w(TAG, fmt(message, args), exception)
        }

        override fun e(message: String, vararg args: Any?) {
            Log.e(TAG, fmt(message, args))
        }

        override fun e(exception: Exception, message: String?, vararg args: Any?) {
            Log.e(TAG, fmt(message, args), exception)
        }
    }
}
