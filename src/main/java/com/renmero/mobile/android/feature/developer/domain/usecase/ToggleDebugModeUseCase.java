/*
 * Flips the repository's debug flag. It reads isDebugMode, writes the opposite value with
 * setDebugMode and returns that new value, so true becomes false.
 */
package com.renmero.mobile.android.feature.developer.domain.usecase;

import com.renmero.mobile.android.feature.developer.domain.repository.DeveloperRepository;

import org.jetbrains.annotations.NotNull;

public final class ToggleDebugModeUseCase {
    public final DeveloperRepository repository;

    @javax.inject.Inject
    public ToggleDebugModeUseCase(@NotNull DeveloperRepository repository) {
        this.repository = repository;
    }

    public final boolean toggleDebugMode() {
        boolean enabled = !this.repository.isDebugMode();
        this.repository.setDebugMode(enabled);
        return enabled;
    }
}
