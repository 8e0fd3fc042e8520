/*
 * Checks how Ujet.setOptions swaps the process-wide default uncaught exception handler. The test
 * plants its own recording handler and runs init. It then turns the option on, sends an app crash
 * through the installed handler, and turns the option off again. Whatever handler was there before
 * is put back at the end, so later tests see the process unchanged.
 */
package co.lorbemex.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The host's setOptions: turning the SDK's crash handler on wraps the app's own handler (a crash
 * outside the SDK still reaches it); turning it off gives it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetOptionsTest {

    @Test
    fun setOptions_installsAndRemovesTheSdksCrashHandler() {
        // The default handler is shared by the whole JVM, so it is saved here and restored in the
        // finally block whatever the assertions do.
        val before = Thread.getDefaultUncaughtExceptionHandler()
        val crashes = mutableListOf<Throwable>()
        val appHandler = Thread.UncaughtExceptionHandler { _, ex -> crashes += ex }
        Thread.setDefaultUncaughtExceptionHandler(appHandler)
        try {
            SupportSdkFixture.init()
            // Init alone must leave the app's handler in place; only the option installs the SDK's
            // handler.
            assertSame(appHandler, Thread.getDefaultUncaughtExceptionHandler())

            Ujet.setOptions(UjetOption.Builder().setUncaughtExceptionHandlerEnabled(true).build())
            val installed = Thread.getDefaultUncaughtExceptionHandler()
            assertEquals("co.lorbemex.android.internal.UjetUncaughtExceptionHandler", installed.javaClass.name)
            // The stack holds only a frame of com.example.Shop, a class outside the SDK, so this
            // counts as an app crash that must reach the app's handler unchanged.
            val shopCrash = RuntimeException("shop").apply { stackTrace = arrayOf(StackTraceElement("com.example.Shop", "open", "Shop.kt", 3)) }
            installed.uncaughtException(Thread.currentThread(), shopCrash)
            assertEquals(listOf(shopCrash), crashes)

            // A builder with nothing set leaves the option off, and that must give the app's
            // handler back.
            Ujet.setOptions(UjetOption.Builder().build())
            assertSame(appHandler, Thread.getDefaultUncaughtExceptionHandler())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}
