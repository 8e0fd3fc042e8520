/*
 * Receives the outcome of a SendEmail request for EmailPresenter and reports it on that
 * presenter's view, doing nothing if the view is inactive. On success, the response status string
 * is matched against EmailStatus values. Only DELIVERED counts as successful, and it first sends a
 * deflection call event when a deflection id is present. Any other or unknown status, and any
 * error, hides progress and shows a failed result.
 */
package co.lorbemex.android.clean.presentation.email;

import android.text.TextUtils;

import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.email.usecase.SendEmail;
import co.lorbemex.android.data.constant.EmailStatus;

class EmailPresenterCallback implements UseCase.UseCaseCallback<SendEmail.ResponseValue> {
    public final EmailPresenter presenter;

    public EmailPresenterCallback(EmailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // co.lorbemex.android.clean.domain.UseCase.UseCaseCallback
    public final void onSuccess(SendEmail.ResponseValue response) {
        // An inactive view also skips hiding the progress indicator.
        if (!this.presenter.view.isActive()) {
            return;
        }
        this.presenter.view.hideProgress();

        String o = response.response.status;
        EmailStatus status = null;
        EmailStatus[] statuses = EmailStatus.values();
        // Linear match on each constant's value string; a status that matches none leaves null,
        // which falls through to failure.
        for (EmailStatus statusValue : statuses) {
            if (statusValue.value.equals(o)) {
                status = statusValue;
                break;
            }
        }
        if (status == EmailStatus.DELIVERED) {
            if (!TextUtils.isEmpty(this.presenter.deflectionId)) {
                this.presenter.deflectedEventManager.sendCallEvent(this.presenter.deflectionId, this.presenter.deflectionMessage);
            }
            this.presenter.view.showSendResult(false, true);
        } else {
            this.presenter.view.showSendResult(false, false);
        }
    }

    @Override // co.lorbemex.android.clean.domain.UseCase.UseCaseCallback
    public final void onError() {
        if (this.presenter.view.isActive()) {
            this.presenter.view.hideProgress();
            this.presenter.view.showSendResult(false, false);
        }
    }
}
