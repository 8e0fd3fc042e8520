/*
 * Produces the terms acceptance for checkout from feature flags and config. With the extended flag
 * on, it fetches the data through the checkout API and wraps it as Extended. With the flag off, it
 * builds a local result, which is Single when the terms flag is on and a link is configured, and
 * None otherwise. Breadcrumbs record the start of each request and whether it succeeded or failed.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.Logs
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.asSuccess
import com.renmero.mobile.android.lib.checkout.domain.model.TermsAcceptance
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi
import com.renmero.mobile.android.lib.checkout.usecase.ClearCheckoutUseCase
import com.renmero.mobile.android.lib.config.model.ConfigModel
import timber.log.Timber
import javax.inject.Inject

internal class TermsAndConditionsUseCase @Inject constructor(
    private val config: ConfigModel,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val termsRepository: CheckoutApi,
) : ClearCheckoutUseCase {

    override suspend fun clearCheckout(): Result<TermsAcceptance, Throwable> {
        Logs.logBreadcrumb(Timber, "checkout: fetching terms and conditions")
        return if (featureFlags.isEnabled(FeatureFlag.EXTENDED_TERMS_AND_CONDITIONS)) {
            // A fetch failure is passed back as is, so only a successful fetch is wrapped in
            // Extended with false as its first argument.
            val result: Result<TermsAcceptance, Throwable> = when (val fetched = termsRepository.fetchBasket()) {
                is Result.Success -> {
                    Logs.logBreadcrumb(Timber, "checkout: terms and conditions success")
                    TermsAcceptance.Extended(false, fetched.data).asSuccess()
                }

                is Result.Failure -> fetched
            }
            if (result is Result.Failure) {
                Logs.logBreadcrumb(Timber, "checkout: terms and conditions failed")
            }
            result
        } else {
            Logs.logBreadcrumb(Timber, "checkout: terms and conditions success")
            buildTerms()
                .asSuccess()
        }
    }

    @Suppress("CyclomaticComplexMethod")
    fun buildTerms(): TermsAcceptance {
        val link = config.termsAndConditionsLink
        // The switch flag sets the first two arguments as opposites. With the switch on, the
        // result is Single(false, true, link, false); with it off, the result is Single(true,
        // false, link, false). A null link gives None even when the terms flag is on.
        return if (featureFlags.isEnabled(FeatureFlag.TERMS_AND_CONDITIONS) && link != null) {
            val terminalSwitchAcceptance = featureFlags.isEnabled(FeatureFlag.TERMS_AND_CONDITIONS_SWITCH)
            TermsAcceptance.Single(
                terminalSwitchAcceptance.not(),
                terminalSwitchAcceptance,
                link,
                false,
            )
        } else {
            TermsAcceptance.None
        }
    }
}
