/*
 * Clears the stored in-app IVR call arguments through the repository, then reports success with an
 * empty ResponseValue.
 */
package co.lorbemex.android.clean.domain.inappivrcall.usecase;

import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.inappivrcall.InAppIvrCallRepository;

/**
 * Clears the stored arguments of the in-app IVR call once it has ended.
 */
public class InvalidateInAppIvrCallArgs extends UseCase<InvalidateInAppIvrCallArgs.RequestValues, InvalidateInAppIvrCallArgs.ResponseValue> {
    public final InAppIvrCallRepository repository;

    public InvalidateInAppIvrCallArgs(InAppIvrCallRepository repository) {
        this.repository = repository;
    }

    @Override
    protected final void execute(RequestValues requestValues) {
        // clearArgs gives no result, so the callback gets onSuccess as soon as it returns.
        repository.clearArgs();
        callback.onSuccess(new ResponseValue());
    }

    /**
     * Nothing is needed to clear, so the request is empty.
     */
    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}
