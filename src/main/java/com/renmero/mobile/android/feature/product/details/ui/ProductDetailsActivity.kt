/*
 * Hosts the product details screen in Compose as a full-screen activity. onCreate first resets the
 * injected basket toolbar flow to the regular basket mode, then sets the themed content and
 * finally registers a back handler that applies only when this activity is the task root. The
 * content passes a supplier of this activity, the injected toolbar binder and the activity-scoped
 * ReviewsViewModel to ProductDetailsFullScreenContainer.
 */
package com.renmero.mobile.android.feature.product.details.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel
import com.renmero.mobile.android.lib.home.navigation.HomeNavigation
import com.renmero.mobile.core.basket.domain.model.BasketDisplayMode
import com.renmero.mobile.core.basket.domain.model.ToolbarBasketConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@AndroidEntryPoint
@Suppress("MagicNumber")
public class ProductDetailsActivity : ProductDetailsBaseActivity() {

    @Inject
    public lateinit var toolbarBinder: ToolbarWithActionBinder

    @Inject
    public lateinit var navigator: Navigator

    @Inject
    public lateinit var basketOnToolbarConfig: MutableStateFlow<ToolbarBasketConfig>

    /**
     * viewModels() ties the ReviewsViewModel to this activity, so it is created on first access
     * and kept across configuration changes.
     */
    private val viewModel: ReviewsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Overwrites whatever value the injected flow held, so anything collecting the same flow
        // sees regular basket mode.
        basketOnToolbarConfig.value = ToolbarBasketConfig(BasketDisplayMode.DisplayRegularBasket)

        setContent {
            ProductDetailsContent()
        }

        // Only when this activity is the task root does back lead home instead of closing the app.
        onBackPressedDispatcher.addCallback(
            enabled = isTaskRoot,
            onBackPressed = {
                navigateHomeAndFinish()
            },
        )
    }

    @Composable
    private fun ProductDetailsContent() {
        OspThemeContent {
            ProductDetailsScreen()
        }
    }

    /**
     * Declared as an AppCompatActivity extension so that this is the activity given to
     * HomeNavigation.FromActivity; finish() after navigating takes this screen off the stack.
     */
    private fun AppCompatActivity.navigateHomeAndFinish() {
        navigator.navigate(HomeNavigation.FromActivity(this))
        finish()
    }

    @Composable
    private fun ProductDetailsScreen() {
        // currentActivity is a lambda, so the container reads the activity only when it calls it.
        ProductDetailsFullScreenContainer(
            currentActivity = { this },
            toolbar = toolbarBinder,
            reviewsViewModel = viewModel,
        )
    }
}
