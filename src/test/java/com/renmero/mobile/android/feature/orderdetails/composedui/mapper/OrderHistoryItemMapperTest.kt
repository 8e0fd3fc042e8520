/*
 * Builds a slot UI model from delivery details that carry only additional information, using the
 * real application resources, and checks that the slot label from OrderHistoryItemMapper contains
 * that text.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.slot.DeliveryDetails
import com.renmero.mobile.android.feature.slot.ui.mapper.SlotUiModelMapper
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An order's slot label carries the delivery's additional information under its delivery-instructions title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderHistoryItemMapperTest {

    @Test
    fun slotLabelShowsTheAdditionalInformation() {
        val resources = ApplicationProvider.getApplicationContext<Application>().resources
        // A proxy whose every method returns null fills the MoneyFormatter argument without any
        // formatting behaviour.
        val money = Proxy.newProxyInstance(MoneyFormatter::class.java.classLoader, arrayOf(MoneyFormatter::class.java)) { _, _, _ -> null } as MoneyFormatter
        val slot = SlotUiModelMapper(resources, money).mapSlotToUiModel(DeliveryDetails(null, null, null, null, "Leave at the back door"))

        val label = OrderHistoryItemMapper(null, null, null, resources).formatSlotLabel(slot)

        // The label itself is the failure message, so a failing run prints what was produced; a
        // null label fails earlier, at the !!.
        assertTrue(label, label!!.contains("Leave at the back door"))
    }
}
