package com.renmero.mobile.android.feature.composablepage.usecase

import android.app.Application
import androidx.work.Configuration
import androidx.work.ConstraintsBuilderFactory
import androidx.work.PeriodicWorkRequestBuilderFactory
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The layouts fetch is scheduled once, as unique periodic work, and only while its feature flag is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnqueuesFetchComposablePageLayoutsUseCaseTest {

    @Test
    fun theFetchIsScheduledOnceWhileTheFlagIsOn() {
        val context = RuntimeEnvironment.getApplication()
        // One background thread runs WorkManager's tasks in order, so a query sees every enqueue made before it.
        val thread = Executors.newSingleThreadExecutor()
        // A WorkManager of this test's own: the process-wide one may already be set up by another test.
        val workManager = WorkManagerImpl(context, Configuration.Builder().setExecutor(thread).setTaskExecutor(thread).build())
        val flags = mutableMapOf(FeatureFlag.COMPOSABLE_ORDER_CONFIRMATION to false)
        val useCase = EnqueuesFetchComposablePageLayoutsUseCase(
            workManager, PeriodicWorkRequestBuilderFactory(), ConstraintsBuilderFactory(), IsFeatureEnabledUseCase { asked -> asked.all { flags[it] == true } },
        )
        fun scheduled() = workManager.getWorkInfosForUniqueWork("FETCH_COMPOSABLE_PAGE_LAYOUTS").get().map { it.state }

        useCase.enqueueFetchComposablePageLayouts()
        assertEquals(emptyList<WorkInfo.State>(), scheduled())

        flags[FeatureFlag.COMPOSABLE_ORDER_CONFIRMATION] = true
        useCase.enqueueFetchComposablePageLayouts()
        useCase.enqueueFetchComposablePageLayouts()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), scheduled())
        thread.shutdown()
    }
}
