package com.renmero.mobile.android.feature.aimealassistant.domain.usecase;

import com.renmero.mobile.android.feature.aimealassistant.data.AiMealAssistantRepository;
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ChatMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SendMealRequestUseCase {
    public static final int $stable = AiMealAssistantRepository.$stable;
    public final AiMealAssistantRepository repository;

    /**
     * Resends a failed message through the repository. A result equal to IntrinsicsKt.getCOROUTINE_SUSPENDED() is returned
     * unchanged; every other result is reported as Unit.
     */
    public final Object sendRequest(ChatMessage.Failure failure, Continuation continuation) {
        Object result = this.repository.resend(failure, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @javax.inject.Inject
    public SendMealRequestUseCase(AiMealAssistantRepository aiMealAssistantRepository) {
        this.repository = aiMealAssistantRepository;
    }
}
