package co.lorbemex.android.data.constant;

/**
 * The status of a sent e-mail as the server reports it.
 */
public enum EmailStatus {
    DELIVERED("delivered");

    public final String value;

    EmailStatus(String value) {
        this.value = value;
    }
}
