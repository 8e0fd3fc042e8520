/*
 * TimerTask whose run calls endChat on the presenter's chat service interactor.
 */
package co.lorbemex.android.app.chat

import java.util.TimerTask

internal class TypingStoppedTask(private val presenter: ChatPresenter) : TimerTask() {
  override fun run() {
    presenter.chatServiceInteractor.endChat()
  }
}
