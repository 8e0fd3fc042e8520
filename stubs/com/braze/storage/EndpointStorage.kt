// Stand-in for the Braze SDK's EndpointStorage (not in the served 41.1.1): BaseStorage's store.
// Not the project's own code.
package com.braze.storage

open class EndpointStorage : BaseStorage()
