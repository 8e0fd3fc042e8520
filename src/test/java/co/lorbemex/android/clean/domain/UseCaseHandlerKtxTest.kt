package co.lorbemex.android.clean.domain

import co.lorbemex.android.clean.presentation.UseCaseMainThreadExecutor
import co.lorbemex.android.clean.presentation.UseCaseThreadPoolScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The channel screen shows the menu path from executeImmediate's success and falls back to the
 * menu name on its error, so both outcomes must reach their own callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UseCaseHandlerKtxTest {

    private class Request : UseCase.RequestValues

    private class Value(val text: String) : UseCase.ResponseValue

    private class Fixed(private val value: Value?) : UseCase<Request, Value>() {
        override fun execute(requestValues: Request) {
            if (value != null) callback.onSuccess(value) else callback.onError()
        }
    }

    @Test
    fun executeImmediate_handsTheResultToOnSuccessAndAFailureToOnError() {
        val handler = UseCaseHandler(UseCaseThreadPoolScheduler(), UseCaseMainThreadExecutor())
        val seen = mutableListOf<String>()

        handler.executeImmediate(Fixed(Value("Billing > Refund")), Request(), { seen += it.text }) { seen += "error" }
        handler.executeImmediate(Fixed(null), Request(), { seen += it.text }) { seen += "error" }

        assertEquals(listOf("Billing > Refund", "error"), seen)
    }
}
