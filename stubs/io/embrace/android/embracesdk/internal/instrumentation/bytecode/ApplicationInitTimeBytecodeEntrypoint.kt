// Stand-in for the Embrace SDK's application start-up timing entry point (io.embrace:embrace-android-sdk is not served
// by Maven Central here): only the members the app's Application calls; it keeps the two times and sends nothing.
// Not the project's own code.
package io.embrace.android.embracesdk.internal.instrumentation.bytecode

import android.os.SystemClock

object ApplicationInitTimeBytecodeEntrypoint {
    private var initStartMs: Long? = null
    private var initEndMs: Long? = null

    @JvmStatic
    fun applicationInitStart() {
        initStartMs = SystemClock.uptimeMillis()
    }

    @JvmStatic
    fun applicationInitEnd() {
        initEndMs = SystemClock.uptimeMillis()
    }
}
