// Stand-in for the Braze SDK's SerializationUtils (not in the served 41.1.1): the project's classes only use it as
// the receiver of SdkLogger.log.
// Not the project's own code.
package com.braze.support

object SerializationUtils
