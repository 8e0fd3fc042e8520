// Stand-in for the Twilio Conversations SDK's TwilioException (com.twilio:conversations-android is not served): an
// exception carrying an ErrorInfo, made from any failure with toTwilioException, and the SDK's getLogger().
// Not the project's own code.
package com.twilio.util

class TwilioException(val errorInfo: ErrorInfo, cause: Throwable? = null) : Exception(errorInfo.message, cause)

fun Throwable.toTwilioException(reason: ErrorReason): TwilioException =
    this as? TwilioException ?: TwilioException(ErrorInfo(reason.value, message ?: reason.name), this)

fun Any.getLogger(): TwilioLogger = TwilioLogger.getLogger(javaClass.simpleName)
