// Stand-in for the Braze SDK's UserController (not in the served 41.1.1): its user cache.
// Not the project's own code.
package com.braze

open class UserController {
    val userCache = UserProfile.UserCache()
}
