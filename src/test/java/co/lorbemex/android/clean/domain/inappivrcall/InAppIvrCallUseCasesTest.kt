/*
 * Tests two in-app IVR call use cases against an in-memory FakeRepository, with Outcome capturing
 * what each use case reports. The run helper sets requestValues and callback, then calls run(),
 * and the fake answers synchronously, so results can be read as soon as it returns.
 * GetInAppIvrCallArgs must return the stored args instance itself and report onError when nothing
 * is stored. InformInAppIvrCall must forward its values to startIvrCall and turn the repository's
 * onFailure into one onError.
 */
package co.lorbemex.android.clean.domain.inappivrcall

import co.lorbemex.android.clean.domain.LoadDataCallback
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.inappivrcall.usecase.GetInAppIvrCallArgs
import co.lorbemex.android.clean.domain.inappivrcall.usecase.InformInAppIvrCall
import co.lorbemex.android.clean.entity.inappivrcall.InAppIvrCallArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class InAppIvrCallUseCasesTest {

    /**
     * stored is mutable so that clearArgs and saveArgs change what getArgs returns; succeed picks
     * which callback startIvrCall invokes.
     */
    private class FakeRepository(private var stored: InAppIvrCallArgs?, val succeed: Boolean) : InAppIvrCallRepository {
        var started: List<Any?>? = null

        override fun startIvrCall(endUserId: String?, roomId: Int, deviceUuid: String?, callbackUrl: String?,
                                  params: MutableMap<String, Any>?, callback: LoadDataCallback<String>) {
            // Captures the arguments in the repository's parameter order, which is what the inform
            // test compares against.
            started = listOf(endUserId, roomId, deviceUuid, callbackUrl, params)
            // Answers before returning, so the use case completes inside run() and no waiting is
            // needed.
            if (succeed) callback.onSuccess("{}") else callback.onFailure()
        }

        override fun getArgs(): InAppIvrCallArgs? = stored

        override fun clearArgs() {
            stored = null
        }

        override fun saveArgs(args: InAppIvrCallArgs?) {
            stored = args
        }
    }

    private class Outcome<R> : UseCase.UseCaseCallback<R> {
        var result: R? = null
        /**
         * A count rather than a flag, so a use case that reported twice would show 2.
         */
        var errors = 0

        override fun onSuccess(response: R) {
            result = response
        }

        override fun onError() {
            errors++
        }
    }

    /**
     * requestValues and callback are set before run(), since running the use case is what produces
     * the callback.
     */
    private fun <Q : UseCase.RequestValues, P : UseCase.ResponseValue> run(useCase: UseCase<Q, P>, values: Q): Outcome<P> {
        val outcome = Outcome<P>()
        useCase.requestValues = values
        useCase.callback = outcome
        useCase.run()
        return outcome
    }

    @Test
    fun storedArgsAreReturnedAndMissingArgsReportAnError() {
        val args = InAppIvrCallArgs(42, true)
        val found = run(GetInAppIvrCallArgs(FakeRepository(args, true)), GetInAppIvrCallArgs.RequestValues())
        // assertSame: the stored args object is handed through as is, not rebuilt.
        assertSame(args, found.result?.callArgs)
        assertEquals(0, found.errors)

        // The IVR service stops when no call is stored: it learns that through onError.
        val missing = run(GetInAppIvrCallArgs(FakeRepository(null, true)), GetInAppIvrCallArgs.RequestValues())
        assertNull(missing.result)
        assertEquals(1, missing.errors)
    }

    @Test
    fun informSendsTheValuesInTheRepositoryOrderAndReportsAFailedRequest() {
        val customData = hashMapOf<String, Any>("key" to "value")
        val repository = FakeRepository(null, true)
        val sent = run(InformInAppIvrCall(repository),
            InformInAppIvrCall.RequestValues("call-7", "en", 3, "token", customData))
        // RequestValues("call-7", "en", 3, "token", customData) reaches startIvrCall as ("call-7",
        // 3, "en", "token", customData): the second and third request values swap places.
        assertEquals(listOf("call-7", 3, "en", "token", customData), repository.started)
        assertEquals(0, sent.errors)

        val failed = run(InformInAppIvrCall(FakeRepository(null, false)),
            InformInAppIvrCall.RequestValues("call-7", "en", 3, null, null))
        assertNull(failed.result)
        assertEquals(1, failed.errors)
    }
}
