/*
 * Stores the end user carried by the request through the end-user repository, then reports success
 * with an empty ResponseValue.
 */
package co.lorbemex.android.clean.domain.enduser.usecase;

import co.lorbemex.android.clean.data.enduser.EndUserRepositoryImpl;
import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.enduser.EndUserRepository;
import co.lorbemex.android.clean.entity.enduser.EndUser;

public class SaveEndUser extends UseCase<SaveEndUser.RequestValues, SaveEndUser.ResponseValue> {
    public final EndUserRepository repository;

    /**
     * Takes the concrete repository implementation but keeps it as the interface.
     */
    public SaveEndUser(EndUserRepositoryImpl endUserRepositoryImpl) {
        this.repository = endUserRepositoryImpl;
    }

    @Override // co.lorbemex.android.clean.domain.UseCase
    public final void execute(RequestValues requestValues) {
        // saveEndUser returns nothing, so success is reported as soon as it returns, and no
        // failure reaches the callback from here.
        this.repository.saveEndUser(requestValues.endUser);
        this.callback.onSuccess(new ResponseValue());
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public final EndUser endUser;

        public RequestValues(EndUser endUser) {
            this.endUser = endUser;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}
