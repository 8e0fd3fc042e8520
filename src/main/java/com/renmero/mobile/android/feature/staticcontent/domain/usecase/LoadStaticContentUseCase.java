/*
 * Manifest-fetch use case that forwards to StaticContentRepository.loadManifest with the caller's
 * coroutine Continuation. It returns whatever that suspend call returns, including the suspension
 * marker, and the repository is constructor-injected.
 */
package com.renmero.mobile.android.feature.staticcontent.domain.usecase;

import com.renmero.mobile.android.lib.staticcontent.domain.StaticContentRepository;
import com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchManifestUseCase;

import kotlin.coroutines.Continuation;

public final class LoadStaticContentUseCase implements FetchManifestUseCase {
    public final StaticContentRepository repository;

    @Override
    public Object execute(Continuation continuation) {
        return this.repository.loadManifest(continuation);
    }

    @javax.inject.Inject
    public LoadStaticContentUseCase(StaticContentRepository repository) {
        super();
        this.repository = repository;
    }
}
