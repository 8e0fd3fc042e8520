/*
 * Keeps agents in a map keyed by "user-" plus the agent id, and keeps a presence state under the
 * same key, then builds filtered and ordered agent views from both. putAgent stores an agent and
 * sets its join time, and the mark methods change presence. sortedAgents and getCommunicationAgent
 * read both maps, so a left agent drops out of their results. connectedAgents and
 * isEndUserConnected are computed only from the status strings in the ujetAgents list.
 */
package co.lorbemex.android.service.common

import co.lorbemex.android.commons.domain.agent.Agent
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.data.model.Communication
import co.lorbemex.android.data.model.UjetAgent

/**
 * In-memory repository of agents and their presence states.
 */
class AgentManager : JoinedAgentRepository {

    companion object {
        // Presence states stored per typed user id
        private const val PRESENCE_UNKNOWN = 0
        private const val PRESENCE_JOINED = 1
        private const val PRESENCE_LEFT = 2

        @JvmStatic
        fun getCallAgent(call: Call): Agent? {
            val participants = call.participants

            // The last participant is taken as the call's agent, and a null or empty list gives
            // null here.
            val agent = if (participants != null && participants.size > 0) {
                participants[participants.size - 1].agent
            } else {
                null
            }

            // The call's virtualAgent is also used when the last participant carries no agent.
            return agent ?: call.virtualAgent
        }
    }

    @JvmField
    val agentsById = HashMap<String, Agent>()
    @JvmField
    val userStates = HashMap<String, Int>() // key is typed id
    @JvmField
    val ujetAgents = ArrayList<UjetAgent>()

    val sortedAgents: List<Agent>
        /**
         * Gets joined agents and agents without a presence state, sorted by join time ascending.
         */
        get() {
            val agents = agentsById
                // Skip agents that have left
                .filter { (_, agent) ->
                    val state = getUserState(agent.id)
                    // Only agents marked left are dropped; an agent with no stored state counts as
                    // present.
                    state == PRESENCE_UNKNOWN ||
                        state == PRESENCE_JOINED
                }
                .map { (_, agent) -> agent }
                .toMutableList()
            // Sort by join time ascending
            agents.sortWith(Comparator { agent1, agent2 -> agent1.joinTime.compareTo(agent2.joinTime) })
            // The list is ascending, so its last element is the most recently joined agent, which
            // getCommunicationAgent relies on.
            return agents
        }

    override val connectedAgents: ArrayList<Agent>
        /**
         * List of connected agents
         */
        get() = ArrayList(ujetAgents
            .filter { connectedAgent ->
                connectedAgent.status == "connected"
            }
            .mapNotNull { connectedAgent ->
                return@mapNotNull connectedAgent.agent
            })

    override val isEndUserConnected: Boolean
        get() = if (connectedAgents.isEmpty()) {
            ujetAgents
                .find { agent -> agent.status == "connected" && agent.type == "end_user" }
                ?.hold ?: false
        } else {
            false
        }

    fun putAgent(agent: Agent) {
        val typedUserId = "user-" + agent.id
        val oldAgent = agentsById[typedUserId]
        // A new id starts as joined, but an id already stored as left keeps that state until
        // markJoined is called.
        val state = userStates[typedUserId] ?: PRESENCE_JOINED
        // A re-put of a joined agent keeps its old join time; any other case restamps it with now,
        // so a returning agent sorts after the agents already present.
        agent.joinTime = if (oldAgent != null && PRESENCE_JOINED == state) oldAgent
            .joinTime else System.currentTimeMillis()

        agentsById[typedUserId] = agent
        userStates[typedUserId] = state
    }

    /**
     * The "user-" prefix must match the key format used by putAgent and the mark methods.
     */
    fun getUserState(id: Int): Int = userStates["user-" + id] ?: PRESENCE_UNKNOWN

    fun getCommunicationAgent(communication: Communication): Agent? {
        var agent = communication.agent

        // If the agent is not currently joined and no agent is present, the communication's own
        // agent is still returned, and virtualAgent is used only when that agent is null.
        if (agent == null || getUserState(agent.id) != PRESENCE_JOINED) {
            // Use latest joined agent
            val agents = sortedAgents
            if (agents.isNotEmpty()) {
                agent = agents[agents.size - 1]
            }
        }

        if (agent == null) {
            agent = communication.virtualAgent
        }

        return agent
    }

    /**
     * Marks the agent as joined.
     */
    fun markJoined(agent: Agent) {
        userStates["user-" + agent.id] = PRESENCE_JOINED
    }

    /**
     * This expects a key that already carries its prefix, for example "user-7".
     */
    fun markLeft(typedId: String) {
        userStates[typedId] = PRESENCE_LEFT
    }

    fun markUserLeft(id: Int) {
        markLeft("user-$id")
    }
}
