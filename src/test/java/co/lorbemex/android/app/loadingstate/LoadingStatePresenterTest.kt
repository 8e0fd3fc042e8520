/*
 * Builds LoadingStatePresenter with a proxy view that records each call returning neither boolean
 * nor isActive as "name(args)", and with a fallback phone number set through UjetOption. The tests
 * call onMenusLoaded, substituteVoipWithPstn and handleMenu directly with menus that Uson
 * deserializes from JSON, then compare the recorded view calls in order. shown is never cleared,
 * so each expected list also implies that building the presenter makes no recorded view calls.
 */
package co.lorbemex.android.app.loadingstate

import co.lorbemex.android.UjetOption
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.menu.usecase.GetMenuPath
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenu
import co.lorbemex.android.clean.entity.menu.Menu
import co.lorbemex.android.clean.entity.menu.channel.InstantCallChannel
import co.lorbemex.android.clean.entity.menu.channel.PstnCallChannel
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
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

/** The loading screen's routing: a menu's redirection of each kind, and VoIP giving way to PSTN on a bad network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class LoadingStatePresenterTest {

    private val shown = mutableListOf<String>()
    private lateinit var presenter: LoadingStatePresenter

    @Before
    fun setUp() {
        // +15550199 is the fallback number; the redirection with an empty phone_number below is
        // expected to dial it.
        val app = SupportSdkFixture.init(UjetOption.Builder().setFallbackPhoneNumber("+15550199").build())
        // isActive answers true so the presenter acts on the view, other boolean methods answer
        // false, and everything else is recorded and returns null.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoadingStateContract.View::class.java)) { _, method, args ->
            when {
                method.name == "isActive" -> true
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null.also { shown += method.name + (args?.joinToString(",", "(", ")") ?: "") }
            }
        } as LoadingStateContract.View
        val menus = Injection.provideMenuRepository(app)
        val languages = Injection.provideLanguageChooser(app)
        presenter = LoadingStatePresenter(
            Configuration.getInstance(), LocalRepository.getInstance(app, Configuration.getInstance())!!,
            Injection.provideApiManager(app), view, Injection.provideUjetContext(app), Injection.provideUseCaseHandler(),
            GetCompany(Injection.provideCompanyRepository(app)), GetMenuPath(menus, languages), GetMenus(menus, languages),
            GetSelectedMenu(menus, languages), Injection.provideDeflectedEventManager(app), false
        )
    }

    private fun menu(json: String) = Uson().deserialize(json, Menu::class.java)

    /**
     * Hands onMenusLoaded a single menu, id 3, whose redirection_extra has the given type and
     * value; the two trailing flags are the same for every call.
     */
    private fun redirect(type: String, value: String) = presenter.onMenusLoaded(
        GetMenus.ResponseValue(arrayOf(menu("""{"id": 3, "redirection_extra": {"type": "$type", "value": "$value"}}""")), false, true)
    )

    @Test
    fun aMenusRedirection_opensItsUrl_dialsItsNumberOrTheFallback_showsItsMessage_orAsksBeforeARedirect() {
        // Five redirections in a row, each expected to make exactly one view call in the same
        // order: url opens it, a number is dialled, an empty number dials the fallback, a message
        // is shown, and a temporary redirection prompts with no arguments.
        redirect("url", "https://help.example/faq")
        redirect("phone_number", "+15550100")
        redirect("phone_number", "")
        redirect("message", "We are closed")
        redirect("temporary_redirection", "")
        assertEquals(
            listOf("openUrl(https://help.example/faq)", "dialNumber(+15550100)", "dialNumber(+15550199)",
                "showMessage(We are closed)", "showTemporaryRedirectPrompt"),
            shown
        )
    }

    @Test
    fun anEmptyMenuList_showsTheError() {
        // With no menus at all, the only expected view call is showError.
        presenter.onMenusLoaded(GetMenus.ResponseValue(arrayOf(), false, true))

        assertEquals(listOf("showError"), shown)
    }

    @Test
    fun onABadNetwork_voipGivesWayToTheMenusPstnNumber() {
        // The menu offers VoIP through instant_call and PSTN on +15550100; the first lookups below
        // need getAvailableChannels(null) to return both kinds.
        val channels = menu("""{"id": 4, "channels": {"voice_call": {"enabled": true, "instant_call": true,
            "pstn_enabled": true, "phone_number": "+15550100"}}}""").channels.getAvailableChannels(null)
        val list = ArrayList(channels)
        // PSTN starts disabled so the test can see the presenter turn it on.
        list.first { it is PstnCallChannel }.isEnabled = false

        // Expected outcome: the instant call is disabled, PSTN is enabled, and one showPhoneCall
        // is made with the menu's number, false and null.
        presenter.substituteVoipWithPstn(list)

        assertFalse(list.first { it is InstantCallChannel }.isEnabled)
        assertTrue(list.first { it is PstnCallChannel }.isEnabled)
        assertEquals(listOf("showPhoneCall(+15550100,false,null)"), shown)
    }

    @Test
    fun aMenusOnlyExternalLink_opensItsUrlWithItsDeflectionType() {
        // The menu's only channel is one enabled external deflection link, with empty settings;
        // handling it is expected to open that link directly, passing its url and its
        // deflection_type.
        presenter.handleMenu(menu("""{"id": 5, "settings": [], "channels": {"external_deflection_links": {"enabled": true, "links": [{"id": 1, "enabled": true,
            "url": "https://help.example/returns", "display_name": "Returns", "deflection_type": "returns_page"}]}}}"""))

        assertEquals(listOf("openExternalLink(https://help.example/returns,returns_page)"), shown)
    }
}
