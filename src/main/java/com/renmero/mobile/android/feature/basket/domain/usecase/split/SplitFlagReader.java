/*
 * Reads the prompt-shown flag from BasketPreferences, then calls resetPrompt, and returns the
 * value captured before the reset ran; swapping the two steps would return the post-reset state
 * instead.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase.split;

import com.renmero.mobile.android.feature.basket.data.repository.BasketPreferences;

public final class SplitFlagReader {
    public static final int FLAGS = 0;
    public final BasketPreferences repository;

    public SplitFlagReader(BasketPreferences repository) {
        this.repository = repository;
    }

    public final boolean consumeSplitFlag() {
        boolean isPromptShown = this.repository.isPromptShown();
        this.repository.resetPrompt();
        return isPromptShown;
    }
}
