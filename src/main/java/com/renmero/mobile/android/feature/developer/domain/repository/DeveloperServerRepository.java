/*
 * Declares the server fetch that GetServerUseCase delegates to. It takes a nullable string in and
 * completes through the Continuation with a Result of String texts.
 */
package com.renmero.mobile.android.feature.developer.domain.repository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeveloperServerRepository {
    @Nullable
    Object fetchServer(@Nullable String str, @NotNull Continuation<? super com.renmero.mobile.android.core.util.archcomponents.result.Result<String, String>> continuation);
}
