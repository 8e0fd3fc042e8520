// Stand-in for the Braze SDK's CacheStorage (not in the served 41.1.1): BaseStorage's store.
// Not the project's own code.
package com.braze.storage

open class CacheStorage : BaseStorage()
