/*
 * Checks that the verified flag from AgeVerificationDataStoreRepository turns true after the
 * accept use case and false after the reset use case. The test reads the flag through the
 * StateFlow that the flow use case returns, and the repository runs on its own IO scope.
 */
package com.renmero.mobile.android.feature.product.data.agecheck

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.feature.product.domain.usecase.AcceptAgeCheckUseCase
import com.renmero.mobile.android.feature.product.domain.usecase.AgeCheckFlowUseCase
import com.renmero.mobile.android.feature.product.domain.usecase.ResetAgeCheckUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AgeVerificationDataStoreRepositoryTest {

    @Test
    fun acceptMarksTheUserVerifiedAndResetClearsIt() = runBlocking {
        // SupervisorJob keeps one failed child from cancelling the scope; the scope is cancelled
        // at the end so its coroutines stop with the test.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val repository = AgeVerificationDataStoreRepository(ApplicationProvider.getApplicationContext<Application>(), scope)
        // The cast lets the test read .value; it throws ClassCastException if the returned flow is
        // not a StateFlow.
        @Suppress("UNCHECKED_CAST")
        val verified = AgeCheckFlowUseCase(repository).invoke() as StateFlow<Boolean>

        AcceptAgeCheckUseCase(repository).execute()
        // Waits up to 5 s for the stored write to reach the flow; withTimeout throws and fails the
        // test if the value never turns true.
        withTimeout(5_000) { verified.first { it } }
        assertEquals(true, verified.value)

        ResetAgeCheckUseCase(repository).execute()
        // The same wait in reverse, until the reset shows up as false.
        withTimeout(5_000) { verified.first { !it } }
        assertEquals(false, verified.value)
        scope.cancel()
    }
}
