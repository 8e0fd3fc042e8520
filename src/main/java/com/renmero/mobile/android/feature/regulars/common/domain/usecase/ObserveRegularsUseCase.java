/*
 * Hands the repository's Flow of regulars to the caller unchanged. Each call to observeRegulars
 * asks the repository again, and nothing is cached or transformed here.
 */
package com.renmero.mobile.android.feature.regulars.common.domain.usecase;

import com.renmero.mobile.android.feature.regulars.common.data.RegularsRepository;

import kotlinx.coroutines.flow.Flow;

public final class ObserveRegularsUseCase {

    public final RegularsRepository repository;

    public ObserveRegularsUseCase(RegularsRepository repository) {
        this.repository = repository;
    }

    public final Flow observeRegulars() {
        return this.repository.observeRegulars();
    }
}
