/*
 * Writes the given last name under the key "last_name" in the user cache obtained from the
 * UserProfile, holding that cache's monitor during the write.
 */
package app.core

import com.braze.UserProfile
import kotlinx.coroutines.CoroutineScope

private class SetLastNameAction(
    private val brazeInstance: UserProfile,
    private val lastName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userCache = UserProfile.accessUserCache(brazeInstance)
        synchronized(userCache) {
            userCache.putValue("last_name", lastName)
        }
    }
}
