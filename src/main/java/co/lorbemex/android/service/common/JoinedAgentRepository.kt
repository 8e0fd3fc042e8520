package co.lorbemex.android.service.common

import co.lorbemex.android.commons.domain.agent.Agent

/**
 * The agents joined to the current communication, as the in-call state reads them.
 */
interface JoinedAgentRepository {

    val connectedAgents: ArrayList<Agent>

    val isEndUserConnected: Boolean

    fun getJoinedAgents(): List<Agent> = connectedAgents

    fun hasJoinedAgents(): Boolean = connectedAgents.isNotEmpty()
}
