package com.renmero.mobile.android.feature.wallet.ui.list

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.feature.wallet.ui.WalletEffect
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The wallet screen: saved methods are listed with a remove button each. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletPaymentMethodViewTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val method = WalletDetails.PaymentMethod("w-1", "1234", WalletDetails.Brand.VISA, "card", false, true, "i-1", PaymentMethodGroupType.NONE)

    @Test
    fun aSavedMethodsRemoveButtonReportsIt() {
        var removed: WalletDetails.PaymentMethod? = null
        composeRule.setContent {
            AppTheme {
                WalletPaymentMethodView(
                    effect = WalletEffect.ShowPaymentMethods(listOf(method)),
                    errorMessageMapper = ErrorMessageMapper(RuntimeEnvironment.getApplication()),
                    onRemovePaymentMethod = { removed = it },
                )
            }
        }

        composeRule.onNodeWithTag("remove-buttonw-1").performClick()

        assertEquals(method, removed)
    }
}
