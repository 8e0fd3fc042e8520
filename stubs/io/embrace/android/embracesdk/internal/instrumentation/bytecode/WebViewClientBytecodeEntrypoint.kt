// Stand-in for the Embrace SDK's bytecode-instrumentation entry point (io.embrace:embrace-android-sdk is not served by
// Maven Central here): only the member the project's WebViewClients call; it records nothing.
// Not the project's own code.
package io.embrace.android.embracesdk.internal.instrumentation.bytecode

object WebViewClientBytecodeEntrypoint {
    @JvmStatic
    fun onPageStarted(url: String?) {
    }
}
