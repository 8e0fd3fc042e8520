/*
 * Declares the data operations behind the developer screens: clearing the session, loading and
 * setting the environment and server, feature flags, user info, settings and a debug-mode flag.
 * Methods that take a Continuation and return Object follow the Kotlin suspend-function calling
 * convention, so the Object is either the value or a suspension marker. getBaseUrl, isDebugMode
 * and setDebugMode are plain synchronous calls.
 */
package com.renmero.mobile.android.feature.developer.domain.repository;

import com.renmero.mobile.android.feature.developer.domain.model.TokenType;
import com.renmero.mobile.android.feature.developer.domain.model.RestartType;

import com.renmero.mobile.android.core.webservices.server.ServerConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeveloperRepository {
    @Nullable
    Object clearSession(@NotNull Continuation<? super @NotNull Boolean> continuation);

    @NotNull
    String getBaseUrl();

    @Nullable
    Object loadEnvironment(@NotNull Continuation<? super @NotNull ServerConfig> continuation);

    @Nullable
    Object loadFeatureFlags(@NotNull Continuation<? super @NotNull Boolean> continuation);

    @Nullable
    Object loadServerSettings(@NotNull Continuation<? super String> continuation);

    @Nullable
    Object loadUserInfo(@NotNull Continuation<? super @NotNull Boolean> continuation);

    /**
     * Read by ToggleDebugModeUseCase before it writes the opposite value back through
     * setDebugMode.
     */
    boolean isDebugMode();

    @Nullable
    Object saveServer(@NotNull TokenType tokenType, @NotNull Continuation<? super String> continuation);

    @Nullable
    Object saveSettings(@NotNull RestartType restartType, @NotNull Continuation<? super @NotNull Boolean> continuation);

    @Nullable
    Object setEnvironment(boolean enabled, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object setFeatureEnabled(@NotNull RestartType restartType, boolean enabled, @NotNull Continuation<? super Unit> continuation);

    void setDebugMode(boolean enabled);

    /**
     * The nullable string is passed along with the TokenType, and completion carries Unit, so
     * callers learn only that the update finished.
     */
    @Nullable
    Object updateServer(@NotNull TokenType tokenType, @Nullable String str, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object fetchLatestConfig(@NotNull Continuation<? super @NotNull Boolean> continuation);
}
