package co.lorbemex.android.clean.entity.audiblemessages;

import co.lorbemex.android.commons.libs.uson.SerializedName;

/**
 * The company's audible messages in one language: the ones played during a call (connecting,
 * recording, waiting, global wait) and the title and subtitle shown before a session.
 */
public class AudibleMessages {
    @SerializedName("connecting")
    private AudibleMessage connecting;

    @SerializedName("recording")
    private AudibleMessage recording;

    @SerializedName("waiting")
    private AudibleMessage waiting;

    @SerializedName("global_wait")
    private AudibleMessage globalWait;

    @SerializedName("title")
    private AudibleMessage title;

    @SerializedName("subtitle")
    private AudibleMessage subtitle;

    public AudibleMessages() {
    }

    public final AudibleMessage connectingMessage() {
        return connecting;
    }

    public final AudibleMessage recordingMessage() {
        return recording;
    }

    public final AudibleMessage waitingMessage() {
        return waiting;
    }

    public final AudibleMessage globalWaitMessage() {
        return globalWait;
    }

    public final AudibleMessage getTitleMessage() {
        return title;
    }

    public final AudibleMessage getSubtitleMessage() {
        return subtitle;
    }

    /**
     * The first message shown, the title.
     */
    public final AudibleMessage getFirstMessage() {
        return title;
    }

    /**
     * The second message shown, the subtitle.
     */
    public final AudibleMessage getSecondMessage() {
        return subtitle;
    }
}
