package co.lorbemex.android.clean.entity.email;

import co.lorbemex.android.commons.libs.uson.SerializedName;

/**
 * The server's answer to a sent e-mail: its status, which the sender matches to EmailStatus.
 */
public class EmailResponse {
    @SerializedName("status") public String status;

    public EmailResponse() {
    }
}
