package com.renmero.mobile.android.feature.localpush

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import java.util.concurrent.Executors
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The abandoned basket notification: scheduled work is pending until it is cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AbandonedBasketWorkSchedulerTest {

    @Test
    fun scheduledWorkIsPendingUntilCancelled() {
        val context = RuntimeEnvironment.getApplication()
        // One background thread runs WorkManager's tasks in order, so a query sees every change made before it.
        val thread = Executors.newSingleThreadExecutor()
        WorkManager.initialize(context, Configuration.Builder().setExecutor(thread).setTaskExecutor(thread).build())
        val scheduler = AbandonedBasketWorkScheduler(WorkManager.getInstance(context))

        assertFalse(scheduler.isWorkPending())
        scheduler.scheduleWork(3_600)
        assertTrue(scheduler.isWorkPending())
        scheduler.cancelScheduledWork()
        assertFalse(scheduler.isWorkPending())
        thread.shutdown()
    }
}
