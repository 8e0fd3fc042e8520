package co.lorbemex.android

import androidx.annotation.Keep

/**
 * Define ujet session response message
 */
@Keep
enum class UjetErrorCode(val errorCode: Int, val message: String) {
    /**
     * Codes must stay unique, since lookups return the first entry with a matching code.
     */
    NETWORK_ERROR(1, "Network is not available."),
    AUTHENTICATION_ERROR(100, "Authentication failed."),
    AUTHENTICATION_JWT_ERROR(101, "Authentication failed by JWT."),
    VOIP_CONNECTION_ERROR(1000, "Couldn't establish the connection of VoIP."),
    VOIP_LIBRARY_NOT_FOUND(1001, "Couldn't find VoIP library. Make sure that a UJET VoIP provider module is integrated."),
    CHAT_LIBRARY_NOT_FOUND(1100, "Couldn't find Chat library. Make sure that a UJET chat provider module is integrated.");

    companion object {

        @JvmStatic
        fun getErrorString(errorCode: Int): String {
            return UjetErrorCode.messageOf(errorCode)
        }

        /**
         * Returns true when the given code exists in UJET error codes.
         *
         * @param errorCode UJET error code
         * @return true when the given code exists in UJET error codes.
         */
        @JvmStatic
        fun hasErrorCode(errorCode: Int): Boolean {
            // values() returns a new array on each call, and every check scans all entries.
            val entries = UjetErrorCode.values()

            return entries.any { it.errorCode == errorCode }
        }

        /**
         * Returns a message of the error code.
         *
         * @param errorCode UJET error code.
         * @return Returns a message of the error code or if it hasn't found the error code message then return "Unknown error code: " followed by the code.
         */
        private fun messageOf(errorCode: Int): String {
            val entries = UjetErrorCode.values()

            // An unknown code never throws; 42 gives "Unknown error code: 42".
            return entries.firstOrNull { it.errorCode == errorCode }?.message ?: "Unknown error code: $errorCode"
        }
    }
}
