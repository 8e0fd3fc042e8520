/*
 * Passes a server fetch straight through to DeveloperServerRepository. The nullable string and the
 * Continuation reach fetchServer unchanged.
 */
package com.renmero.mobile.android.feature.developer.domain.usecase;

import com.renmero.mobile.android.feature.developer.domain.repository.DeveloperServerRepository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetServerUseCase {
    public final DeveloperServerRepository repository;

    @javax.inject.Inject
    public GetServerUseCase(@NotNull DeveloperServerRepository repository) {
        this.repository = repository;
    }

    @Nullable
    public final Object fetchServer(@Nullable String str, @NotNull Continuation<? super com.renmero.mobile.android.core.util.archcomponents.result.Result<String, String>> continuation) {
        // The repository's return value, a Result of String texts or a suspension marker, comes
        // back as is.
        return this.repository.fetchServer(str, continuation);
    }
}
