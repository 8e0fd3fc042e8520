// Stand-in for two calls of a newer Braze SDK that this tree names z3 and s4 (the served 41.1.1 has neither): z3
// stops the SDK for the current user and s4 unregisters the push token, each answering through a callback. The
// served SDK cannot do either, so both answer with a failure and the caller takes its own fallback.
// Not the project's own code.
package com.braze

fun Braze.z3(callback: (Result<Unit>) -> Unit) =
    callback(Result.failure(UnsupportedOperationException("Braze 41.1.1 has no callback stop")))

fun Braze.s4(callback: (Result<Unit>) -> Unit) =
    callback(Result.failure(UnsupportedOperationException("Braze 41.1.1 has no callback push token unregistration")))
