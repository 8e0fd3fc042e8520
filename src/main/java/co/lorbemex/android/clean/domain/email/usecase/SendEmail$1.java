package co.lorbemex.android.clean.domain.email.usecase;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.email.EmailResponse;

/**
 * Passes the EmailResponse through in a ResponseValue. A failure reaches the caller as onError
 * without any detail.
 */
class SendEmail$1 implements LoadDataCallback<EmailResponse> {
    public final SendEmail this$0;

    public SendEmail$1(SendEmail sendEmail) {
        this.this$0 = sendEmail;
    }

    @Override
    public final void onSuccess(EmailResponse emailResponse) {
        this.this$0.callback.onSuccess(new SendEmail.ResponseValue(emailResponse));
    }

    @Override
    public final void onFailure() {
        this.this$0.callback.onError();
    }
}
