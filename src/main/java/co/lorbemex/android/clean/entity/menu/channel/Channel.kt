package co.lorbemex.android.clean.entity.menu.channel

import co.lorbemex.android.commons.libs.uson.SerializedName

/**
 * Shared state of a menu channel; each field maps to the JSON key in its SerializedName.
 */
abstract class Channel {

    // Menu ID to associate to this channel
    @SerializedName("menu_id")
    private var menuId: Int? = null

    // Is the channel enabled
    @SerializedName("enabled")
    open var isEnabled: Boolean = false

    // The subtitle of the channel
    @SerializedName("subtitle")
    private var subtitle: String? = null

    // Whether the channel is deflected
    @SerializedName("deflected")
    private var isDeflected: Boolean = false

    // Deflection reason for the channel
    @SerializedName("deflected_reason")
    var deflectionReason: String? = null
        private set

    // Whether PSA is enabled for this channel
    @SerializedName("pre_session_smart_action")
    var isPsaEnabled: Boolean = false
        private set

    @SerializedName("virtual_agent_available")
    var virtualAgentAvailable: Boolean = false
        private set

    /**
     * True only when the deflected flag is set and the reason is exactly "after_hours"; the reason
     * alone is not enough.
     */
    val isAfterHours: Boolean
        get() = isDeflected && "after_hours" == deflectionReason

    val isOverCapacity: Boolean
        get() = isDeflected && "over_capacity" == deflectionReason

    /**
     * This is a copy constructor
     */
    constructor(channel: Channel) {
        // Copies every base field, private ones included; subclasses then overwrite isEnabled from
        // their own source flag.
        menuId = channel.menuId
        isEnabled = channel.isEnabled
        subtitle = channel.subtitle
        isDeflected = channel.isDeflected
        deflectionReason = channel.deflectionReason
        isPsaEnabled = channel.isPsaEnabled
        virtualAgentAvailable = channel.virtualAgentAvailable
    }

    constructor()

    companion object
}
