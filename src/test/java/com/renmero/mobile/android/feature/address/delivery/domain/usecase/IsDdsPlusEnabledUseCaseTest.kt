/*
 * Builds the settings menu's delivery items through MenuItemsUseCase for a chosen login state and
 * set of enabled flags. It then checks one passing combination and three others, each of which
 * drops one requirement.
 */
package com.renmero.mobile.android.feature.address.delivery.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.settings.domain.usecase.MenuItemsUseCase
import com.renmero.mobile.android.feature.settings.domain.model.SettingsMenuItem
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.testing.stub
import org.junit.Assert.assertEquals
import org.junit.Test

/** The settings menu offers the delivery destinations selector only to a logged-in customer with DDS_PLUS and DDS_NAV_BAR on. */
class IsDdsPlusEnabledUseCaseTest {

    private fun deliveryItems(loggedIn: Boolean, vararg on: FeatureFlag): List<SettingsMenuItem> {
        // Answers true only when every flag asked for is in on, so a query for DDS_PLUS and
        // DDS_NAV_BAR together needs both.
        val flags = IsFeatureEnabledUseCase { asked -> asked.all { it in on } }
        // isLoggedIn returns the chosen state, and every other name answers null.
        val auth = stub<AuthPreferences> { if (it == "isLoggedIn") loggedIn else null }
        // The same flags and auth feed both MenuItemsUseCase and the IsDdsPlusEnabledUseCase it is
        // given, so both read one consistent setup.
        return MenuItemsUseCase(flags, auth, IsDdsPlusEnabledUseCase(flags, auth), null, null, null, null, null, null)
            .deliveryItems
    }

    @Test
    fun theSelectorNeedsLoginAndBothFlags() {
        assertEquals(
            listOf(SettingsMenuItem.DeliveryDestinationsSelector, SettingsMenuItem.Spacer),
            deliveryItems(true, FeatureFlag.DDS_PLUS, FeatureFlag.DDS_NAV_BAR),
        )
        // Being logged out with both flags on still yields no items.
        assertEquals(emptyList<SettingsMenuItem>(), deliveryItems(false, FeatureFlag.DDS_PLUS, FeatureFlag.DDS_NAV_BAR))
        assertEquals(emptyList<SettingsMenuItem>(), deliveryItems(true, FeatureFlag.DDS_NAV_BAR))
        assertEquals(emptyList<SettingsMenuItem>(), deliveryItems(true, FeatureFlag.DDS_PLUS))
    }
}
