package co.lorbemex.android.clean.domain.deflectedevent.usecase;

import co.lorbemex.android.clean.domain.LoadDataCallback;

class SendDeflectedEvent$1 implements LoadDataCallback<String> {
    public final SendDeflectedEvent this$0;

    public SendDeflectedEvent$1(SendDeflectedEvent sendDeflectedEvent) {
        this.this$0 = sendDeflectedEvent;
    }

    /**
     * The String response is discarded, and success is signalled with an empty ResponseValue.
     */
    @Override
    public final void onSuccess(String response) {
        this.this$0.callback.onSuccess(new SendDeflectedEvent.ResponseValue());
    }

    @Override
    public final void onFailure() {
        this.this$0.callback.onError();
    }
}
