/*
 * A text request that SmartActionPushEventProviderImpl builds from a push of type "text". It is
 * compared by value over its four fields. Equality also needs this exact class, so a photo event
 * with the same fields is never equal to it.
 */
package co.lorbemex.android.smartaction

import co.lorbemex.android.data.constant.CommunicationType

class TextSmartActionPushEvent(
    override val smartActionId: Int,
    override val communicationType: CommunicationType,
    override val communicationId: Int,
    override val message: String
) : SmartActionPushEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSmartActionPushEvent) return false
        if (smartActionId != other.smartActionId) return false
        if (communicationType != other.communicationType) return false
        if (communicationId != other.communicationId) return false
        if (message != other.message) return false
        return true
    }

    /**
     * Folds the fields in the order equals checks them, multiplying by 31 each time. For example,
     * smartActionId 4 becomes 124 plus the type's hash after the second step.
     */
    override fun hashCode(): Int {
        var result = smartActionId
        result = 31 * result + communicationType.hashCode()
        result = 31 * result + communicationId
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextSmartActionPushEvent(smartActionId=$smartActionId, " +
                "communicationType=$communicationType, communicationId=$communicationId," +
                " message=$message)"
    }
}
