/*
 * Checks the mapping from SettingsMenuItem rows to SettingsAction values, using a mapper that has
 * no dependencies. A row either navigates with a dialog target and a ComponentLocation, triggers
 * an action on the same screen, or maps to Ignore.
 */
package com.renmero.mobile.android.feature.settings.ui

import com.renmero.mobile.android.core.analytics.events.ComponentLocation
import com.renmero.mobile.android.feature.settings.domain.model.SettingsMenuItem
import org.junit.Assert.assertEquals
import org.junit.Test

class SettingsActionMapperTest {

    private val mapper = SettingsActionMapper()

    @Test
    fun loginAndRegisterBothOpenLoginButReportTheirOwnLocation() {
        assertEquals(
            SettingsAction.Navigate(DialogItem.Clicked.Login, ComponentLocation.Login),
            mapper.mapAction(SettingsMenuItem.Login),
        )
        // Register shares Login's navigation target. Only the ComponentLocation differs, so the
        // two rows still report separately.
        assertEquals(
            SettingsAction.Navigate(DialogItem.Clicked.Login, ComponentLocation.Register),
            mapper.mapAction(SettingsMenuItem.Register),
        )
    }

    @Test
    fun logoutAndDeliveryDestinationsStayOnTheScreenAndLayoutRowsDoNothing() {
        assertEquals(SettingsAction.ShowLogoutDialog, mapper.mapAction(SettingsMenuItem.Logout))
        assertEquals(
            SettingsAction.ShowDeliveryDestinationSelector,
            mapper.mapAction(SettingsMenuItem.DeliveryDestinationsSelector),
        )
        // Spacer and VERSION are layout rows. Ignore means a tap on them leads to no navigation or
        // dialog.
        assertEquals(SettingsAction.Ignore, mapper.mapAction(SettingsMenuItem.Spacer))
        assertEquals(SettingsAction.Ignore, mapper.mapAction(SettingsMenuItem.VERSION))
    }

    @Test
    fun storeSelectionOpensTheSelectorOutsideTheTopFlowWithNoLocation() {
        // Compared with equals, so both useTopFlow = false and the null location are part of what
        // is checked.
        assertEquals(
            SettingsAction.Navigate(DialogItem.Clicked.StoreSelector(useTopFlow = false), null),
            mapper.mapAction(SettingsMenuItem.SelectStore),
        )
    }
}
