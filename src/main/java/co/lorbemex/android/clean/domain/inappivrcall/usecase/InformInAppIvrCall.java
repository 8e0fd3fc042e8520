package co.lorbemex.android.clean.domain.inappivrcall.usecase;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.inappivrcall.InAppIvrCallRepository;

import java.util.Map;

/**
 * Tells the server about the in-app IVR call that was created; the reply body is not read.
 */
public class InformInAppIvrCall extends UseCase<InformInAppIvrCall.RequestValues, InformInAppIvrCall.ResponseValue> {
    public final InAppIvrCallRepository repository;

    public InformInAppIvrCall(InAppIvrCallRepository repository) {
        this.repository = repository;
    }

    @Override
    protected final void execute(RequestValues requestValues) {
        // The values go in the order the repository's call takes them (the API client names them
        // phone number, menu id, language, signed and unsigned custom data).
        repository.startIvrCall(requestValues.callId, requestValues.menuId, requestValues.lang,
                requestValues.token, requestValues.customData, new LoadDataCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        InformInAppIvrCall.this.callback.onSuccess(new ResponseValue());
                    }

                    @Override
                    public void onFailure() {
                        InformInAppIvrCall.this.callback.onError();
                    }
                });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public final String callId;
        public final String lang;
        public final int menuId;
        public final String token;
        public final Map<String, Object> customData;

        public RequestValues(String callId, String lang, int menuId, String token, Map<String, Object> customData) {
            this.callId = callId;
            this.lang = lang;
            this.menuId = menuId;
            this.token = token;
            this.customData = customData;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}
