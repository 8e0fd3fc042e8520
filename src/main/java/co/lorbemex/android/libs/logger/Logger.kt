/*
 * Global logging entry point. Each call prints through printer when level is at or below that
 * call's Android priority. Separately, and whatever the level, it hands the formatted message and
 * any throwable to ujetLogger under a lowercase level name once one is set. A null message still
 * prints, with the printer's fallback text, but is not forwarded.
 */
package co.lorbemex.android.libs.logger

import android.util.Log
import co.lorbemex.android.commons.extensions.tryFormat

object Logger {

	/**
	 * Writable only through setUjetLogger; while it is null, nothing is forwarded.
	 */
	var ujetLogger: UjetLogger? = null
		private set

	/**
	 * Public and replaceable. Every method prints through whichever instance it holds at the time
	 * of the call.
	 */
	var printer = LoggerPrinter()
	/**
	 * Compared with android.util.Log priorities. Example: level 0 prints everything, while
	 * Log.WARN prints warning and error calls but not info, debug or verbose.
	 */
	var level = 0
	val allowedHosts = listOf("service-host.example")

	@JvmOverloads
	@JvmStatic
	fun warning(message: String?, vararg args: Any?) {
		if (level <= Log.WARN) {
			printer.printFormatted(Log.WARN, null, message, *args)
		}
		if (ujetLogger != null && message != null) {
			ujetLogger!!.addLog(
				"warning",
				String.tryFormat(message, *args), null
			)
		}
	}

	@JvmStatic
	fun warning(throwable: Throwable?, message: String?, vararg args: Any?) {
		if (level <= Log.WARN) {
			printer.printFormatted(Log.WARN, throwable, message, *args)
		}
		if (ujetLogger != null && message != null) {
			ujetLogger!!.addLog(
				"warning",
				String.tryFormat(message, *args),
				throwable
			)
		}
	}

	@JvmStatic
	fun info(message: String?, vararg args: Any?) {
		if (level <= Log.INFO) {
			printer.printFormatted(Log.INFO, null, message, *args)
		}
		if (ujetLogger != null && message != null) {
			ujetLogger!!.addLog(
				"info",
				String.tryFormat(message, *args),
				null
			)
		}
	}

	@JvmStatic
	fun verbose(message: String?, vararg args: Any?) {
		if (level <= Log.VERBOSE) {
			printer.printFormatted(Log.VERBOSE, null, message, *args)
		}
		if (ujetLogger != null && message != null) {
			ujetLogger!!.addLog(
				"verbose",
				String.tryFormat(message, *args), null
			)
		}
	}

	@JvmOverloads
	@JvmStatic
	fun error(message: String?, vararg args: Any?) {
		if (level <= Log.ERROR) {
			printer.printFormatted(Log.ERROR, null, message, *args)
		}
		if (ujetLogger != null && message != null) {
			ujetLogger!!.addLog(
				"error",
				String.tryFormat(message, *args), null
			)
		}
	}

	@JvmOverloads
	@JvmStatic
	fun error(throwable: Throwable?, message: String?, vararg args: Any?) {
		if (level <= Log.ERROR) {
			printer.printFormatted(Log.ERROR, throwable, message, *args)
		}
		if (ujetLogger != null && message != null) {
			ujetLogger!!.addLog(
				"error",
				String.tryFormat(message, *args),
				throwable
			)
		}
	}

	@JvmStatic
	fun debug(message: String?, vararg args: Any?) {
		if (level <= Log.DEBUG) {
			printer.printFormatted(Log.DEBUG, null, message, *args)
		}
		if (ujetLogger != null && message != null) {
			ujetLogger!!.addLog("debug", String.tryFormat(message, *args), null)
		}
	}

	@JvmStatic
	fun debug(throwable: Throwable?, message: String?, vararg args: Any?) {
		if (level <= Log.DEBUG) {
			printer.printFormatted(Log.DEBUG, throwable, message, *args)
		}
		if (ujetLogger != null && message != null) {
			ujetLogger!!.addLog("debug", String.tryFormat(message, *args), throwable)
		}
	}

	/**
	 * No arguments are passed on here, so printFormatted skips String.format and a percent sign in
	 * message prints as written.
	 */
	@JvmStatic
	fun debug(message: String) {
		if (level <= Log.DEBUG) {
			printer.printFormatted(Log.DEBUG, null, message)
		}
		if (ujetLogger != null) {
			ujetLogger!!.addLog("debug", String.tryFormat("%s", message), null)
		}
	}


	// Prints nothing
	@JvmOverloads
	@JvmStatic
	fun discard(message: String?, vararg args: Any?) {
	}

	@JvmStatic
	fun setUjetLogger(ujetLogger: UjetLogger?) {
		this.ujetLogger = ujetLogger
	}
}
