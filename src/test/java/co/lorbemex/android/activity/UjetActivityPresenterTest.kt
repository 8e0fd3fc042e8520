/*
 * Builds a real UjetActivityPresenter from the SDK's injected repositories and a dynamic-proxy
 * view that logs view calls by name. Each test sets the stored call and rating state in
 * LocalRepository, calls resume or restoreCall, and checks the order of screens chosen. The rate
 * repository is cleared in setUp, so state left by an earlier test cannot change which screen
 * wins.
 */
package co.lorbemex.android.activity

import co.lorbemex.android.clean.domain.inappivrcall.usecase.InvalidateInAppIvrCallArgs
import co.lorbemex.android.clean.domain.inappivrcall.usecase.SaveInAppIvrCallArgs
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture
import java.lang.reflect.Proxy

/** What the support screen resumes to: a pending survey before a rating, an ongoing scheduled call, an immediate call; else a new
 * session (the main screen). */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetActivityPresenterTest {

    /**
     * View calls in order, with their arguments in parentheses when a call has any, e.g.
     * showCall(41).
     */
    private val shown = mutableListOf<String>()
    private lateinit var local: LocalRepository
    private lateinit var presenter: UjetActivityPresenter

    @Before
    fun setUp() {
        val app = SupportSdkFixture.init()
        local = LocalRepository.getInstance(app, Configuration.getInstance())!!
        local.rateRepository.clear()
        // The proxy answers isActive with true so the presenter acts, answers other boolean
        // queries with false, and records any other call, returning null.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UjetActivityContract.View::class.java)) { _, method, args ->
            when {
                method.name == "isActive" -> true
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null.also { shown += method.name + (args?.joinToString(",", "(", ")") ?: "") }
            }
        } as UjetActivityContract.View
        val ivrCalls = Injection.provideInAppIvrCallRepository(app)
        presenter = UjetActivityPresenter(
            view, Injection.provideUjetContext(app), local, Injection.provideUseCaseHandler(),
            SaveInAppIvrCallArgs(ivrCalls), InvalidateInAppIvrCallArgs(ivrCalls),
            GetMenus(Injection.provideMenuRepository(app), Injection.provideLanguageChooser(app)), null, null, null, null
        )
    }

    /**
     * Builds a Call with id 41 through the SDK's own JSON deserializer, so type and status are
     * read from JSON strings as given.
     */
    private fun call(type: String, status: String) =
        Uson().deserialize("""{"id": 41, "type": "$type", "status": "$status"}""", Call::class.java)

    @Test
    fun resume_anUnansweredSurveyComesBeforeARating_thenANewSession() {
        // Each resume is followed by a change of state, so the three resumes must show survey,
        // then rating, then the main screen, in that order.
        local.call = call("ScheduledCall", "finished")
        local.rateRepository.offerCallRating(call("ScheduledCall", "finished"))
        // A call rating is offered and the survey is marked unanswered; here the survey must win.
        local.rateRepository.markSurveyUnanswered()
        presenter.resume()
        local.rateRepository.clearPendingSurvey()
        presenter.resume()
        // With no pending survey and no rating possible, nothing is left to resume and the main
        // screen opens.
        local.rateRepository.setRatePossible(false)
        presenter.resume()
        assertEquals(listOf("showSurvey", "showRating", "showMainScreen"), shown)
    }

    @Test
    fun resume_anOngoingScheduledCallIsShown() {
        local.call = call("ScheduledCall", "connected")
        presenter.resume()
        // A connected scheduled call passes its id 41 to showCall instead of starting a new
        // session.
        assertEquals(listOf("showCall(41)"), shown)
    }

    @Test
    fun restoreCall_anImmediateCallOpensTheCallScreen_anUnknownTypeANewSession() {
        // InAppIvrCall opens the call screen; a type the presenter does not know falls back to the
        // main screen.
        presenter.restoreCall(call("InAppIvrCall", "connected"))
        presenter.restoreCall(call("Unknown", "connected"))
        assertEquals(listOf("showCallScreen", "showMainScreen"), shown)
    }
}
