package co.lorbemex.android.data.constant;

public enum ChatStatus {
    Queued("queued"),
    Assigned("assigned"),
    VaAssigned("va_assigned"),
    Finished("finished"),
    Failed("failed"),
    Canceled("canceled");

    public final String wireName;

    ChatStatus(String wireName) {
        this.wireName = wireName;
    }
}
