/*
 * Keeps the pre-session state of a text smart action, the text plus status and notification and
 * end timestamps under SerializedName keys, saved and restored through SmartActionManager with the
 * file name attachTextCache.json.
 */
package co.lorbemex.android.smartaction.presession

import co.lorbemex.android.commons.libs.uson.SerializedName
import co.lorbemex.android.smartaction.PreSessionSmartAction
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.manager.SmartActionManager

class TextPreSessionSmartAction constructor() : PreSessionSmartAction() {

    override fun getCacheFileName(): String = "attachTextCache.json"

    override fun getType(): SmartActionType = SmartActionType.TEXT

    @SerializedName("text")
    var text = ""

    @SerializedName("status")
    var status: String? = null

    @SerializedName("notified_at")
    private var notifiedAt: String? = null

    @SerializedName("ended_at")
    var endedAt: String? = null


    /**
     * Null and empty notifiedAt both mean not notified.
     */
    override fun isNotified(): Boolean {
        val notifiedAt = notifiedAt
        return notifiedAt != null && notifiedAt.isNotEmpty()
    }

    override fun setNotifiedAt(notifiedAt: String) {
        this.notifiedAt = notifiedAt
    }

    override fun save() {
        // No media list goes with text, so null is passed.
        SmartActionManager.discardPreSessionAction(this, getCacheFileName(), null)
    }

    /**
     * A null restore result resets text to an empty string and the other fields to null.
     */
    override fun restore() {
        val restored = SmartActionManager.restoreAction(
            TextPreSessionSmartAction::class.java,
            this,
            getCacheFileName()
        ) as TextPreSessionSmartAction?

        text = restored?.text.orEmpty()
        notifiedAt = restored?.notifiedAt
        endedAt = restored?.endedAt
        status = restored?.status
    }

    fun getNotifiedAt(): String? = notifiedAt

}
