package com.renmero.mobile.android.feature.developer.domain.repository;

import com.renmero.mobile.android.feature.developer.domain.model.TokenType;
import com.renmero.mobile.android.feature.developer.domain.model.RestartType;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Most calls take the continuation and return a nullable Object. Only getBaseUrl, isDebugMode and
 * setDebugMode return directly. updateServer also accepts a null string.
 */
public interface DeveloperRepository {
    @Nullable
    Object clearSession(@NotNull Continuation continuation);

    @NotNull
    String getBaseUrl();

    @Nullable
    Object loadEnvironment(@NotNull Continuation continuation);

    @Nullable
    Object loadFeatureFlags(@NotNull Continuation continuation);

    @Nullable
    Object loadServerSettings(@NotNull Continuation continuation);

    @Nullable
    Object loadUserInfo(@NotNull Continuation continuation);

    boolean isDebugMode();

    @Nullable
    Object saveServer(@NotNull TokenType tokenType, @NotNull Continuation continuation);

    @Nullable
    Object saveSettings(@NotNull RestartType restartType, @NotNull Continuation continuation);

    @Nullable
    Object setEnvironment(boolean enabled, @NotNull Continuation continuation);

    @Nullable
    Object setFeatureEnabled(@NotNull RestartType restartType, boolean enabled, @NotNull Continuation continuation);

    void setDebugMode(boolean enabled);

    @Nullable
    Object updateServer(@NotNull TokenType tokenType, @Nullable String str, @NotNull Continuation continuation);

    @Nullable
    Object fetchLatestConfig(@NotNull Continuation continuation);
}
