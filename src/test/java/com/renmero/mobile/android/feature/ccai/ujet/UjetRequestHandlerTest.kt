/*
 * Drives UjetRequestHandler.onSignPayloadRequest against a LocalServer. SignRequestBuilder builds
 * the claims, CcaiSignRepository posts them to the server's ccaip/sign path, and the handler
 * answers through the SDK's UjetTokenCallback. Every dispatcher and scope is
 * Dispatchers.Unconfined, so the work starts on the calling thread, and the futures' timeouts only
 * keep a lost callback from hanging. The success test checks the returned token and the claims the
 * server received. The failure test stops the server first, then expects onError and a started
 * CcaiErrorActivity carrying the mapped message id.
 */
package com.renmero.mobile.android.feature.ccai.ujet

import android.app.Application
import android.content.Context
import co.lorbemex.android.UjetPayloadType
import co.lorbemex.android.UjetTokenCallback
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.ccai.SignRequestBuilder
import com.renmero.mobile.android.feature.ccai.data.CcaiSignApi
import com.renmero.mobile.android.feature.ccai.data.CcaiSignRepository
import com.renmero.mobile.android.feature.ccai.data.JsonMapper
import com.renmero.mobile.android.feature.ccai.store.FcmTokenStore
import com.renmero.mobile.android.feature.ccai.ui.CcaiErrorActivity
import com.renmero.mobile.android.feature.ccai.ui.ContextErrorNavigator
import com.renmero.mobile.android.core.common.domain.model.ModelException
import com.renmero.mobile.android.testing.stub
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The support SDK's request to sign its auth payload: the app adds issuer and timestamps, has the shop's server sign
 * it, and hands the signed token back to the SDK; when signing fails, the SDK is told and the support error screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UjetRequestHandlerTest {

    private val server = LocalServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun anAuthPayloadIsSignedByTheServer() {
        val app = RuntimeEnvironment.getApplication()
        // Unconfined runs launched work in place until its first suspension, then resumes it on
        // whatever thread the suspended call resumes on.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // The stubbed TimeProvider answers only currentTimeMillis, with 5_000_999 ms, and returns
        // null for any other call.
        val signer = SignRequestBuilder(
            app.resources, DeviceBuildInfo(), stub<TimeProvider> { if (it == "currentTimeMillis") 5_000_999L else null },
            CcaiSignRepository(standInRetrofit(server).create(CcaiSignApi::class.java), JsonMapper()),
        )
        // The last argument is the error navigator. Here it throws if called, because the success
        // path should never show an error.
        val handler = UjetRequestHandler(
            signer, FcmTokenStore(app.getSharedPreferences("ccai", Context.MODE_PRIVATE)),
            AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            AppCoroutinesScope(scope, scope, scope), ErrorMessageProvider(app.resources), { error("shown error $it") },
        )
        // Completed from inside the callback. The timed get below turns a callback that never
        // fires into a TimeoutException instead of a hang.
        val signed = CompletableFuture<String>()

        handler.onSignPayloadRequest(mutableMapOf("user_id" to "u-1"), UjetPayloadType.AuthToken, object : UjetTokenCallback {
            override fun onToken(token: String) { signed.complete(token) }
            override fun onError() { signed.completeExceptionally(IllegalStateException("sign failed")) }
        })

        // The server signs the posted claims into a JWT: header, claims and signature.
        assertEquals(3, signed.get(10, TimeUnit.SECONDS).split('.').size)
        // single fails if the sign path was hit zero times or more than once. The body is read as
        // a JSON object to inspect the posted claims.
        val claims = server.received.single { it.path.endsWith("ccaip/sign") }.body.jsonObject
        assertEquals("u-1", claims["user_id"]?.jsonPrimitive?.content)
        // 5_000_999 ms becomes 5000 whole seconds because the millisecond remainder is dropped.
        // exp then lands 600 seconds later, at 5600.
        assertEquals("5000", claims["iat"]?.jsonPrimitive?.content)
        assertEquals("5600", claims["exp"]?.jsonPrimitive?.content)
    }

    @Test
    fun aFailedSigningTellsTheSdkAndOpensTheSupportErrorScreen() {
        val app = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val signer = SignRequestBuilder(
            app.resources, DeviceBuildInfo(), stub<TimeProvider> { if (it == "currentTimeMillis") 5_000_999L else null },
            CcaiSignRepository(standInRetrofit(server).create(CcaiSignApi::class.java), JsonMapper()),
        )
        val handler = UjetRequestHandler(
            signer, FcmTokenStore(app.getSharedPreferences("ccai", Context.MODE_PRIVATE)),
            AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            AppCoroutinesScope(scope, scope, scope), ErrorMessageProvider(app.resources), ContextErrorNavigator(app),
        )
        // Stopping the server before the request makes the POST fail to connect, which sends the
        // handler down its error path.
        server.stop()
        val failed = CompletableFuture<Boolean>()

        handler.onSignPayloadRequest(mutableMapOf("user_id" to "u-1"), UjetPayloadType.AuthToken, object : UjetTokenCallback {
            override fun onToken(token: String) { failed.complete(false) }
            override fun onError() { failed.complete(true) }
        })

        // true means onError ran rather than onToken.
        assertEquals(true, failed.get(10, TimeUnit.SECONDS))
        // The error screen opens right after the SDK is told, on the thread the failed call resumed on.
        val until = System.currentTimeMillis() + 5_000
        // nextStartedActivity takes the intent off the shadow's queue, so the loop polls every 20
        // ms for up to 5 s and keeps the first non-null one.
        var started = shadowOf(app).nextStartedActivity
        while (started == null && System.currentTimeMillis() < until) { Thread.sleep(20); started = shadowOf(app).nextStartedActivity }
        assertEquals(CcaiErrorActivity::class.java.name, started?.component?.className)
        // A failed connection reaches the app as a ModelException; the screen shows the provider's text for it.
        val expected = ErrorMessageProvider(app.resources).errorStringId(ModelException("Failed to connect"))
        // The !! relies on the class-name assertion above having passed. If the extra is absent,
        // the default 0 is read, which fails unless the expected id is also 0.
        assertEquals(expected, started!!.getIntExtra("param_message", 0))
    }
}
