package com.renmero.mobile.android.feature.product.reviews.write.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.config.ConfigReader
import com.renmero.mobile.android.feature.config.data.ConfigProvider
import com.renmero.mobile.android.feature.config.data.ConfigRepository
import com.renmero.mobile.android.feature.product.reviews.data.ProductReviewsRepository
import com.renmero.mobile.android.feature.product.reviews.data.ReviewImageProcessor
import com.renmero.mobile.android.feature.product.reviews.data.network.ReviewsService
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.SubmitReviewDto
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewDtoMapper
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewRequestMapper
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewSummaryMapper
import com.renmero.mobile.android.feature.product.reviews.domain.usecase.SubmitReviewUseCase
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.ReviewWriteStateReducer
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.ReviewWriteViewModel
import com.renmero.mobile.android.lib.config.model.ConfigChange
import com.renmero.mobile.android.lib.config.schema.ConfigSchema
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The write-review sheet: a rated review with no text goes out for its product as a rating alone, and the sheet closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WriteProductReviewScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun aRatingAloneIsSubmittedAndTheSheetCloses() {
        val app = RuntimeEnvironment.getApplication()
        val submitted = mutableListOf<Pair<String, SubmitReviewDto>>()
        val service = fake<ReviewsService> { name, args ->
            if (name == "submitReview") submitted += args!![0] as String to args[1] as SubmitReviewDto
            Unit
        }
        val main = AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.Main, Dispatchers.Main)
        val images = ReviewImageProcessor(app, Json)
        val config = ConfigReader(ConfigProvider(object : ConfigRepository {
            override fun observeConfig(): Flow<ConfigChange> = emptyFlow()
            override suspend fun fetchConfig(forceRefresh: Boolean): Any? = null
            override fun getSchemaValue(schema: ConfigSchema): String? = null
        }))
        val viewModel = ReviewWriteViewModel(
            SavedStateHandle(mapOf("retailerProductId" to "rp1", "productId" to "p1")),
            SubmitReviewUseCase(ProductReviewsRepository(service, ReviewRequestMapper(), main, ReviewDtoMapper(), ReviewSummaryMapper(), { false }, images)),
            FakePageViewTracker(), app.resources, main, ReviewWriteStateReducer(config, { false }, images), images, stub(),
            SaltNotificationManager(Dispatchers.Main) { 3000L },
        )
        var closed = 0
        composeRule.setContent { OspThemeContent { WriteProductReviewScreen({ closed++ }, viewModel) } }

        composeRule.onNodeWithContentDescription(app.getString(ResourceIds.ratingStarDescription, 4)).performClick()
        composeRule.onNodeWithText(app.getString(ResourceIds.no)).performScrollTo().performClick()
        composeRule.waitForIdle()

        val (productId, review) = submitted.single()
        assertEquals("rp1", productId)
        assertEquals(4, review.rating)
        assertEquals(null, review.headline)
        assertEquals(1, closed)
    }
}
