/*
 * Nests an IllegalArgumentException subclass that exposes its given exception as the cause.
 */
package com.renmero.mobile.android.feature.order.domain.exception

internal sealed class ProcessOrderError {
    class UserConfirmationRequiredForProcessingOrderException(
        override val cause: Exception,
    ) : IllegalArgumentException()
}
