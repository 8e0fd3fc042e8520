package co.lorbemex.android.clean.entity.audiblemessages;

import co.lorbemex.android.commons.libs.uson.SerializedName;

/**
 * One message that the SDK plays or shows: its text and the URL of its audio.
 */
public class AudibleMessage {
    @SerializedName("text")
    private String text;

    @SerializedName("url")
    private String url;

    public AudibleMessage() {
    }

    public final String getText() {
        return text;
    }

    public final String getUrl() {
        return url;
    }

    public final String url() {
        return url;
    }
}
