package co.lorbemex.android.libs.logger

import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException

object Helper {

	@JvmStatic
	fun stackTraceToString(e: Throwable?): String {
		// A null throwable yields an empty string, so nothing is appended.
		if (e == null) {
			return ""
		}
		// Nothing is returned if an unknown host is anywhere in the cause chain
		var cause: Throwable? = e
		while (cause != null) {
			if (cause is UnknownHostException) {
				return ""
			}
			cause = cause.cause
		}
		val sw = StringWriter()
		val pw = PrintWriter(sw)
		// The printed trace includes every cause in the chain.
		e.printStackTrace(pw)
		pw.flush()
		return sw.toString()
	}
}
