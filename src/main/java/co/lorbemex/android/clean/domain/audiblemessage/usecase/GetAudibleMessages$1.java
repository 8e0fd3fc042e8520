package co.lorbemex.android.clean.domain.audiblemessage.usecase;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.audiblemessages.AudibleMessages;

/**
 * Relays a repository load to the owning use case's callback. A loaded value is wrapped in a
 * ResponseValue, and a failure becomes onError with no detail.
 */
class GetAudibleMessages$1 implements LoadDataCallback<AudibleMessages> {
    public final GetAudibleMessages this$0;

    public GetAudibleMessages$1(GetAudibleMessages getAudibleMessages) {
        this.this$0 = getAudibleMessages;
    }

    @Override
    public final void onSuccess(AudibleMessages audibleMessages) {
        this.this$0.callback.onSuccess(new GetAudibleMessages.ResponseValue(audibleMessages));
    }

    @Override
    public final void onFailure() {
        this.this$0.callback.onError();
    }
}
