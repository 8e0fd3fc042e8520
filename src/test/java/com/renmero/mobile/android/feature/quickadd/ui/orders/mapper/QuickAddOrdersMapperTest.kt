/*
 * Builds a QuickAddOrdersMapper with real resources, an uninitialised date formatter and a flag
 * check that always answers false. The mapper's two error paths are then compared with fully built
 * expected states. Each expected title and message is read from the same resources, so the checks
 * follow the string values. The dialog and banner paths are checked separately, because the same
 * failure can map to different texts in each.
 */
package com.renmero.mobile.android.feature.quickadd.ui.orders.mapper

import android.app.Application
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.ModelException
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.feature.quickadd.ui.orders.OrdersDestination
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ConflictFailure
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ValidationFailure
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The quick add orders step turns a failure into the error dialog or banner the customer sees: which
 * texts, and whether a retry is offered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuickAddOrdersMapperTest {

    /**
     * A getter, so each access reads the resources of the application currently set up by
     * Robolectric.
     */
    private val resources get() = RuntimeEnvironment.getApplication().resources

    /**
     * lazy defers building until a test first uses the mapper, when the Robolectric application is
     * available.
     */
    private val mapper by lazy {
        // The error mappings never format a date, so the formatter is allocated without its
        // dependencies.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance creates a DateTimeFormatter2 without running any constructor, so all
        // its fields keep their default values.
        val formatter = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, DateTimeFormatter2::class.java) as DateTimeFormatter2
        // A dynamic proxy that answers false to every method call, so every feature flag reads
        // off.
        val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IsFeatureEnabledUseCase::class.java)) { _, _, _ -> false }
            as IsFeatureEnabledUseCase
        QuickAddOrdersMapper(resources, formatter, flags)
    }

    /**
     * Reads the expected text from the same resources the mapper uses.
     */
    private fun text(id: Int) = resources.getString(id)

    @Test
    fun errorDialogDependsOnTheKindOfFailure() {
        // A conflict gives the no-empty-orders texts with no retry.
        assertEquals(
            OrdersDestination.ErrorState(
                title = text(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_NO_EMPTY_ORDERS_TITLE),
                message = text(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_NO_EMPTY_ORDERS_MESSAGE),
                enableRetry = false,
            ),
            mapper.mapToErrorDialog(ConflictFailure),
        )
        // A validation failure gives the no-slots texts and allows a retry.
        assertEquals(
            OrdersDestination.ErrorState(
                title = text(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_NO_SLOTS_TITLE),
                message = text(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_NO_SLOTS_MESSAGE),
                enableRetry = true,
            ),
            mapper.mapToErrorDialog(ValidationFailure),
        )
        // The order limit dialog has a title only.
        assertEquals(
            OrdersDestination.ErrorState(
                title = text(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_MAX_ORDERS_REACHED_TITLE),
                message = null,
                enableRetry = true,
            ),
            mapper.mapToErrorDialog(ModelException("limit")),
        )
        // An exception of any other kind gives the generic texts with no retry.
        assertEquals(
            OrdersDestination.ErrorState(
                title = text(R.string.QUICK_ADD_ERROR_STATE_GENERIC_TITLE),
                message = text(R.string.QUICK_ADD_ERROR_STATE_GENERIC_MESSAGE),
                enableRetry = false,
            ),
            mapper.mapToErrorDialog(IllegalStateException()),
        )
    }

    @Test
    fun errorBannerCountsItsCasesOnItsOwn() {
        // The banner has no empty-orders case: a conflict falls back to the alternative error.
        assertEquals(
            OrdersDestination.SelectOrderErrorState(
                title = text(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_ALTERNATIVE_ERROR_TITLE),
                message = text(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_ALTERNATIVE_ERROR_MESSAGE),
                enableRetry = false,
            ),
            mapper.mapToErrorBanner(ConflictFailure),
        )
        // A validation failure gives the same no-slots texts and retry in the banner as in the
        // dialog.
        assertEquals(
            OrdersDestination.SelectOrderErrorState(
                title = text(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_NO_SLOTS_TITLE),
                message = text(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_NO_SLOTS_MESSAGE),
                enableRetry = true,
            ),
            mapper.mapToErrorBanner(ValidationFailure),
        )
        // A ModelException gives the max-orders title with a retry. The message is left to
        // SelectOrderErrorState's default.
        assertEquals(
            OrdersDestination.SelectOrderErrorState(
                title = text(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_MAX_ORDERS_REACHED_TITLE),
                enableRetry = true,
            ),
            mapper.mapToErrorBanner(ModelException("limit")),
        )
    }
}
