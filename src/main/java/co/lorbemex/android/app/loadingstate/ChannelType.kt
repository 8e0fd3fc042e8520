package co.lorbemex.android.app.loadingstate

/**
 * The kind of channel a screen opens or shows: the communication channels, deflection links and
 * the after-hours redirections.
 */
enum class ChannelType {
    ChannelNone,
    ChannelChat,
    ChannelCall,
    ChannelVoip,
    ChannelInstantCall,
    ChannelPstnCall,
    ChannelScheduleCall,
    ChannelVoiceMail,
    ChannelEmail,
    ChannelExternalDeflectionLinks,
    ChannelRedirectionWebsite,
    ChannelRedirectionPhoneCall,
    ChannelRedirectionMessage,
    ChannelRedirectionVoiceMail
}
