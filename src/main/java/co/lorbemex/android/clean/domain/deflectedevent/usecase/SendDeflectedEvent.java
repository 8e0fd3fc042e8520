/*
 * Sends a DeflectedEventRequest through a DeflectedEventRepository and reports only whether the
 * send worked. execute hands the request to the repository with an anonymous callback that maps
 * success to an empty ResponseValue and failure to the use case's error callback.
 */
package co.lorbemex.android.clean.domain.deflectedevent.usecase;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.deflectedevent.DeflectedEventRepository;
import co.lorbemex.android.clean.entity.deflectedevent.DeflectedEventRequest;

public class SendDeflectedEvent extends UseCase<SendDeflectedEvent.RequestValues, SendDeflectedEvent.ResponseValue> {
    public final DeflectedEventRepository repository;

    public SendDeflectedEvent(DeflectedEventRepository deflectedEventRepository) {
        this.repository = deflectedEventRepository;
    }

    @Override // co.lorbemex.android.clean.domain.UseCase
    public final void execute(RequestValues requestValues) {
        this.repository.sendEvent(requestValues.request, new LoadDataCallback<String>() {
            @Override
            public final void onSuccess(String response) {
                // The String the repository returns is dropped, so callers learn only that the
                // send succeeded, not what came back.
                SendDeflectedEvent.this.callback.onSuccess(new SendDeflectedEvent.ResponseValue());
            }

            @Override
            public final void onFailure() {
                SendDeflectedEvent.this.callback.onError();
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public final DeflectedEventRequest request;

        public RequestValues(DeflectedEventRequest deflectedEventRequest) {
            this.request = deflectedEventRequest;
        }
    }

    /**
     * Carries no data; its arrival is the whole signal that the event was sent.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}
