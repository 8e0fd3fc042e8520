/*
 * FetchPageUseCase implementation that hands the address and Continuation to
 * StaticContentRepository.loadAsset and returns its suspend result as is. The repository is
 * injected through the constructor.
 */
package com.renmero.mobile.android.feature.staticcontent.domain.usecase;

import com.renmero.mobile.android.lib.staticcontent.domain.StaticContentRepository;
import com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchPageUseCase;

import kotlin.coroutines.Continuation;

public final class StaticContentByKeyUseCase implements FetchPageUseCase {
    @Override
    public Object execute(String address, Continuation continuation) {
        return this.repository.loadAsset(address, continuation);
    }

    public final StaticContentRepository repository;

    @javax.inject.Inject
    public StaticContentByKeyUseCase(StaticContentRepository repository) {
        super();
        this.repository = repository;
    }
}
