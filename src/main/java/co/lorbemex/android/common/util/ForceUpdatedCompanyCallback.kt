/*
 * Connects two lambdas to the use case callback interface for GetCompany: a success hands the
 * response to one lambda, and a failure calls the other with no details.
 */
package co.lorbemex.android.common.util

import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.company.usecase.GetCompany

class ForceUpdatedCompanyCallback(private val onSuccessCallback: (GetCompany.ResponseValue) -> Unit,
                                  private val onErrorCallback: () -> Unit) :
    UseCase.UseCaseCallback<GetCompany.ResponseValue> {
    override fun onSuccess(response: GetCompany.ResponseValue) {
        onSuccessCallback(response)
    }

    override fun onError() {
        onErrorCallback()
    }
}
