/*
 * Reads the in-app IVR call arguments from the repository in one synchronous call and passes them
 * to the use case's callback in a ResponseValue.
 */
package co.lorbemex.android.clean.domain.inappivrcall.usecase;

import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.inappivrcall.InAppIvrCallRepository;
import co.lorbemex.android.clean.entity.inappivrcall.InAppIvrCallArgs;

/**
 * Reads the stored arguments of the in-app IVR call; with none stored the callback gets onError.
 */
public class GetInAppIvrCallArgs extends UseCase<GetInAppIvrCallArgs.RequestValues, GetInAppIvrCallArgs.ResponseValue> {
    public final InAppIvrCallRepository repository;

    public GetInAppIvrCallArgs(InAppIvrCallRepository repository) {
        this.repository = repository;
    }

    @Override
    protected final void execute(RequestValues requestValues) {
        // getArgs returns at once rather than through a callback, so the answer is given within
        // execute.
        InAppIvrCallArgs args = repository.getArgs();
        if (args != null) {
            callback.onSuccess(new ResponseValue(args));
        } else {
            callback.onError();
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        /**
         * Never null when built by execute, since the null case goes to onError instead.
         */
        public final InAppIvrCallArgs callArgs;

        public ResponseValue(InAppIvrCallArgs callArgs) {
            this.callArgs = callArgs;
        }
    }
}
