/*
 * Handles the result of looking up the selected menu during a chat resume. On success it loads
 * that menu in the background in the context's language, then uses the chat channel to decide
 * whether to reconnect, show the after-hours or over-capacity state, or set auto-scroll. It works
 * directly on the presenter's internal view, interactor and flags, and it clears resumingChat on
 * either error path.
 */
package co.lorbemex.android.app.chat

import co.lorbemex.android.R
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.menu.usecase.GetMenu
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenuId
import co.lorbemex.android.libs.logger.Logger

private class ChatResumeCallback(private val presenter: ChatPresenter): UseCase.UseCaseCallback<GetSelectedMenuId.ResponseValue> {

  override fun onSuccess(response: GetSelectedMenuId.ResponseValue) {
    presenter.useCaseHandler.executeInBackgroundWithCallback(presenter.getMenu, GetMenu.RequestValues(
      response.menuId,
      presenter.ujetContext.language,
      true), object : UseCase.UseCaseCallback<GetMenu.ResponseValue> {
        override fun onSuccess(response: GetMenu.ResponseValue) {
          val menu = response.menu
          val channel = menu.channels.chatChannel
          // True only when enabledChannels is non-null and not empty.
          val hasEnabledChannels = (menu.enabledChannels?.size ?: 0) > 0

          // Each handled channel state returns early; a null channel, or one with none of these
          // flags set, falls through to auto-scroll.
          if (channel != null) {
            if (channel.isEnabled) {
              if (!presenter.chatServiceInteractor.isConnected) {
                presenter.chatServiceInteractor.retryConnection()
              }
              return
            } else if (channel.isAfterHours) {
              presenter.chatEnded = true
              presenter.view.setOnlineStatus(true, null)
              presenter.view.setTitleRes(R.string.ujet_chat_exit)
              return
            } else if (channel.isOverCapacity) {
              presenter.view.showEmptyState()
              return
            }
          }

          presenter.view.setAutoScroll(hasEnabledChannels)
        }

        override fun onError() {
          presenter.resumingChat = false
          presenter.view.setAutoScroll(false)
        }
      })
  }

  /**
   * A failed menu id lookup shows the offline state and then closes the chat through
   * handleChatClosed(false).
   */
  override fun onError() {
    Logger.error("Can't resume chat: can't get selected menu ID")
    presenter.view.showOfflineState()
    presenter.handleChatClosed(false)
    presenter.resumingChat = false
  }
}
