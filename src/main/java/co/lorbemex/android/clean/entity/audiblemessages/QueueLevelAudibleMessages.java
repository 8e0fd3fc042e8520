package co.lorbemex.android.clean.entity.audiblemessages;

import co.lorbemex.android.commons.libs.uson.SerializedName;

/**
 * The audible message that one queue (menu) sets for its callers.
 */
public class QueueLevelAudibleMessages {
    @SerializedName("audible_message")
    private AudibleMessage audibleMessage;

    public QueueLevelAudibleMessages() {
    }

    public final AudibleMessage getAudibleMessage() {
        return audibleMessage;
    }
}
