/*
 * Builds MenuItemsUseCase from fakes for sign-in state, build type, server and feature flags, and
 * compares allItems with the full expected menu for three cases. The helper's flag fake enables
 * only the flags passed in. The one server is named live and is the default, and it is a
 * development server only when asked. Signed out, the menu offers Login and Register. Signed in on
 * a debug build with a development server, it adds DeveloperOptions, SwitchEnvironment and
 * FopConfigTool. On a release build without a development server, SwitchEnvironment appears when
 * its flag is on.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase

import com.renmero.mobile.android.core.AppConfig
import com.renmero.mobile.android.core.BuildInfo
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.feature.settings.domain.model.SettingsMenuItem
import com.renmero.mobile.android.feature.settings.domain.model.SettingsMenuItem.*
import com.renmero.mobile.android.lib.locale.LocaleListProvider
import com.renmero.mobile.android.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Test

/** The settings menu: what a signed-out or signed-in customer sees, and the switch-environment item by its flag or a development server. */
class SettingsMenuItemsTest {

    /**
     * on lists the enabled flags. isEnabled is true only if every flag asked for is in it, so a
     * call with no flags reads true.
     */
    private fun items(loggedIn: Boolean, debug: Boolean, developmentServer: Boolean, vararg on: FeatureFlag): List<SettingsMenuItem> {
        val flags = object : IsFeatureEnabledUseCase {
            override fun isEnabled(vararg featureFlags: FeatureFlag) = featureFlags.all { it in on }
        }
        // fake answers each call by method name, and methods not listed return null.
        val server = fake<ServerConfig> { name, _ ->
            when (name) {
                "getName" -> "live"
                "isDefault" -> true
                "isDevelopment" -> developmentServer
                else -> null
            }
        }
        // SwitchEnvironmentUseCase shares the same flags fake and chooses among the single server.
        // The two bare lambdas answer true and false.
        return MenuItemsUseCase(
            flags,
            fake<AuthPreferences> { name, _ -> if (name == "isLoggedIn") loggedIn else null },
            { true },
            fake<AppPreferences> { name, _ -> if (name == "isPromoApplied") false else null },
            object : AppConfig { override fun isDebugBuild() = debug },
            { false },
            SwitchEnvironmentUseCase(flags, ServerSelector(fake<AppPreferences>(), listOf(server))),
            object : BuildInfo() { override fun getSdkVersion() = 30 },
            LocaleListProvider(null),
        ).allItems
    }

    @Test
    fun theMenuFollowsSignInBuildAndServer() {
        // Signed out, release build, live server, no flags: Login and Register show, but Orders
        // and Logout do not.
        assertEquals(listOf(Spacer, Login, Register, TobTabPlaceholder, CustomerInformation, VERSION), items(false, false, false))
        assertEquals(
            listOf(Spacer, Orders, Spacer, AccountSettings, Spacer, DeveloperOptions, SwitchEnvironment, FopConfigTool, TobTabPlaceholder, CustomerInformation, Spacer, Logout, VERSION),
            items(true, true, true),
        )
        // Release build, no development server: the SWITCH_ENVIRONMENT flag alone brings
        // SwitchEnvironment in, straight after AccountSettings and without DeveloperOptions or the
        // Spacer before it.
        assertEquals(
            listOf(Spacer, Orders, Spacer, AccountSettings, SwitchEnvironment, TobTabPlaceholder, CustomerInformation, Spacer, Logout, VERSION),
            items(true, false, false, FeatureFlag.SWITCH_ENVIRONMENT),
        )
    }
}
