package com.renmero.mobile.android.feature.product.reviews.write.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.config.ConfigReader
import com.renmero.mobile.android.feature.config.data.ConfigProvider
import com.renmero.mobile.android.feature.config.data.ConfigRepository
import com.renmero.mobile.android.feature.product.reviews.data.ProductReviewsRepository
import com.renmero.mobile.android.feature.product.reviews.data.ReviewImageProcessor
import com.renmero.mobile.android.feature.product.reviews.data.network.ReviewsService
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewDtoMapper
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewRequestMapper
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewSummaryMapper
import com.renmero.mobile.android.feature.product.reviews.domain.usecase.SubmitReviewUseCase
import com.renmero.mobile.android.feature.product.reviews.list.ui.openProductReviews
import com.renmero.mobile.android.feature.product.reviews.list.ui.standInReviews
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.ReviewWriteStateReducer
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.ReviewWriteViewModel
import com.renmero.mobile.android.lib.config.model.ConfigChange
import com.renmero.mobile.android.lib.config.schema.ConfigSchema
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The write-review sheet of the product page's graph: a signed-in customer's "write a review" opens it, and a rating
 * given there reaches the stand-in as the product's new review.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class WriteProductReviewNavigationTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun writeAReviewOpensTheSheetAndARatingIsSubmitted() {
        val app = RuntimeEnvironment.getApplication()
        val service = standInReviews(server, 1)
        val main = AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.Main, Dispatchers.Main)
        val images = ReviewImageProcessor(app, Json)
        val config = ConfigReader(ConfigProvider(object : ConfigRepository {
            override fun observeConfig(): Flow<ConfigChange> = emptyFlow()
            override suspend fun fetchConfig(forceRefresh: Boolean): Any? = null
            override fun getSchemaValue(schema: ConfigSchema): String? = null
        }))
        val writer = ReviewWriteViewModel::class.java to { handle: SavedStateHandle ->
            ReviewWriteViewModel(
                handle, SubmitReviewUseCase(ProductReviewsRepository(service, ReviewRequestMapper(), main, ReviewDtoMapper(), ReviewSummaryMapper(), { false }, images)),
                FakePageViewTracker(), app.resources, main, ReviewWriteStateReducer(config, { false }, images), images, stub(),
                SaltNotificationManager(Dispatchers.Main) { 3000L },
            )
        }
        val button = "product_details_rating_review_add_review_button"
        openProductReviews(composeRule, server, service, button, fake<AuthPreferences> { name, _ -> name == "isLoggedIn" }, mapOf(writer))

        composeRule.onNodeWithTag(button, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        val fourStars = app.getString(ResourceIds.ratingStarDescription, 4)
        composeRule.waitUntil(15_000) { composeRule.onAllNodesWithContentDescription(fourStars).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithContentDescription(fourStars).performClick()
        composeRule.onNodeWithText(app.getString(ResourceIds.no)).performScrollTo().performClick()
        composeRule.waitForIdle()

        // The submission goes out on OkHttp's thread, which idling the UI does not wait for: read until it has landed.
        val ratings = { runBlocking { service.getReviews("p-1008", "newest", 10, "", "") }.reviews.map { it.rating } }
        val until = System.currentTimeMillis() + 10_000
        while (ratings().size < 2 && System.currentTimeMillis() < until) Thread.sleep(50)
        assertEquals(listOf(4, 5), ratings().sorted())
    }
}
