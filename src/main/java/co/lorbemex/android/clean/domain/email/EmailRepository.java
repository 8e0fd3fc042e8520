package co.lorbemex.android.clean.domain.email;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.email.EmailResponse;
import co.lorbemex.android.commons.domain.MediaFile;

import java.util.HashMap;

/**
 * Sends the end user's e-mail, with its attachments, to the company.
 */
public interface EmailRepository {

    void sendEmail(HashMap<String, String> params, MediaFile[] attachments, String attachmentsKey, LoadDataCallback<EmailResponse> callback);
}
