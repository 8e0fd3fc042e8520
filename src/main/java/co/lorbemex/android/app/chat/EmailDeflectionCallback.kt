/*
 * Receives the company lookup for a deflect-to-email button. Based on the company's deflection
 * setting, it chooses between a notification and an email dialog, and it supplies the button's
 * deflection type, escalation id or menu path.
 */
package co.lorbemex.android.app.chat

import co.lorbemex.android.R
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.commons.domain.chat.message.DeflectToEmailButton

private class EmailDeflectionCallback(
  private val presenter: ChatPresenter,
  private val button: DeflectToEmailButton
) : UseCase.UseCaseCallback<GetCompany.ResponseValue> {

  override fun onSuccess(response: GetCompany.ResponseValue) {
    val isEnabled = response.company.isDeflectionToEmailEnabled
    val address = response.company.deflectionEmail

    // Disabled deflection shows a notification. Otherwise the dialog receives the company's
    // deflection address, and the chat's active state is checked.
    if (!isEnabled) {
      presenter.view.showNotification(button.deflectionType, button.escalationId)
    } else {
      presenter.view.showDialog(address, button.menuPath, button.deflectionType)
      presenter.chatServiceInteractor.isChatActive()
    }
  }

  /**
   * A failed company lookup passes the error-request string resource to the view's
   * setStatusBarColor.
   */
  override fun onError() {
    presenter.view.setStatusBarColor(R.string.ujet_error_request)
  }
}
