/*
 * Builds ServerSettingsViewModel from a ServerSelector over two servers, live as the default and
 * dev as the custom one. The preferences and other collaborators come from fake, and each records
 * what it receives in one ordered calls list. The tests drive the view model through onInteraction
 * and compare that list, so they check both arguments and order. Dispatchers.Main is Unconfined,
 * so each interaction's work finishes before the next line runs.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.server

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.feature.developer.domain.repository.DeveloperServerRepository
import com.renmero.mobile.android.feature.developer.domain.usecase.GetServerUseCase
import com.renmero.mobile.android.feature.developer.ui.developer.server.model.ServerSettingsAction
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * Developer server overrides: an edited url of a custom server becomes that server's address before it is made
 * current and the session refreshed; the routing override is stored trimmed, and blank clears it.
 */
class ServerOverrideRulesTest {

    /**
     * One list shared by every collaborator, so the relative order of the url write, the selection
     * and the session refresh is checked.
     */
    private val calls = mutableListOf<String>()

    /**
     * The custom flag is answered through isSecure, and setName logs its argument as that server's
     * new url.
     */
    private fun server(name: String, default: Boolean, custom: Boolean): ServerConfig = fake { method, args ->
        when (method) {
            "getName" -> name
            "getUrl" -> "https://$name.example"
            "isDefault" -> default
            "isSecure" -> custom
            "setName" -> { calls += "$name url ${args!![0]}"; null }
            else -> null
        }
    }

    /**
     * The second argument logs every method name it receives, which is how refreshSession appears.
     * The repository handed to GetServerUseCase throws if it is ever called.
     */
    private fun viewModel() = ServerSettingsViewModel(
        ServerSelector(fake { method, args -> if (method == "setStoreNameValue") calls += "current ${args!![0]}"; null }, listOf(server("live", true, false), server("dev", false, true))),
        fake { method, _ -> calls += method; null },
        unused(),
        GetServerUseCase(DeveloperServerRepository { error("not tested here") }),
        fake<AppPreferences> { method, args -> if (method == "setOverrideRouting") calls += "routing ${args!![0]}"; null },
    )

    /**
     * Unconfined Main runs launched work inline, so the calls list is complete as soon as
     * onInteraction returns.
     */
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aCustomServerIsAppliedUnderItsEditedUrlAndTheSessionRefreshed() {
        val viewModel = viewModel()

        viewModel.onInteraction(ServerSettingsAction.SelectServer("dev"))
        viewModel.onInteraction(ServerSettingsAction.SetUrl("https://my-branch.example"))
        viewModel.onInteraction(ServerSettingsAction.ApplyChanges)

        // Dev's url is written before dev is made current, and the session refresh comes last.
        assertEquals(listOf("dev url https://my-branch.example", "current dev", "refreshSession"), calls)
        // Applying must also leave an unhandled event whose content is Unit.
        assertEquals(Unit, viewModel.serverApplied.value.getContentIfNotHandled())
    }

    @Test
    fun theRoutingOverrideIsStoredTrimmedAndBlankClearsIt() {
        val viewModel = viewModel()

        // " eu-west " is stored trimmed as "eu-west", and the blank value that follows is stored
        // as null.
        viewModel.onInteraction(ServerSettingsAction.SetOverrideRouting(" eu-west "))
        viewModel.onInteraction(ServerSettingsAction.SetOverrideRouting("  "))

        assertEquals(listOf("routing eu-west", "routing null"), calls)
        // The screen state keeps the raw text, spaces included; only the stored value is trimmed
        // or cleared.
        assertEquals("  ", viewModel.getState().value.overrideRouting)
    }
}
