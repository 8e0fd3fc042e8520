/*
 * Stores the given first name in the user's cache when run as a suspend step.
 */
package app.core

import com.braze.UserProfile
import kotlinx.coroutines.CoroutineScope

internal class FirstNameSetter(val user: UserProfile, val firstName: String) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val editor = user.userCache
    // Holding the cache's monitor keeps this write apart from other blocks synchronized on it.
    synchronized(editor) { editor.putField("first_name", firstName) }
  }
}
