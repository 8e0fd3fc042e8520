/*
 * Stores whether the company has email enhancement enabled; loadDeflectionOptions reads this flag
 * to choose between the enhanced email screen and a plain email deflection.
 */
package co.lorbemex.android.app.call.incall

import co.lorbemex.android.clean.domain.EmptyUseCaseCallback
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.libs.logger.Logger

class EmailEnhancementCallback(
    private val presenter: InCallPresenter
) : EmptyUseCaseCallback<GetCompany.ResponseValue>() {
    override fun onSuccess(response: GetCompany.ResponseValue) {
        // A null flag counts as disabled.
        val enabled = response.company.isEmailEnhancementEnabled == true
        presenter.emailEnhancementEnabled = enabled
    }

    override fun onError() {
        Logger.warning("Couldn't get email enchantment feature availability")
    }
}
