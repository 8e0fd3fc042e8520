package co.lorbemex.android.smartaction

import co.lorbemex.android.data.constant.CommunicationType

/**
 * A smart action requested by push for an ongoing communication.
 */
interface SmartActionPushEvent {
    val smartActionId: Int
    val communicationType: CommunicationType
    val communicationId: Int
    val message: String?
}
