/*
 * Builds the full-screen product details screen in Compose. It collects the details view model's
 * page view id and provides it to impression tracking. It then hosts a bottom sheet navigator, a
 * toolbar with a back action and the details navigation host inside a scaffold. The same view
 * model instance goes to the nav host and to the notification renderer, so both read one state.
 * The toolbar's back action is sent to the current activity's back dispatcher.
 */
package com.renmero.mobile.android.feature.product.details.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.ProductDetailsViewModel as DetailsViewModel
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.stefanoq21.material3.navigation.ModalBottomSheetLayout
import com.stefanoq21.material3.navigation.rememberBottomSheetNavigator

/**
 * The view model defaults to the instance scoped to the nearest ViewModelStoreOwner, so it is
 * reused across recompositions unless a caller passes another.
 */
@Composable
internal fun ProductDetailsFullScreenContainer(
    currentActivity: () -> AppCompatActivity,
    toolbar: ToolbarWithActionBinder,
    reviewsViewModel: ReviewsViewModel,
    viewModel: DetailsViewModel = viewModel(),
) {
    // Collected with lifecycle awareness, so updates pause while the host lifecycle is below
    // STARTED; the State object itself is passed down, so its readers recompose when the id
    // changes.
    val pageViewId = viewModel.pageViewId.collectAsStateWithLifecycle()
    ProvideImpressionFastState(pageViewId) {
        // The nav controller is built with this navigator so that destinations in the nav host can
        // open as modal bottom sheets over the screen.
        val bottomSheetNavigator = rememberBottomSheetNavigator(true)
        val navController = rememberNavController(bottomSheetNavigator)

        // Only top and horizontal system bar insets are applied here; the bottom inset is left to
        // the content.
        ModalBottomSheetLayout(
            bottomSheetNavigator,
            modifier = Modifier.windowInsetsPadding(
                WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
            ),
        ) {
            // Notifications are drawn after the nav host in the same content slot, so they sit on
            // top of it; both use the scaffold padding to stay below the toolbar.
            Scaffold(
                topBar = {
                    toolbar.bindBasket(
                        true,
                        true,
                        false,
                        null,
                        { onBackPressed(currentActivity) },
                        null,
                        Modifier,
                    )
                },
                content = { paddingValues ->
                    ProductDetailsNavHost(
                        navController,
                        currentActivity,
                        viewModel,
                        reviewsViewModel,
                        Modifier.padding(paddingValues),
                    )

                    Box(modifier = Modifier.padding(paddingValues)) {
                        // Important: renders notifications triggered from ViewModel
                        SaltNotifications(viewModel)
                    }
                },
            )
        }
    }
}

/**
 * The activity is fetched only when back is clicked, and going through its dispatcher lets
 * registered back callbacks run before the default behaviour.
 */
private fun onBackPressed(currentActivity: () -> AppCompatActivity) {
    currentActivity().onBackPressedDispatcher.onBackPressed()
}
