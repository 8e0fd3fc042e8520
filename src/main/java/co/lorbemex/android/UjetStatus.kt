package co.lorbemex.android

/**
 * What the SDK is doing now: nothing, a chat, a voice call or a PSTN (in-app IVR) call.
 */
enum class UjetStatus {
    None,
    InChat,
    InVoiceCall,
    InPstnCall
}
