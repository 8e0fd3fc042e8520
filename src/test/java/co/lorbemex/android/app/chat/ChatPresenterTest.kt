/*
 * Drives ChatPresenter.handleChatClosed against a real LocalRepository rating store, with a view
 * and a service interactor built as java.lang.reflect.Proxy objects that write each of their calls
 * into shown. setUp clears the stored rating, builds the presenter from Injection-provided
 * collaborators and then empties shown, so each test sees only the calls its own steps cause. Each
 * test seeds an offered chat rating or leaves it empty, closes the chat, and compares the recorded
 * calls and the rating store's flags.
 */
package co.lorbemex.android.app.chat

import androidx.fragment.app.Fragment
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.menu.usecase.GetMenu
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenuId
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.model.Chat
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.smartaction.ui.verification.BiometricsVerification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture
import java.lang.reflect.Proxy

/** What follows a closed chat: its survey when the chat has one, else its rating, else the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class ChatPresenterTest {

    /**
     * Calls on both proxies, in order, recorded as "name(arg1,arg2)", or just "name" when the
     * method has no arguments; for example showSurvey(true) becomes "showSurvey(true)".
     */
    private val shown = mutableListOf<String>()
    private lateinit var local: LocalRepository
    private lateinit var presenter: ChatPresenter

    /**
     * isActive answers true so the presenter treats the view as live, any other boolean method
     * answers false, and every other call is recorded and returns null, which only suits methods
     * returning an object or Unit.
     */
    private fun <T> fake(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, args ->
        when {
            method.name == "isActive" -> true
            method.returnType == Boolean::class.javaPrimitiveType -> false
            else -> null.also { shown += method.name + (args?.joinToString(",", "(", ")") ?: "") }
        }
    })

    @Before
    fun setUp() {
        val app = SupportSdkFixture.init()
        local = LocalRepository.getInstance(app, Configuration.getInstance())!!
        // Drops any rating an earlier test offered, so each test starts with no pending rating.
        local.rateRepository.clear()
        val menus = Injection.provideMenuRepository(app)
        presenter = ChatPresenter(
            fake(ChatContract.View::class.java), Injection.provideUjetContext(app), BiometricsVerification(app, Fragment()), local,
            fake(ChatServiceInteractor::class.java), Injection.provideUseCaseHandler(), GetCompany(Injection.provideCompanyRepository(app)),
            GetMenu(menus, Injection.provideLanguageChooser(app)), GetSelectedMenuId(menus), Injection.provideApiManager(app),
            Configuration.getInstance()
        )
        // Building the presenter may already call the proxies; clearing here keeps those calls out
        // of the assertions.
        shown.clear()
    }

    private fun chat(json: String) = Uson().deserialize(json, Chat::class.java)

    @Test
    fun aChatWithASurvey_opensTheSurveyOnce() {
        local.rateRepository.offerChatRating(chat("""{"id": 5, "survey_enabled": true}"""))
        // The expected showSurvey argument matches the flag passed here.
        presenter.handleChatClosed(true)
        assertEquals(listOf("showSurvey(true)"), shown)
        // After the survey opens, the unanswered-survey preference is set and canRate turns false,
        // so the rating is not offered on top of the survey.
        assertTrue(local.rateRepository.preferences.getBoolean("co.lorbemex.android.survey.unanswered", false))
        assertFalse(local.rateRepository.canRate())
    }

    @Test
    fun aChatWithoutASurvey_staysOpenForItsRating() {
        local.rateRepository.offerChatRating(chat("""{"id": 6}"""))
        // Without survey_enabled the rating stays pending, so the screen is made non-dismissible
        // rather than finished.
        presenter.handleChatClosed(false)
        assertEquals(listOf("setDismissible(false)"), shown)
    }

    @Test
    fun aChatWithNoRatingOffered_orAPostSessionToCome_closesTheScreen() {
        // This first close happens before any rating is offered and gives the first finish.
        presenter.handleChatClosed(false)
        local.rateRepository.offerChatRating(chat("""{"id": 7}"""))
        // With a post session required, the offered rating still ends in finish, and no rating is
        // left pending afterwards.
        local.rateRepository.setPostSessionRequired(true)
        presenter.handleChatClosed(false)
        assertEquals(listOf("finish", "finish"), shown)
        assertFalse(local.rateRepository.hasPendingRating())
    }
}
