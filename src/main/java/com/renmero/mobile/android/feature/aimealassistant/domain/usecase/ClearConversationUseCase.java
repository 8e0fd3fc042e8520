package com.renmero.mobile.android.feature.aimealassistant.domain.usecase;

import com.renmero.mobile.android.feature.aimealassistant.data.AiMealAssistantRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ClearConversationUseCase {
    public static final int $stable = AiMealAssistantRepository.$stable;
    public final AiMealAssistantRepository repository;

    /**
     * Clears the conversation held by the repository. A IntrinsicsKt.getCOROUTINE_SUSPENDED() result is returned untouched; any
     * other result collapses to Unit.
     */
    public final Object clearHistory(Continuation continuation) {
        Object result = this.repository.clearConversation(continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @javax.inject.Inject
    public ClearConversationUseCase(AiMealAssistantRepository aiMealAssistantRepository) {
        this.repository = aiMealAssistantRepository;
    }
}
