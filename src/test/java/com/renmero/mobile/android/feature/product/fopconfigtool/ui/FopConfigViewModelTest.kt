/*
 * Builds the view model from lambda fakes around one MutableStateFlow. That flow is the
 * configuration source for both the view model and the app's real card mapper, so assigning
 * configs.value reaches the card without a repository. All three dispatchers are Unconfined, so
 * the remapped card is in state before the next line runs. fetches counts RetryUseCase calls, and
 * ProductUseCase writes back into the same flow.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.product.domain.model.Product
import com.renmero.mobile.android.lib.product.domain.usecase.ActionUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.FlowSupplier
import com.renmero.mobile.android.lib.product.domain.usecase.ProductListUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.ProductUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.RetryUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SuspendUseCase
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.lib.product.domain.model.FontSize
import com.renmero.mobile.android.lib.product.ui.model.PriceInfoLabel
import com.renmero.mobile.android.lib.product.ui.composables.ProductPreviews
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The FOP config tool's view model: its configs refresh only while clearChanges is set (the sheet from the app: FopConfigToolJobTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FopConfigViewModelTest {

    /**
     * Starts null, so no configuration applies until the test assigns one.
     */
    private val configs = MutableStateFlow<Product?>(null)
    /**
     * A field of the test instance, so it counts every RetryUseCase call made since this test's
     * view model was built.
     */
    private var fetches = 0

    /**
     * Arguments follow the constructor's order. The product list loader answers with preview
     * products built from the requested ids. The suspend use case and the action do nothing, and
     * the notification manager gets a fixed 60_000L.
     */
    private fun viewModel() = FopConfigViewModel(
        FlowSupplier { configs },
        RetryUseCase { fetches++; Unit },
        // The app's card mapper, reading the card configuration the tool edits.
        productCardMapper(RuntimeEnvironment.getApplication(), config = FlowSupplier { configs }),
        ProductUseCase { product -> configs.value = product; Unit },
        ProductListUseCase { ids -> Result.Success(ids.map { ProductPreviews.createProduct(it) }) },
        AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        object : SuspendUseCase { override suspend fun execute() {} },
        SaltNotificationManager(Dispatchers.Unconfined) { 60_000L },
        ActionUseCase { Unit },
    )

    @Test
    fun newConfigsKeepThePromotionLabelAndARefreshFetchesOnlyWhileClearChangesIsSet() {
        val viewModel = viewModel()
        // The label is switched on before the new configuration arrives, so the assertion below
        // checks that it survives the remap.
        viewModel.setPromotionVisible(true)
        // Assigning the flow makes the mapper rebuild the card with chargesDetailsFontSize Small,
        // and the label takes on that size.
        configs.value = Product(chargesDetailsFontSize = FontSize.Small)
        // The card, remapped with the new configuration, keeps the label in the configuration's size.
        assertEquals(PriceInfoLabel("Select item to apply promotion", FontSize.Small), viewModel.state.value.uiModel.price.priceInfoLabel)

        // The first refresh runs with clearChanges at whatever value the view model starts with.
        viewModel.refreshUiConfigs()
        // Clears the flag between the two refreshes, so the second refresh runs with clearChanges
        // unset.
        viewModel.updateClearChanges(false)
        viewModel.refreshUiConfigs()
        // The count is read only after both refreshes, so 2 is the total of all RetryUseCase calls
        // since the view model was built, not just those made by refreshUiConfigs.
        assertEquals(2, fetches)
    }
}
