package com.renmero.mobile.android.feature.aimealassistant.domain.usecase;

import com.renmero.mobile.android.feature.aimealassistant.data.AiMealAssistantRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.f;
import kotlin.coroutines.intrinsics.c;

public final class SaveMealPlanUseCase {
    public static final int $stable = AiMealAssistantRepository.$stable;
    public final AiMealAssistantRepository repository;

    /**
     * Sends str and list through the repository as a new message. A c.g() result passes through as
     * is, and anything else becomes Unit.
     */
    public final Object savePlan(String str, List list, f continuation) {
        Object result = this.repository.sendMessage(str, list, continuation);
        return result == c.g() ? result : Unit.a;
    }

    public SaveMealPlanUseCase(AiMealAssistantRepository aiMealAssistantRepository) {
        this.repository = aiMealAssistantRepository;
    }
}
