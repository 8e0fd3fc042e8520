/*
 * Declares a remote fetch in Kotlin suspend style. It takes a nullable string and a Continuation
 * and completes with a Result whose success and failure are both String texts.
 */
package com.renmero.mobile.android.feature.developer.data.datasource;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeveloperRemoteDataSource {
    @Nullable
    Object fetchResponse(@Nullable String str, @NotNull Continuation<? super com.renmero.mobile.android.core.util.archcomponents.result.Result<String, String>> continuation);
}
