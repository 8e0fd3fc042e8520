/*
 * Stores the language string from the request through the end-user repository's saveLanguage, then
 * reports success with an empty ResponseValue.
 */
package co.lorbemex.android.clean.domain.enduser.usecase;

import co.lorbemex.android.clean.data.enduser.EndUserRepositoryImpl;
import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.enduser.EndUserRepository;

/**
 * Saves the language that the end user picked.
 */
public class SaveUserPreferredLanguage extends UseCase<SaveUserPreferredLanguage.RequestValues, SaveUserPreferredLanguage.ResponseValue> {
    public final EndUserRepository repository;

    public SaveUserPreferredLanguage(EndUserRepositoryImpl endUserRepositoryImpl) {
        this.repository = endUserRepositoryImpl;
    }

    @Override
    public final void execute(RequestValues requestValues) {
        // saveLanguage returns nothing, so success follows its return, and this method never calls
        // onError.
        this.repository.saveLanguage(requestValues.language);
        this.callback.onSuccess(new ResponseValue());
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * Passed to the repository unchanged; it is not checked here.
         */
        public final String language;

        public RequestValues(String language) {
            this.language = language;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}
