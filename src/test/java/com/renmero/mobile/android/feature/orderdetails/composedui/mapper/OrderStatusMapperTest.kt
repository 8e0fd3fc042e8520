/*
 * Tests how an order's header is chosen. OrderStatusCategory.resolve compares the delivery slot's
 * cutoff time with now, and OrderStatusMapper.toStatusItem turns an order into a title and an icon
 * from the application's resources. The mapper's tracking config answers the tracking dev flag
 * from a switch passed per mapper, so one test can compare the standard header with the
 * direct-to-customer one. Orders come from one helper that varies only the cutoff, editability and
 * delivery tracking, always with status code FUTURE.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper

import android.app.Application
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliverySlot
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderStatusCategory
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder
import com.renmero.mobile.android.lib.order.tracking.presentation.OrderTrackingConfigFactory
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingTypeResolver
import com.renmero.mobile.android.testing.unused
import java.time.ZonedDateTime
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderStatusMapperTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * The flag check answers true only when trackingDev is set and ORDER_TRACKING_DEV is among the
     * flags asked.
     */
    private fun mapper(trackingDev: Boolean) = OrderStatusMapper(
        resources,
        DateTimeFormatter2(unused(), unused(), unused(), unused()),
        OrderTrackingConfigFactory(IsFeatureEnabledUseCase { flags -> trackingDev && FeatureFlag.ORDER_TRACKING_DEV in flags }),
        TrackingTypeResolver(),
    )

    /**
     * The cutoff is the second DeliverySlot argument; passing null leaves the slot without one.
     */
    private fun order(cutoff: ZonedDateTime?, isEditable: Boolean = false, tracking: DeliveryTracking = DeliveryTracking.NONE) = PlacedOrder(
        orderId = "order-1",
        statusCode = "FUTURE",
        statusText = "FUTURE",
        isSeasonalSlot = false,
        isEditable = isEditable,
        hasProductsAtRisk = false,
        customerHasSeenProductsAtRisk = null,
        totalQuantity = 1,
        totalValue = TaxationMoney(Money.zero(CurrencyUnit.EUR), null),
        deliverySlot = DeliverySlot(DeliveryAddress("a-1", "1 Sample Street", "Home"), cutoff, null, null, null, null, null, null),
        isUnderEdit = false,
        collectionCode = null,
        itemPriceAfterPromos = Money.zero(CurrencyUnit.EUR),
        paymentMethods = emptyList(),
        chargeTime = null,
        deliveryTracking = tracking,
        aggregatedPayments = emptyList(),
    )

    @Test
    fun anOrderBeforeItsSlotCutoffIsBeforeCutoffAndAfterItYouAreNext() {
        // Offsets of hours from now keep the cases apart even if the clock moves while the test
        // runs.
        assertEquals(OrderStatusCategory.Category.BEFORE_CUTOFF, OrderStatusCategory.resolve(order(ZonedDateTime.now().plusHours(3))))
        assertEquals(OrderStatusCategory.Category.YOU_ARE_NEXT, OrderStatusCategory.resolve(order(ZonedDateTime.now().minusHours(3))))
        // An order with no cutoff resolves the same as one past it.
        assertEquals(OrderStatusCategory.Category.YOU_ARE_NEXT, OrderStatusCategory.resolve(order(null)))
    }

    @Test
    fun theHeaderOfAnOrderPastItsCutoffTakesItsTitleFromTheCategoryOrTheTracking() {
        // Past the cutoff with the flag off, the title is the you-are-next string and the icon is
        // the home delivery drawable.
        val standard = mapper(trackingDev = false).toStatusItem(order(ZonedDateTime.now().minusHours(1)))
        assertEquals(resources.getString(R.string.order_status_you_are_next), standard.title)
        assertEquals(R.drawable.ic_home_delivery, standard.iconRes)

        // Same cutoff, but with the flag on and DIRECT_TO_CUSTOMER tracking, the title becomes the
        // direct-to-customer string.
        val direct = mapper(trackingDev = true).toStatusItem(order(ZonedDateTime.now().minusHours(1), tracking = DeliveryTracking.DIRECT_TO_CUSTOMER))
        assertEquals(resources.getString(ResourceIds.directToCustomerStatusTitle), direct.title)
    }

    @Test
    fun anEditableOrderKeepsTheEditableHeader() {
        // Before the cutoff and editable, the header takes the editable icon and the editable
        // title.
        val header = mapper(trackingDev = false).toStatusItem(order(ZonedDateTime.now().plusHours(3), isEditable = true))
        assertEquals(DrawableIds.editableOrderStatusIcon, header.iconRes)
        assertEquals(resources.getString(ResourceIds.editableOrderStatusTitle), header.title)
    }
}
