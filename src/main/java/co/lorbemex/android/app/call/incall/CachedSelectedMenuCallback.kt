/*
 * Handles the cached selected menu for the in-call screen by marking the menu as loaded, working
 * out whether it offers a single channel, and switching the view's loading state.
 */
package co.lorbemex.android.app.call.incall

import co.lorbemex.android.clean.domain.EmptyUseCaseCallback
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenu
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.libs.logger.Logger

class CachedSelectedMenuCallback(
    private val presenter: InCallPresenter
) : EmptyUseCaseCallback<GetSelectedMenu.ResponseValue>() {
    override fun onSuccess(response: GetSelectedMenu.ResponseValue) {
        presenter.selectedMenuLoaded = true
        val menu = response.menu
        // True only with exactly one available channel and single-channel display turned off; e.g.
        // one channel with the flag off gives true, two channels give false.
        presenter.singleChannelMenu = if (menu != null) {
            !(menu.channels.getAvailableChannels(null).size != 1 || Configuration.getInstance().isShowSingleChannelEnabled)
        } else {
            false
        }

        if (presenter.view.isActive) {
            presenter.view.setLoading(false)
            presenter.view.setMenuLoaded(true)
        }
    }

    override fun onError() {
        Logger.warning("Couldn't get cached selected menu data")

        // On failure the view stays loading with no menu, and selectedMenuLoaded is left
        // unchanged.
        if (presenter.view.isActive) {
            presenter.view.setLoading(true)
            presenter.view.setMenuLoaded(false)
        }
    }
}
