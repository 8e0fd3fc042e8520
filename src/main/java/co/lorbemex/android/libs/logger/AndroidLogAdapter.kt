/*
 * Static helpers, callable from Java, that pass a tag and message straight to android.util.Log
 * debug and assert-level output.
 */
package co.lorbemex.android.libs.logger

import android.util.Log

class AndroidLogAdapter : LogAdapter {
	companion object {
		@JvmStatic
		fun debug(tag: String, message: String) {
			Log.d(tag, message)
		}

		@JvmStatic
		fun wtf(tag: String, message: String) {
			Log.wtf(tag, message)
		}
	}
}
