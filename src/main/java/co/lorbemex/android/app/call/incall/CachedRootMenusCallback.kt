/*
 * Records on the in-call presenter whether a leaf menu is available, using the root menus returned
 * by GetMenus.
 */
package co.lorbemex.android.app.call.incall

import co.lorbemex.android.clean.domain.EmptyUseCaseCallback
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.libs.logger.Logger

class CachedRootMenusCallback(
    private val presenter: InCallPresenter
) : EmptyUseCaseCallback<GetMenus.ResponseValue>() {
    override fun onSuccess(response: GetMenus.ResponseValue) {
        val menus = response.menus
        // True only for a non-empty cached response whose first menu is a leaf; a fresh or empty
        // response gives false.
        val isLeafOnly = when {
            response.fromCache && menus.isNotEmpty() -> menus[0].isLeafMenu
            else -> false
        }

        presenter.leafMenuAvailable = isLeafOnly
    }

    override fun onError() {
        Logger.warning("Couldn't get cached root menu data")
    }
}
