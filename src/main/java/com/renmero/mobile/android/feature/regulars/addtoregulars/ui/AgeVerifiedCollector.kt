package com.renmero.mobile.android.feature.regulars.addtoregulars.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Example: requiresAgeVerification true with false gives blurred, and true gives unblurred;
 * otherwise never blurred.
 */
class AgeVerifiedCollector(private val viewModel: AddToRegularsViewModel) : FlowCollector<Boolean> {
    // The description stays blurred while age verification is required and not yet done
    override suspend fun emit(value: Boolean) {
        viewModel.mutableUiState.update { it.copy(shouldBlur = it.requiresAgeVerification && !value) }
    }
}
