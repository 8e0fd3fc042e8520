package com.renmero.mobile.android.feature.aimealassistant.domain.usecase;

import com.renmero.mobile.android.feature.aimealassistant.data.AiMealAssistantRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SaveMealPlanUseCase {
    public static final int $stable = AiMealAssistantRepository.$stable;
    public final AiMealAssistantRepository repository;

    /**
     * Sends str and list through the repository as a new message. A IntrinsicsKt.getCOROUTINE_SUSPENDED() result passes through as
     * is, and anything else becomes Unit.
     */
    public final Object savePlan(String str, List list, Continuation continuation) {
        Object result = this.repository.sendMessage(str, list, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @javax.inject.Inject
    public SaveMealPlanUseCase(AiMealAssistantRepository aiMealAssistantRepository) {
        this.repository = aiMealAssistantRepository;
    }
}
