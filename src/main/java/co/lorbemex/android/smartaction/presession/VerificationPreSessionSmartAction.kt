/*
 * Keeps the pre-session state of the verification smart action: a verified flag, status and
 * notification and end timestamps under SerializedName keys. save and restore use
 * SmartActionManager with the file name from getCacheFileName, and markVerified and isVerified set
 * and read the flag.
 */
package co.lorbemex.android.smartaction.presession

import co.lorbemex.android.commons.libs.uson.SerializedName
import co.lorbemex.android.smartaction.PreSessionSmartAction
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.manager.SmartActionManager

internal class VerificationPreSessionSmartAction constructor() :
    PreSessionSmartAction() {

    @SerializedName("verified")
    private var verified: Boolean = false

    @SerializedName("status")
    var status: String? = null

    @SerializedName("notified_at")
    private var notifiedAt: String? = null

    @SerializedName("ended_at")
    var endedAt: String? = null

    override fun getType(): SmartActionType = SmartActionType.VERIFY

    override fun save() {
        SmartActionManager.discardPreSessionAction(this, getCacheFileName(), null)
    }

    override fun getCacheFileName(): String = "verificationCache.json"

    /**
     * Null or empty notifiedAt both count as not notified.
     */
    override fun isNotified(): Boolean {
        val notifiedAt = notifiedAt
        return notifiedAt != null && notifiedAt.isNotEmpty()
    }

    override fun setNotifiedAt(notifiedAt: String) {
        this.notifiedAt = notifiedAt
    }

    /**
     * Nothing restored sets verified back to false and the strings to null.
     */
    override fun restore() {
        val restored = SmartActionManager.restoreAction(
            VerificationPreSessionSmartAction::class.java,
            this,
            getCacheFileName()
        ) as VerificationPreSessionSmartAction?
        verified = restored?.verified ?: false
        notifiedAt = restored?.notifiedAt
        endedAt = restored?.endedAt
        status = restored?.status
    }

    /**
     * Only flips the in-memory flag; it does not call save.
     */
    fun markVerified() {
        verified = true
    }

    fun isVerified(): Boolean = verified

    fun getNotifiedAt(): String? = notifiedAt

}
