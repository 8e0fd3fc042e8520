// Stand-in for the Braze SDK's JsonPuttable (not in the served 41.1.1, whose like is IPutIntoJson): a value that
// gives the object to put into JSON.
// Not the project's own code.
package com.braze.models

interface JsonPuttable {
    fun forJsonPut(): Any
}
