/*
 * Sends an email's form fields and attachments through the API manager. It wraps the caller's
 * callback in an EmailCallback and adds nothing to the request.
 */
package co.lorbemex.android.clean.data.email;

import co.lorbemex.android.api.ApiManager;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.domain.email.EmailRepository;
import co.lorbemex.android.clean.entity.email.EmailResponse;
import co.lorbemex.android.commons.domain.MediaFile;

import java.util.HashMap;

public class EmailRepositoryImpl implements EmailRepository {

    public static EmailRepositoryImpl instance;

    public final ApiManager apiManager;

    public EmailRepositoryImpl(ApiManager apiManager) {
        this.apiManager = apiManager;
    }

    @Override
    public final void sendEmail(HashMap<String, String> params, MediaFile[] attachments, String attachmentsKey, LoadDataCallback<EmailResponse> callback) {
        // attachmentsKey is passed in the content type position, which ApiClient.sendEmail allows
        // to be null.
        apiManager.sendEmail(params, attachments, attachmentsKey, new EmailCallback(callback));
    }
}
