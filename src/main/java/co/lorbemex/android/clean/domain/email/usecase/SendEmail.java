/*
 * Sends an email, with optional attachments, through an EmailRepository. RequestValues turns the
 * sender's details and message into a map of form fields plus one field name for the files.
 * execute passes these to the repository with a callback that wraps the EmailResponse in a
 * ResponseValue on success or reports an error on failure.
 */
package co.lorbemex.android.clean.domain.email.usecase;

import android.text.TextUtils;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.email.EmailRepository;
import co.lorbemex.android.clean.entity.email.EmailResponse;
import co.lorbemex.android.commons.domain.MediaFile;

import java.util.HashMap;

public class SendEmail extends UseCase<SendEmail.RequestValues, SendEmail.ResponseValue> {
    public final EmailRepository repository;

    public SendEmail(EmailRepository emailRepository) {
        this.repository = emailRepository;
    }

    @Override // co.lorbemex.android.clean.domain.UseCase
    public final void execute(RequestValues requestValues) {
        this.repository.sendEmail(requestValues.params, requestValues.attachments, requestValues.attachmentsKey, new LoadDataCallback<EmailResponse>() {
            @Override
            public final void onSuccess(EmailResponse emailResponse) {
                // The repository's EmailResponse is passed on unchanged inside the ResponseValue.
                SendEmail.this.callback.onSuccess(new SendEmail.ResponseValue(emailResponse));
            }

            @Override
            public final void onFailure() {
                SendEmail.this.callback.onError();
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public final MediaFile[] attachments;
        public final String attachmentsKey;
        public final HashMap<String, String> params;

        /**
         * Fills the map under fixed field names. Email, body, menu id and language are always put,
         * even when null, while the name is added only when TextUtils.isEmpty reports it
         * non-empty, so a null or zero-length name leaves end_user_name out entirely.
         */
        public RequestValues(String email, String body, String name, String menuId, String language, MediaFile[] attachments) {
            HashMap<String, String> hashMap = new HashMap<>();
            this.params = hashMap;
            hashMap.put("end_user_email", email);
            hashMap.put("email_body", body);
            hashMap.put("menu_id", menuId);
            hashMap.put("lang", language);
            if (!TextUtils.isEmpty(name)) {
                hashMap.put("end_user_name", name);
            }
            this.attachments = attachments;
            // Every attachment is sent under this single array-style field name.
            this.attachmentsKey = "email_attachments[]";
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        public final EmailResponse response;

        public ResponseValue(EmailResponse emailResponse) {
            this.response = emailResponse;
        }
    }
}
