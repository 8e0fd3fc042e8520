/*
 * Carries a call id and whether the call was started from a link, serialized under the keys
 * "call_id" and "link".
 */
package co.lorbemex.android.clean.entity.inappivrcall;

import co.lorbemex.android.commons.libs.uson.SerializedName;

public class InAppIvrCallArgs {

    @SerializedName("call_id")
    private int callId;

    @SerializedName("link")
    private boolean isStartedFromLink;

    public InAppIvrCallArgs() {
    }

    public InAppIvrCallArgs(int callId, boolean isStartedFromLink) {
        this.callId = callId;
        this.isStartedFromLink = isStartedFromLink;
    }

    public final int getCallId() {
        return callId;
    }

    public final boolean isStartedFromLink() {
        return isStartedFromLink;
    }
}
