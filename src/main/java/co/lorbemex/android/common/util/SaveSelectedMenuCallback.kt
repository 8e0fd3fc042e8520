/*
 * Links the save-selected-menu use case to the menu repository through a stored Context, and looks
 * the repository up only when an error arrives.
 */
package co.lorbemex.android.common.util

import android.content.Context
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.menu.usecase.SaveSelectedMenu
import co.lorbemex.android.internal.Injection

/**
 * Success : nothing to do.
 * Error : marks the menu repository as dirty.
 */
class SaveSelectedMenuCallback(private val context: Context) :
    UseCase.UseCaseCallback<SaveSelectedMenu.ResponseValue> {

    override fun onSuccess(response: SaveSelectedMenu.ResponseValue) {
    }

    override fun onError() {
        // The flag is set on whatever repository Injection returns at the moment of the error, not
        // on one captured when the callback was built.
        Injection.provideMenuRepository(context).needsRemoteRefresh = true
    }
}
