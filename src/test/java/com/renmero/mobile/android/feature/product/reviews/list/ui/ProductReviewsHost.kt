package com.renmero.mobile.android.feature.product.reviews.list.ui

import android.content.ComponentName
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.feature.product.data.network.ProductApi
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsArgs
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsFragment
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsFragmentArgs
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsFragmentCallback
import com.renmero.mobile.android.feature.product.details.ui.offlineProductDetailsViewModels
import com.renmero.mobile.android.feature.product.reviews.data.network.ReviewsService
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.SubmitReviewDto
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The stand-in [server]'s reviews service, after [count] reviews of the product are submitted there (the product then has a rating). */
internal fun standInReviews(server: LocalServer, count: Int): ReviewsService =
    standInRetrofit(server).create(ReviewsService::class.java).also { reviews ->
        runBlocking { repeat(count) { reviews.submitReview("p-1008", SubmitReviewDto(5, "Tasty $it", "Good cheese", "Sam")) } }
    }

/**
 * Opens the product page (ProductDetailsFragment) on a product of the stand-in [server], its reviews read through
 * [reviews], for a customer whose sign-in [auth] gives (signed out unless given) and with the page's further view
 * models [more], and scrolls the page until its reviews section's [tag] is drawn; gives the host activity's controller.
 */
internal fun openProductReviews(
    composeRule: ComposeTestRule, server: LocalServer, reviews: ReviewsService, tag: String,
    auth: AuthPreferences = unused(), more: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel> = emptyMap(),
): ActivityController<HiltHostActivity> {
    val app = RuntimeEnvironment.getApplication() as HiltStandInApp
    app.viewModels = offlineProductDetailsViewModels(app, standInRetrofit(server).create(ProductApi::class.java), auth, reviews = reviews) + more
    app.injectors = listOf(ProductDetailsFragmentCallback::class.java)
    val fragment = ProductDetailsFragment().apply {
        arguments = ProductDetailsFragmentArgs(ProductDetailsArgs("p-1008", AnalyticsProductListData(null, 0))).toBundle()
    }
    shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, HiltHostActivity::class.java))
    val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
    host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    composeRule.waitUntil(15_000) { composeRule.onAllNodesWithTag("product_details").fetchSemanticsNodes().isNotEmpty() }
    composeRule.waitUntil(15_000) {
        val drawn = composeRule.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        if (!drawn) composeRule.onNodeWithTag("product_details").performTouchInput { swipeUp() }
        drawn
    }
    return host
}
