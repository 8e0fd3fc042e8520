/*
 * Post-session transfer states, each paired with its wire string, which getValue returns.
 */
package co.lorbemex.android.data.constant;

public enum PostSessionTransferStatus {
    Ready("ready"),
    InProgress("in_progress");

    public final String value;

    PostSessionTransferStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
