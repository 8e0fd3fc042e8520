package co.lorbemex.android.modulemanager.common

/**
 * An installed optional module, known by its name (for example "twilio_call").
 */
interface UjetModule {
    val moduleName: String
}
