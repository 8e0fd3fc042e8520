// Stand-in for the Braze SDK's UserProfile (not in the served 41.1.1): its user cache, the attributes held in memory.
// Not the project's own code.
package com.braze

open class UserProfile {
    val userCache = UserCache()

    class UserCache {
        private val values = LinkedHashMap<String, Any?>()

        fun putField(key: String, value: Any?) {
            values[key] = value
        }

        fun putValue(key: String, value: Any?) {
            values[key] = value
        }

        fun setAttribute(key: String, value: Any?) {
            values[key] = value
        }
    }

    companion object {
        fun accessUserCache(profile: UserProfile): UserCache = profile.userCache
    }
}
