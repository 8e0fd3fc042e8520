/*
 * Publishes an InAppMessageEvent wrapping h0()'s payload through X()'s eventPublisher, but only
 * when q.U's flag is set and X() is non-null.
 */
package app.core

import com.braze.models.inappmessage.q

internal class InAppMessageCheckBlock(private val inAppMessage: q) {
    operator fun invoke() {
        if (q.U(inAppMessage).get()) {
            val visibility = inAppMessage.X()
            if (visibility != null) {
                // A non-null X() that is not a MessagingManager makes the cast throw.
                val messageEventPayload =
                    MessageEventPayload(inAppMessage.h0())
                (visibility as MessagingManager).eventPublisher.publish(
                    InAppMessageEvent(((messageEventPayload))),
                    InAppMessageEvent::class.java,
                )
            }
        }
    }
}
