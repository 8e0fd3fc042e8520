package co.lorbemex.android.libs.logger

/**
 * The printer's settings: b is the log level, FULL unless set; a() reads it.
 */
class Settings {
    @JvmField
    var b: LogLevel = LogLevel.FULL

    fun a(): LogLevel = b
}
