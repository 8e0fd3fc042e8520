// Stand-in for the Braze SDK's UserStorage (not in the served 41.1.1): BaseStorage's store for one user and API key.
// Not the project's own code.
package com.braze.storage

import android.content.Context

open class UserStorage(context: Context, userId: String, apiKey: String) : BaseStorage()
