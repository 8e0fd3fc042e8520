/*
 * Hosts the product-details Compose UI in a Hilt-injected fragment. onCreateView returns a
 * ComposeView that wraps ProductDetailsContainer in OspThemeContent and passes it a
 * fragment-scoped ReviewsViewModel and a lambda for reaching the activity.
 */
package com.renmero.mobile.android.feature.product.details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductDetailsFragment : Hilt_ProductDetailsFragment() {

    /**
     * viewModels() scopes the instance to this fragment, so it survives configuration changes.
     */
    private val viewModel: ReviewsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        OspThemeContent {
            // The activity is looked up only when the lambda runs: requireActivity throws if the
            // fragment is detached, and the cast fails if the host is not an AppCompatActivity.
            ProductDetailsContainer(
                activityProvider = { requireActivity() as AppCompatActivity },
                reviewsViewModel = viewModel,
            )
        }
    }
}
