package com.renmero.mobile.android.feature.address.search.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.core.common.datamodel.address.AddressSource
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase

class AddressSearchViewModel(
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Throws IllegalStateException at construction if the "_repository_type" entry is missing from
     * the saved state.
     */
    private val repositoryType =
        checkNotNull(savedStateHandle.get<AddressSource>("_repository_type"))

    /**
     * The feature flag is read on each call, not cached.
     */
    fun createSearchState(): AutocompleteSearchFlowType =
        AutocompleteSearchFlowType(
            repositoryType,
            isFeatureEnabled.isEnabled(FeatureFlag.COMPOSE_INTERNATIONAL_ADDRESS),
        )
}
