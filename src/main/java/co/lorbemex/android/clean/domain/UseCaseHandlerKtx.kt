package co.lorbemex.android.clean.domain

import co.lorbemex.android.clean.domain.inappivrcall.usecase.GetInAppIvrCallArgs
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage

/**
 * Runs the use case in the background and passes on only success. Errors are dropped, so onSuccess
 * may never run and the caller gets no signal.
 */
fun UseCaseHandler.execute(uc: UseCase<GetInAppIvrCallArgs.RequestValues,
        GetInAppIvrCallArgs.ResponseValue>,
                           values: GetInAppIvrCallArgs.RequestValues,
                           onSuccess: (response: GetInAppIvrCallArgs.ResponseValue) -> Unit,
                           onError: () -> Unit = ::doNothing) {
    executeInBackgroundWithCallback(
        uc, values,
        object : UseCase.UseCaseCallback<GetInAppIvrCallArgs.ResponseValue> {
            override fun onSuccess(response: GetInAppIvrCallArgs.ResponseValue) {
                onSuccess(response)
            }

            override fun onError() {
                onError()
            }
        })
}

private fun doNothing() {}

/**
 * Same as execute, but runs through executeOnMainThread. Errors are dropped here as well.
 */
fun UseCaseHandler.executeImmediate(uc: UseCase<ChooseLanguage.RequestValues, UseCase.ResponseValue>,
                     values: ChooseLanguage.RequestValues,
                     onSuccess: (response: UseCase.ResponseValue) -> Unit) {
    executeOnMainThread(uc, values,
            object : UseCase.UseCaseCallback<UseCase.ResponseValue> {
                override fun onSuccess(response: UseCase.ResponseValue) {
                    onSuccess(response)
                }

                override fun onError() {
                    doNothingImmediate()
                }
            })
}

private fun doNothingImmediate() {
}
