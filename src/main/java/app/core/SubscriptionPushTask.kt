package app.core

import com.braze.UserController
import com.braze.enums.NotificationSubscriptionType
import kotlinx.coroutines.CoroutineScope

/**
 * Writes the push subscription state to the user cache while holding the cache's lock.
 */
internal class SubscriptionPushTask(
    val sdk: UserController,
    val subscriptionType: NotificationSubscriptionType?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userCache = sdk.userCache
        // Locking on the cache instance keeps this write apart from other code that synchronizes
        // on the same object.
        synchronized(userCache) {
            userCache.setAttribute("push_subscribe", subscriptionType?.forJsonPut())
        }
    }
}
