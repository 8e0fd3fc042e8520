/*
 * Runs AbandonedBasketNotificationWorker's doWork once by hand, with WorkerParameters built
 * directly rather than by WorkManager. It checks that the result is a success and reads the posted
 * notification's title from Robolectric's NotificationManager shadow.
 */
package com.renmero.mobile.android.feature.localpush

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import com.google.common.util.concurrent.Futures
import com.renmero.mobile.android.core.R as CommonRes
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.renmero.mobile.android.feature.localpush.navigation.BasketPendingIntents
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketIntentFactory
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AbandonedBasketNotificationWorkerTest {

    /**
     * A factory that creates no worker. WorkerParameters requires a factory, but the test
     * constructs the worker itself.
     */
    private object NoWorkers : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
    }

    @Test
    fun `a run posts the abandoned basket notification and succeeds`() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A random id, empty input data and no tags. The executors and the task executor run work
        // at once on the calling thread, and both three-argument callbacks return already
        // completed futures, so nothing has to wait.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            { it.run() }, Dispatchers.Unconfined, WorkManagerTaskExecutor { it.run() },
            NoWorkers, { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() },
        )
        // The notification's pending intents are built from an intent that names the Application
        // class; the factory ignores its second argument.
        val basketIntents = BasketPendingIntents(context, BasketIntentFactory { ctx, _ -> Intent(ctx, Application::class.java) })

        // doWork is called directly on the test thread, and its result is checked right away.
        val result = AbandonedBasketNotificationWorker(context, params, manager, context.resources, basketIntents).doWork()

        assertTrue(result is ListenableWorker.Result.Success)
        // Looked up by tag abandoned_cart_notification and id 0. Its android.title extra, the
        // standard notification title key, must match the abandoned_basket_button_label string.
        val posted = shadowOf(manager).getNotification("abandoned_cart_notification", 0)
        assertEquals(context.getString(CommonRes.string.abandoned_basket_button_label), posted.extras.getString("android.title"))
    }
}
