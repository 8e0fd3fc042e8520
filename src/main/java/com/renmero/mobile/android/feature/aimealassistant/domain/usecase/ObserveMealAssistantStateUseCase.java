/*
 * Gives callers the repository's chat state as a StateFlow of AiMealAssistantChat; observeState
 * returns whatever repository.getState() yields, with no mapping or copying.
 */
package com.renmero.mobile.android.feature.aimealassistant.domain.usecase;

import com.renmero.mobile.android.feature.aimealassistant.data.AiMealAssistantRepository;
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantChat;

import kotlinx.coroutines.flow.StateFlow;

public final class ObserveMealAssistantStateUseCase {
    /**
     * Takes its value straight from AiMealAssistantRepository.$stable.
     */
    public static final int $stable = AiMealAssistantRepository.$stable;
    public final AiMealAssistantRepository repository;

    public final StateFlow<AiMealAssistantChat> observeState() {
        return this.repository.getState();
    }

    @javax.inject.Inject
    public ObserveMealAssistantStateUseCase(AiMealAssistantRepository aiMealAssistantRepository) {
        this.repository = aiMealAssistantRepository;
    }
}
