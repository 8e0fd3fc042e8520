/*
 * Hands the request's call arguments to the repository's saveArgs, then reports success with an
 * empty ResponseValue.
 */
package co.lorbemex.android.clean.domain.inappivrcall.usecase;

import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.inappivrcall.InAppIvrCallRepository;
import co.lorbemex.android.clean.entity.inappivrcall.InAppIvrCallArgs;

/**
 * Stores the arguments of the in-app IVR call that is starting.
 */
public class SaveInAppIvrCallArgs extends UseCase<SaveInAppIvrCallArgs.RequestValues, SaveInAppIvrCallArgs.ResponseValue> {
    public final InAppIvrCallRepository repository;

    public SaveInAppIvrCallArgs(InAppIvrCallRepository repository) {
        this.repository = repository;
    }

    @Override
    protected final void execute(RequestValues requestValues) {
        // saveArgs gives no result, so success is reported once it returns; a null args value is
        // passed on unchecked.
        repository.saveArgs(requestValues.args);
        callback.onSuccess(new ResponseValue());
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * The arguments to store, given to saveArgs as the request holds them.
         */
        public final InAppIvrCallArgs args;

        public RequestValues(InAppIvrCallArgs args) {
            this.args = args;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}
