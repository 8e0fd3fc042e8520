// Stand-in for the Braze SDK's UserController (not in the served 41.1.1): its user cache.
package com.braze

open class UserController {
    val userCache = UserProfile.UserCache()
}
