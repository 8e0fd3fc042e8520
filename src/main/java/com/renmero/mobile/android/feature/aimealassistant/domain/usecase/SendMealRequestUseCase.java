package com.renmero.mobile.android.feature.aimealassistant.domain.usecase;

import com.renmero.mobile.android.feature.aimealassistant.data.AiMealAssistantRepository;
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ChatMessage2;

import kotlin.Unit;
import kotlin.coroutines.f;
import kotlin.coroutines.intrinsics.c;

public final class SendMealRequestUseCase {
    public static final int $stable = AiMealAssistantRepository.$stable;
    public final AiMealAssistantRepository repository;

    /**
     * Resends a failed message through the repository. A result equal to c.g() is returned
     * unchanged; every other result is reported as Unit.
     */
    public final Object sendRequest(ChatMessage2.Failure failure, f continuation) {
        Object result = this.repository.resendMessage(failure, continuation);
        return result == c.g() ? result : Unit.a;
    }

    public SendMealRequestUseCase(AiMealAssistantRepository aiMealAssistantRepository) {
        this.repository = aiMealAssistantRepository;
    }
}
