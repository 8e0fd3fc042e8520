/*
 * Drives UjetUncaughtExceptionHandler directly with made-up exceptions whose stack frames name a
 * chosen class. It checks three paths: handing a crash with no SDK frame to the wrapped handler,
 * the restore screen and type chosen for an SDK crash, and the comparison with the last saved
 * crash.
 */
package co.lorbemex.android.internal

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import co.lorbemex.android.activity.UjetRestoreActivity
import co.lorbemex.android.service.UjetChatService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/**
 * The SDK's crash handler: a crash outside the SDK goes to the app's own handler; an SDK crash restores what ran (a
 * chat, else the entry screen); the same crash again within 15 minutes counts as a repeat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetUncaughtExceptionHandlerTest {

    /**
     * The exception's only stack frame is in class cls, so whether it counts as an SDK crash
     * depends on that one class name. A null message is allowed so the no-message case can be
     * tested.
     */
    private fun crash(cls: String, message: String?) = IllegalStateException(message).apply {
        stackTrace = arrayOf(StackTraceElement(cls, "run", "Crash.kt", 12))
    }

    @Test
    fun crashOutsideTheSdk_goesToTheAppsHandler_andRestoresNothing() {
        val app = SupportSdkFixture.init()
        val passed = mutableListOf<Throwable>()
        // The second argument is the app's earlier handler; this lambda records what reaches it.
        val handler = UjetUncaughtExceptionHandler(app) { _, ex -> passed += ex }
        val ex = RuntimeException("app", crash("com.example.Shop", "x"))
        // The outer frame and the cause's frame both name an app class, so nothing in the chain
        // points into the SDK package.
        ex.stackTrace = arrayOf(StackTraceElement("com.example.Shop", "open", "Shop.kt", 3))

        handler.uncaughtException(Thread.currentThread(), ex)

        assertSame(ex, passed.single())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun sdkCrash_restoresTheRunningChat_elseTheEntryScreen() {
        val app: Application = SupportSdkFixture.init()
        // There is no earlier handler here; only the restore path is exercised.
        val handler = UjetUncaughtExceptionHandler(app, null)
        val ex = crash("co.lorbemex.android.app.chat.ChatPresenter", "boom")

        handler.restoreAfterCrash(ex)
        // With no chat service running, restore_type is 0. Only that extra is checked, not which
        // activity was started.
        assertEquals(0, shadowOf(app).nextStartedActivity.getIntExtra("restore_type", -1))

        val chat = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, UjetChatService::class.java) }
        // The shadow ActivityManager now lists UjetChatService as running. The next restore
        // therefore picks UjetRestoreActivity with restore_type 2.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(chat))
        handler.restoreAfterCrash(ex)
        val restore = shadowOf(app).nextStartedActivity
        assertEquals(UjetRestoreActivity::class.java.name, restore.component?.className)
        assertEquals(2, restore.getIntExtra("restore_type", -1))
    }

    @Test
    fun sameCrashWithin15Minutes_isARepeat_anotherMessageOrNoMessageIsNot() {
        val handler = UjetUncaughtExceptionHandler(SupportSdkFixture.init(), null)
        val ex = crash("co.lorbemex.android.app.chat.ChatPresenter", "boom")
        // Nothing has been saved yet, so no crash can match.
        assertFalse(handler.isSameAsLastCrash(ex))

        handler.saveLastException(ex)
        // A new exception with the same class and message matches the saved one, so the comparison
        // is by content, not identity.
        assertTrue(handler.isSameAsLastCrash(crash("co.lorbemex.android.app.chat.ChatPresenter", "boom")))
        assertFalse(handler.isSameAsLastCrash(crash("co.lorbemex.android.app.chat.ChatPresenter", "other")))

        handler.saveLastException(crash("co.lorbemex.android.app.chat.ChatPresenter", null))
        // A null message never matches, even against a saved crash of the same class that also had
        // no message.
        assertFalse(handler.isSameAsLastCrash(crash("co.lorbemex.android.app.chat.ChatPresenter", null)))
    }
}
