package co.lorbemex.android.clean.domain.enduser.usecase;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.enduser.EndUser;

/**
 * Wraps a loaded EndUser in a ResponseValue for the use case's callback. A failure becomes
 * onError.
 */
class GetEndUser$1 implements LoadDataCallback<EndUser> {
    public final GetEndUser this$0;

    public GetEndUser$1(GetEndUser getEndUser) {
        this.this$0 = getEndUser;
    }

    @Override
    public final void onSuccess(EndUser endUser) {
        this.this$0.callback.onSuccess(new GetEndUser.ResponseValue(endUser));
    }

    @Override
    public final void onFailure() {
        this.this$0.callback.onError();
    }
}
