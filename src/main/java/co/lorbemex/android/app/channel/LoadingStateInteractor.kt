package co.lorbemex.android.app.channel

import co.lorbemex.android.clean.domain.menu.usecase.GetMenus

/**
 * Hands the loaded menus on to the loading-state screen that waits for them.
 */
interface LoadingStateInteractor {
    fun onMenusLoaded(responseValue: GetMenus.ResponseValue)
}
