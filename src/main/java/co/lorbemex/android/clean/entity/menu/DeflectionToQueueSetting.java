package co.lorbemex.android.clean.entity.menu;

import co.lorbemex.android.commons.libs.uson.SerializedName;

/**
 * A queue that a menu was deflected from, and why.
 */
public class DeflectionToQueueSetting {

    @SerializedName("queue_id")
    private int queueId;

    @SerializedName("reason")
    private String reason;

    public int getQueueId() {
        return queueId;
    }

    public String getReason() {
        return reason;
    }
}
