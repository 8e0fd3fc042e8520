package com.renmero.mobile.android.feature.aimealassistant.domain.usecase;

import com.renmero.mobile.android.feature.aimealassistant.data.AiMealAssistantRepository;

import kotlin.Unit;
import kotlin.coroutines.f;
import kotlin.coroutines.intrinsics.c;

public final class ClearConversationUseCase {
    public static final int $stable = AiMealAssistantRepository.$stable;
    public final AiMealAssistantRepository repository;

    /**
     * Clears the conversation held by the repository. A c.g() result is returned untouched; any
     * other result collapses to Unit.
     */
    public final Object clearHistory(f continuation) {
        Object result = this.repository.clearConversation(continuation);
        return result == c.g() ? result : Unit.a;
    }

    public ClearConversationUseCase(AiMealAssistantRepository aiMealAssistantRepository) {
        this.repository = aiMealAssistantRepository;
    }
}
