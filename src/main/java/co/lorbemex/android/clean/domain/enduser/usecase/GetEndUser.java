/*
 * Loads the end user through the end-user repository and hands it, wrapped in a ResponseValue, to
 * the callback inherited from UseCase. A failed load becomes onError. The request carries no
 * values.
 */
package co.lorbemex.android.clean.domain.enduser.usecase;

import co.lorbemex.android.clean.data.enduser.EndUserRepositoryImpl;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.enduser.EndUserRepository;
import co.lorbemex.android.clean.entity.enduser.EndUser;

public class GetEndUser extends UseCase<GetEndUser.RequestValues, GetEndUser.ResponseValue> {
    public final EndUserRepository repository;

    /**
     * Takes the concrete implementation but keeps it under the interface type, so execute sees
     * only EndUserRepository.
     */
    public GetEndUser(EndUserRepositoryImpl endUserRepositoryImpl) {
        this.repository = endUserRepositoryImpl;
    }

    @Override // co.lorbemex.android.clean.domain.UseCase
    public final void execute(RequestValues requestValues) {
        // The use case's callback is called from inside this anonymous callback, once the
        // repository answers.
        this.repository.getEndUser(new LoadDataCallback<EndUser>() {
            @Override
            public final void onSuccess(EndUser endUser) {
                GetEndUser.this.callback.onSuccess(new GetEndUser.ResponseValue(endUser));
            }

            @Override
            public final void onFailure() {
                GetEndUser.this.callback.onError();
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        public final EndUser endUser;

        public ResponseValue(EndUser endUser) {
            this.endUser = endUser;
        }

        public final EndUser getEndUser() {
            return this.endUser;
        }
    }
}
