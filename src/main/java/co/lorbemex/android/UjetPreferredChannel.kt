package co.lorbemex.android

/**
 * The channel to open directly when the SDK starts; [value] is the preferred_channel sent with
 * session events.
 */
enum class UjetPreferredChannel(val value: String) {
    UjetPreferredChannelChat("chat"),
    UjetPreferredChannelCall("call")
}
