package co.lorbemex.android.libs.logger

enum class LogLevel {
    /**
     * Prints all logs
     */
    FULL,

    /**
     * Prints no log
     */
    NONE
}
