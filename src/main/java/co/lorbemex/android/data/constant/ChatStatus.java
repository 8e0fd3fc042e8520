package co.lorbemex.android.data.constant;

public enum ChatStatus {
    // The order is what UjetChatService's ordinal branches read; Pending and QueuedWithPreviousAgent stand for states no file names.
    Pending(null),
    Queued("queued"),
    Assigned("assigned"),
    Finished("finished"),
    Failed("failed"),
    Canceled("canceled"),
    QueuedWithPreviousAgent(null),
    VaAssigned("va_assigned");

    public final String wireName;

    ChatStatus(String wireName) {
        this.wireName = wireName;
    }
}
