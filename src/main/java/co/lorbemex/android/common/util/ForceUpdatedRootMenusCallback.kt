/*
 * Connects two lambdas to the use case callback interface for GetMenus: a success hands the
 * response to one lambda, and a failure calls the other with no details.
 */
package co.lorbemex.android.common.util

import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus

class ForceUpdatedRootMenusCallback(private val onSuccessCallback: (GetMenus.ResponseValue) -> Unit,
                                    private val onErrorCallback: () -> Unit) :
    UseCase.UseCaseCallback<GetMenus.ResponseValue> {
    override fun onSuccess(response: GetMenus.ResponseValue) {
        onSuccessCallback(response)
    }

    override fun onError() {
        onErrorCallback()
    }
}
