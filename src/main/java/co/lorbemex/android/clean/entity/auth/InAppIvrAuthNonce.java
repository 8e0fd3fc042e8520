package co.lorbemex.android.clean.entity.auth;

import co.lorbemex.android.commons.libs.uson.SerializedName;

/**
 * Entity holding a nonce and call id for In App IVR authentication.
 */

public class InAppIvrAuthNonce {
    @SerializedName("nonce")
    private String nonce;
    /**
     * Boxed so that a missing call_id can stay null instead of becoming zero.
     */
    @SerializedName("call_id")
    private Integer callId;

    public InAppIvrAuthNonce() {
    }

    public InAppIvrAuthNonce(String nonce, Integer callId) {
        this.nonce = nonce;
        this.callId = callId;
    }
}
