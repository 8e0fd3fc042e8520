package co.lorbemex.android.clean.domain.inappivrcall.usecase;

import co.lorbemex.android.clean.domain.LoadDataCallback;

class InformInAppIvrCall$1 implements LoadDataCallback<String> {
    public final InformInAppIvrCall this$0;

    public InformInAppIvrCall$1(InformInAppIvrCall informInAppIvrCall) {
        this.this$0 = informInAppIvrCall;
    }

    /**
     * The String response is ignored, so callers get an empty ResponseValue and learn only that
     * the request succeeded.
     */
    @Override
    public final void onSuccess(String response) {
        this.this$0.callback.onSuccess(new InformInAppIvrCall.ResponseValue());
    }

    @Override
    public final void onFailure() {
        this.this$0.callback.onError();
    }
}
