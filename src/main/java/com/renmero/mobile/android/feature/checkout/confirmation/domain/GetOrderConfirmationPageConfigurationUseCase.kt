package com.renmero.mobile.android.feature.checkout.confirmation.domain

import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfigurations
import com.renmero.mobile.android.lib.composablepage.domain.repository.ComposablePageRepository

/**
 * [GetOrderConfirmationPageConfigurationUseCase] provides a function to fetch the configuration
 * of the Order Confirmation page
 */
class GetOrderConfirmationPageConfigurationUseCase(
    private val repository: ComposablePageRepository,
) {

    /**
     * Fetch the configuration of the order confirmation page
     * @return the configuration of the page wrapped in a [Result]
     */
    suspend operator fun invoke(): Result<PageConfigurations> {
        // "orderConfirmation" is the page key passed to the repository; changing it loads a
        // different page's configuration.
        val pageConfiguration = repository.fetchPage("orderConfirmation")
        // A null from the repository becomes a failure, so callers only handle the Result and
        // never see null.
        return if (pageConfiguration != null) {
            Result.success(pageConfiguration.configurations)
        } else {
            Result.failure(Exception("No Configuration found for the page"))
        }
    }
}
