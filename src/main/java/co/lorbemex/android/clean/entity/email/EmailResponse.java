package co.lorbemex.android.clean.entity.email;

/**
 * The server's answer to a sent e-mail; the SDK reads only that it arrived.
 */
public class EmailResponse {
    public EmailResponse() {
    }
}
