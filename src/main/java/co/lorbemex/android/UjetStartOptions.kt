/*
 * Holds the start options as read-only values, copied once from a Builder whose chaining setters
 * each store one field. build() hands the builder to the private constructor. Every value is null
 * or false unless it was set.
 */
package co.lorbemex.android

/**
 * What [Ujet.start] opens: a menu key, the in-app IVR number, a ticket, custom data, the
 * preferred channel; made with [Builder].
 */
class UjetStartOptions private constructor(builder: Builder) {
    val menuKey: String? = builder.menuKey
    val ivrPhoneNumber: String? = builder.ivrPhoneNumber
    val ticketId: String? = builder.ticketId
    val unsignedCustomData: UjetCustomData? = builder.unsignedCustomData
    /**
     * Read from the builder's skipSplash, which only setSkipSplashEnabled changes.
     */
    val isSkipSplash: Boolean = builder.skipSplash
    val isIvrMode: Boolean = builder.ivrMode
    val preferredChannel: UjetPreferredChannel? = builder.preferredChannel

    class Builder {
        internal var menuKey: String? = null
        internal var ivrPhoneNumber: String? = null
        internal var ticketId: String? = null
        internal var unsignedCustomData: UjetCustomData? = null
        internal var skipSplash: Boolean = false
        internal var ivrMode: Boolean = false
        internal var preferredChannel: UjetPreferredChannel? = null

        fun setMenuKey(menuKey: String?) = apply { this.menuKey = menuKey }
        fun setIvrPhoneNumber(ivrPhoneNumber: String?) = apply { this.ivrPhoneNumber = ivrPhoneNumber }
        fun setTicketId(ticketId: String?) = apply { this.ticketId = ticketId }
        fun setUnsignedCustomData(customData: UjetCustomData?) = apply { this.unsignedCustomData = customData }
        fun setSkipSplashEnabled(enabled: Boolean) = apply { this.skipSplash = enabled }
        fun setIvrMode(enabled: Boolean) = apply { this.ivrMode = enabled }
        fun setPreferredChannel(channel: UjetPreferredChannel?) = apply { this.preferredChannel = channel }

        /**
         * Each call makes a new UjetStartOptions from the builder's values at that moment.
         */
        fun build(): UjetStartOptions = UjetStartOptions(this)
    }
}
