/*
 * ClearStaticCacheUseCase that delegates to the repository's clearCache suspend call with the
 * caller's Continuation. Its constructor has no @Inject annotation, so Dagger cannot construct it
 * on its own.
 */
package com.renmero.mobile.android.feature.staticcontent.domain.usecase;

import com.renmero.mobile.android.lib.staticcontent.domain.StaticContentRepository;
import com.renmero.mobile.android.lib.staticcontent.domain.usecase.ClearStaticCacheUseCase;

import kotlin.coroutines.Continuation;

public final class SyncStaticContentUseCase implements ClearStaticCacheUseCase {
    public final StaticContentRepository repository;

    @Override
    public Object execute(Continuation continuation) {
        return this.repository.clearCache(continuation);
    }

    public SyncStaticContentUseCase(StaticContentRepository repository) {
        super();
        this.repository = repository;
    }
}
