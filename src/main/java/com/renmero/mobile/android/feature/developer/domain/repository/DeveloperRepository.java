package com.renmero.mobile.android.feature.developer.domain.repository;

import com.renmero.mobile.android.feature.developer.domain.model.TokenType;
import com.renmero.mobile.android.feature.developer.domain.model.RestartType;

import kotlin.coroutines.f;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Most calls take the continuation and return a nullable Object. Only getBaseUrl, isDebugMode and
 * setDebugMode return directly. updateServer also accepts a null string.
 */
public interface DeveloperRepository {
    @Nullable
    Object clearSession(@NotNull f continuation);

    @NotNull
    String getBaseUrl();

    @Nullable
    Object loadEnvironment(@NotNull f continuation);

    @Nullable
    Object loadFeatureFlags(@NotNull f continuation);

    @Nullable
    Object loadServerSettings(@NotNull f continuation);

    @Nullable
    Object loadUserInfo(@NotNull f continuation);

    boolean isDebugMode();

    @Nullable
    Object saveServer(@NotNull TokenType tokenType, @NotNull f continuation);

    @Nullable
    Object saveSettings(@NotNull RestartType restartType, @NotNull f continuation);

    @Nullable
    Object setEnvironment(boolean enabled, @NotNull f continuation);

    @Nullable
    Object setFeatureEnabled(@NotNull RestartType restartType, boolean enabled, @NotNull f continuation);

    void setDebugMode(boolean enabled);

    @Nullable
    Object updateServer(@NotNull TokenType tokenType, @Nullable String str, @NotNull f continuation);

    @Nullable
    Object fetchLatestConfig(@NotNull f continuation);
}
