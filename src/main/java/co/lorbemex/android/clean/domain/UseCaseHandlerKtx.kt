package co.lorbemex.android.clean.domain

/**
 * Runs the use case in the background and passes the result to onSuccess, or the failure to onError
 * (dropped when the caller gives none).
 */
fun <Q : UseCase.RequestValues, P : UseCase.ResponseValue> UseCaseHandler.execute(uc: UseCase<Q,
        P>,
                           values: Q,
                           onSuccess: (response: P) -> Unit,
                           onError: () -> Unit = ::doNothing) {
    executeInBackgroundWithCallback(
        uc, values,
        object : UseCase.UseCaseCallback<P> {
            override fun onSuccess(response: P) {
                onSuccess(response)
            }

            override fun onError() {
                onError()
            }
        })
}

private fun doNothing() {}

/**
 * Same as execute, but runs through executeOnMainThread.
 */
fun <Q : UseCase.RequestValues, P : UseCase.ResponseValue> UseCaseHandler.executeImmediate(uc: UseCase<Q, P>,
                     values: Q,
                     onSuccess: (response: P) -> Unit,
                     onError: () -> Unit = ::doNothingImmediate) {
    executeOnMainThread(uc, values,
            object : UseCase.UseCaseCallback<P> {
                override fun onSuccess(response: P) {
                    onSuccess(response)
                }

                override fun onError() {
                    onError()
                }
            })
}

private fun doNothingImmediate() {
}
