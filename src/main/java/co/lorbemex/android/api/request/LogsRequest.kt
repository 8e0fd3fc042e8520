/*
 * Turns pending log entities into maps through getLogData and serializes them, along with their
 * count, through a shared Uson instance.
 */
package co.lorbemex.android.api.request

import co.lorbemex.android.common.log.UjetLogEntity
import co.lorbemex.android.commons.libs.uson.SerializedName
import co.lorbemex.android.commons.libs.uson.Uson

import java.io.Serializable

internal class LogsRequest(pendingLogs: List<UjetLogEntity>) : Serializable {
    @SerializedName("num_of_logs")
    private val logsCount = pendingLogs.size

    @SerializedName("logs")
    private val logs: List<Map<String, Any?>>

    init {
        logs = pendingLogs.asSequence().map { it.getLogData() }.toList()
    }

    fun toJson(): String = uson.serialize(this)

    companion object {
        private val uson = Uson.getInstance()
    }
}
