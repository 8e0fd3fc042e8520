/*
 * Runs real SDK requests against the fixture's local support server. The email use case goes to a
 * handler the test installs on support/emails. Wait times use the server's own answer, which the
 * test expects to follow from the sessions in its state. Results come back through callbacks, so
 * each test polls with awaitUntil before asserting.
 */
package co.lorbemex.android.api

import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.clean.data.email.EmailRepositoryImpl
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.email.usecase.SendEmail
import co.lorbemex.android.data.model.WaitTimes
import co.lorbemex.android.internal.Injection
import localserver.Reply
import localserver.SupportState
import localserver.obj
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The SDK's requests as the support server receives them, and its answers as the SDK reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class ApiManagerTest {

    @Test
    fun email_sendsTheFormFields_andOnlyAnOkAnswerCountsAsSent() {
        val app = SupportSdkFixture.init()
        // The handler records each raw body and answers by the current status, so one handler
        // serves both the success and the failure send.
        var received: String? = null
        var status = 200
        SupportSdkFixture.server.post("support/emails") { c ->
            received = c.rawBody
            // Any status other than 200 gets an SDK error reply with the code INVALID_FORM.
            if (status == 200) Reply.ok(obj("status" to "sent")) else Reply.sdkError(status, "INVALID_FORM")
        }
        val sendEmail = SendEmail(EmailRepositoryImpl(Injection.provideApiManager(app)))
        // Sets fresh request values and a fresh callback on the use case, runs it, and waits until
        // either callback has fired, returning the status string or "error".
        fun send(): Any? {
            var outcome: Any? = null
            // Email, body, name, menu id "2" and language "en", with an empty array last.
            sendEmail.requestValues = SendEmail.RequestValues("jo@example.com", "Where is my order?", "Jo", "2", "en", emptyArray())
            sendEmail.callback = object : UseCase.UseCaseCallback<SendEmail.ResponseValue> {
                override fun onSuccess(response: SendEmail.ResponseValue) { outcome = response.response.status }
                override fun onError() { outcome = "error" }
            }
            sendEmail.run()
            assertTrue(SupportSdkFixture.awaitUntil { outcome != null })
            return outcome
        }

        assertEquals("sent", send())
        for (field in listOf("end_user_email" to "jo@example.com", "email_body" to "Where is my order?", "end_user_name" to "Jo", "menu_id" to "2", "lang" to "en")) {
            // Each field must appear as a multipart part: its name in the header, a blank line,
            // then the value followed by CRLF.
            assertTrue(field.toString(), received!!.contains("name=\"${field.first}\"\r\n\r\n${field.second}\r\n"))
        }
        // A 422 answer must reach onError, not onSuccess.
        status = 422
        assertEquals("error", send())
    }

    @Test
    fun waitTimes_areAskedForTheMenuInThePath_andReadInSeconds() {
        val app = SupportSdkFixture.init()
        val sessions = SupportSdkFixture.server.state.support.sessions
        val queued = SupportState.Session(9000, "call", 3, "queued", "en", "app_instant_call")
        // The added queued session on menu 3 keeps the expected wait above zero.
        synchronized(SupportSdkFixture.server.state) { sessions += queued }
        try {
            // The expected wait is 60 per queued session on menu 3, counted in the state, so
            // queued sessions already there count too; with only this one it is 60.
            val expected = synchronized(SupportSdkFixture.server.state) { sessions.count { it.menuId == 3 && it.status == "queued" } } * 60
            var answer: WaitTimes? = null
            Injection.provideApiManager(app).getWaitTimes(3, "en", object : ApiCallback<WaitTimes> {
                // A missing body or a failure becomes an empty WaitTimes, so the wait ends and the
                // equality checks fail instead of timing out.
                override fun onResponse(request: HttpRequest, response: ApiResponse<WaitTimes>) { answer = response.data ?: WaitTimes() }
                override fun onFailure(request: HttpRequest, e: Throwable) { answer = WaitTimes() }
            })
            assertTrue(SupportSdkFixture.awaitUntil { answer != null })
            // Chat and call waits must both equal the count times 60.
            assertEquals(expected, answer!!.chatWaitTime)
            assertEquals(expected, answer!!.callWaitTime)
        } finally {
            synchronized(SupportSdkFixture.server.state) { sessions -= queued }
        }
    }
}
