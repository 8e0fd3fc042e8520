package com.renmero.mobile.android.feature.promotion.ui.coupons

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.promotion.domain.PromotionPreferences
import com.renmero.mobile.android.feature.promotion.domain.PromotionRepository
import com.renmero.mobile.android.feature.promotion.domain.usecase.FetchActivePromotionsUseCase
import com.renmero.mobile.android.feature.promotion.domain.usecase.IsPromotionEnabledUseCase
import com.renmero.mobile.android.feature.promotion.domain.usecase.SetPromotionEnabledUseCase
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.promotion.domain.Coupon
import com.renmero.mobile.android.lib.promotion.ui.PromotionAction
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * After a successful login the coupons screen lists the active coupons; a tapped coupon opens its promotion, and the
 * header's learn-more entry opens the onboarding sheet over them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponsScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /** The coupons view model on a repository holding one active coupon, "promo-1", for a signed-in customer. */
    private fun couponsViewModel(): CouponsViewModel {
        val coupon = Coupon("promo-1", "£1.00", "Muffins", emptyList(), null)
        val preferences = object : PromotionPreferences {
            override fun isEnabled(): Boolean = false
            override fun setEnabled(z: Boolean) {}
        }
        val repository = object : PromotionRepository {
            override suspend fun applyPromotion(p0: UUID?, p1: String?): Any? = Unit
            override suspend fun fetchActivePromotions(): Any? = listOf(coupon)
            override suspend fun fetchPromotions(p0: String?, p1: String?, p2: Int): Any? = emptyList<Any>()
        }
        val login = object : LoginUseCase {
            override fun observeAuthState(): Flow<LoginUseCase.AuthState> = emptyFlow()
            override val currentAuthState = LoginUseCase.AuthState.Authenticated
            override suspend fun login(code: String, state: String) = Result.success(Unit)
            override suspend fun login(
                silent: Boolean,
                retry: Boolean,
                fromCache: Boolean,
                onToken: (suspend (code: String) -> Unit)?,
                onAuthenticated: (() -> Unit)?,
            ) {}
            override suspend fun getLoginIntent(silent: Boolean, retry: Boolean, fromCache: Boolean): Intent? = null
            override suspend fun awaitLoginResult() = Result.success(Unit)
        }
        return CouponsViewModel(
            FakePageViewTracker(),
            FetchActivePromotionsUseCase(repository),
            IsPromotionEnabledUseCase(preferences),
            SetPromotionEnabledUseCase(preferences),
            EventIdProvider { UUID.randomUUID() },
            AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            login,
            IsFeatureEnabledUseCase { false },
            object : FlowUseCase {
                override fun invoke(): StateFlow<*> = MutableStateFlow(true)
            },
        )
    }

    @Test
    fun aTappedCouponOpensItsPromotion() {
        val viewModel = couponsViewModel()
        val actions = mutableListOf<PromotionAction>()

        composeRule.setContent {
            ProvideImpressionFastState(mutableStateOf<UUID?>(null)) {
                CouponsScreen(viewModel = viewModel, navigation = { actions.add(it) }, navigateToPromotions = {})
            }
        }
        composeRule.onNodeWithTag("Coupon-item-key-0").performClick()
        composeRule.waitForIdle()

        assertEquals("promo-1", (actions.single() as PromotionAction.NavigateToUri).uri)
    }

    @Test
    fun learnMoreOpensTheOnboardingSheet() {
        val viewModel = couponsViewModel()
        composeRule.setContent {
            ProvideImpressionFastState(mutableStateOf<UUID?>(null)) {
                CouponsScreen(viewModel = viewModel, navigation = {}, navigateToPromotions = {})
            }
        }
        composeRule.onAllNodesWithTag("Coupons-onboarding-bottom-sheet").assertCountEquals(0)

        composeRule.onNodeWithTag("Coupons-learn-more").performClick()
        composeRule.waitForIdle()

        composeRule.onNodeWithTag("Coupons-onboarding-bottom-sheet").assertIsDisplayed()
    }
}
