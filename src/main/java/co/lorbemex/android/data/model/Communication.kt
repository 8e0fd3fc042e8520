/*
 * Holds the shared state of a communication session as deserialized fields, while each subclass
 * supplies its own channel and display name. Every property maps to its serialized key through
 * SerializedName, and most are nullable. copyFrom overwrites this instance's id, participants,
 * menus and features with another instance's values, then fills in a virtual agent if none is set.
 * The menu getters and supportCobrowse derive plain values from the raw menus and feature strings
 * and never return null.
 */
package co.lorbemex.android.data.model

import co.lorbemex.android.clean.entity.enduser.EndUser
import co.lorbemex.android.commons.domain.agent.Agent
import co.lorbemex.android.commons.domain.agent.VirtualAgent
import co.lorbemex.android.commons.libs.uson.SerializedName

abstract class Communication {
    @SerializedName("id")
    @JvmField
    var id: Int = 0

    abstract val channel: String

    @SerializedName("menus")
    private var menus: Array<CommunicationMenu>? = null

    @SerializedName("features")
    private var rawFeatures: List<String>? = null

    @SerializedName("end_user")
    var endUser: EndUser? = null

    @SerializedName("agent")
    var agent: Agent? = null

    @SerializedName("virtual_agent")
    var virtualAgent: VirtualAgent? = null

    @SerializedName("all_virtual_agents")
    private val virtualAgents: List<VirtualAgent> = emptyList()

    @SerializedName("csat_settings")
    var csatSetting: CsatSetting? = null

    @SerializedName("lang")
    var language: String? = null

    @SerializedName("survey_enabled")
    private var surveyEnabled: Boolean? = null

    @SerializedName("device")
    private var device: Device? = null

    fun endUser(): EndUser? {
        return endUser
    }

    fun agent(): Agent? {
        return agent
    }

    fun surveyEnabled(): Boolean? {
        return surveyEnabled
    }

    abstract val displayName: String

    fun copyFrom(communication: Communication) {
        id = communication.id
        endUser = communication.endUser
        agent = communication.agent
        menus = communication.menus
        rawFeatures = communication.rawFeatures
        // Without a current virtual agent, fall back to the first connected one
        if (virtualAgent == null) {
            // The candidates come from this instance's own virtualAgents, not from the argument.
            // An empty list leaves virtualAgent null.
            for (candidate in virtualAgents) {
                if ("connected" == candidate.status) {
                    virtualAgent = candidate
                    break
                }
            }
        }
    }

    fun language(): String? {
        return language
    }

    /**
     * The first call with no setting creates CsatSetting(true) and stores it, so later calls
     * return that same instance.
     */
    fun csatSetting(): CsatSetting {
        var setting = csatSetting
        if (setting == null) {
            setting = CsatSetting(true)
            csatSetting = setting
        }
        return setting
    }

    fun getId(): Int {
        return id
    }

    fun setId(id: Int) {
        this.id = id
    }

    val menuId: Int
        get() {
            // A null or empty menus array gives 0, and so does a first menu whose id is null. Only
            // the first menu is read.
            return if (menus == null || menus!!.size == 0) {
                0
            } else menus!![0].id ?: 0
        }

    val menuName: String
        get() {
            return if (menus == null || menus!!.size == 0) {
                ""
            } else menus!![0].name ?: ""
        }

    val menuLabels: String
        get() {
            // All menu names are joined. Names "Billing", null and "Refund" give "Billing /  /
            // Refund".
            return if (menus == null || menus!!.size == 0) {
                ""
            } else menus!!.joinToString(" / ") { menu -> toMenuLabel(menu) }
        }

    fun supportCobrowse(): Boolean {
        // Each raw string becomes the first CommunicationFeature whose value equals it. Unknown
        // strings are dropped, and a null list leaves nothing to match, so the result is false.
        val parsedFeatures = rawFeatures?.mapNotNull { raw ->
            CommunicationFeature.values().firstOrNull { it.value == raw }
        } ?: emptyList()
        return parsedFeatures.contains(
            CommunicationFeature.COBROWSE
        )
    }

    fun virtualAgent(): VirtualAgent? {
        return virtualAgent
    }

    companion object {

        private fun toMenuLabel(menu: CommunicationMenu): CharSequence {
            return menu.name ?: ""
        }
    }
}
