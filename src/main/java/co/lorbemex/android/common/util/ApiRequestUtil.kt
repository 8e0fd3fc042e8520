/*
 * Gives static entry points to use cases. Each method builds a use case from injected
 * repositories, pairs it with request values and hands both to one shared UseCaseHandler. Callback
 * objects then pass results on to the caller's lambdas. Menu and company fetches run in the
 * background; saving the selected menu runs on the main thread.
 */
package co.lorbemex.android.common.util

import android.content.Context
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.menu.usecase.SaveSelectedMenu
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.internal.Injection

internal object ApiRequestUtil {
    /**
     * Created when the object is first used, and shared by every call here and by callers of
     * getUseCaseHandler.
     */
    private val useCaseHandler: UseCaseHandler = Injection.provideUseCaseHandler()

    @JvmStatic
    fun getForceUpdatedRootMenus(
        context: Context,
        onSuccess: (GetMenus.ResponseValue) -> Unit,
        onError: () -> Unit
    ) {
        // The company key from the injected context is sent as the company hash for the menu
        // request.
        val companyHash = Injection.provideUjetContext(context).companyKey
        val requestValues =
            GetMenus.RequestValues(true, companyHash, false)
        // The menu use case gets both the menu repository and the language chooser, so its result
        // can depend on the chosen language.
        useCaseHandler.executeInBackgroundWithCallback(
            GetMenus(Injection.provideMenuRepository(context), Injection.provideLanguageChooser(context)),
            requestValues,
            ForceUpdatedRootMenusCallback(onSuccess, onError)
        )
    }

    @JvmStatic
    fun getUseCaseHandler(): UseCaseHandler = useCaseHandler

    /**
     * Fetches the company bypassing the cache; the outcome reaches the caller through the lambdas.
     */
    @JvmStatic
    fun getCompanyForceUpdated(
        context: Context,
        onSuccess: (GetCompany.ResponseValue) -> Unit,
        onError: () -> Unit
    ) {
        useCaseHandler.executeInBackgroundWithCallback(
            GetCompany(Injection.provideCompanyRepository(context)),
            GetCompany.RequestValues(true),
            ForceUpdatedCompanyCallback(onSuccess, onError)
        )
    }

    /**
     * getMenus is only another name for the forced root-menu fetch, with the same request values
     * and callbacks.
     */
    @JvmStatic
    fun getMenus(context: Context, onSuccess: (GetMenus.ResponseValue) -> Unit, onError: () -> Unit) =
        getForceUpdatedRootMenus(context, onSuccess, onError)

    /**
     * Saves the menu as the selected one, under the context's menu key.
     */
    @JvmStatic
    fun saveSelectedMenu(context: Context, menuId: Int) {
        // A failed save reaches SaveSelectedMenuCallback, which marks the menu repository as
        // needing a remote refresh; success does nothing.
        useCaseHandler.executeOnMainThread(
            SaveSelectedMenu(Injection.provideMenuRepository(context)),
            SaveSelectedMenu.RequestValues(menuId, Injection.provideUjetContext(context).menuKey),
            SaveSelectedMenuCallback(context)
        )
    }

    /**
     * Runs with no callback, so the caller gets no result or error from this call.
     */
    @JvmStatic
    fun <T : UseCase.RequestValues> executeInBackground(useCase: UseCase<T, *>, requestValues: T) {
        useCaseHandler.executeInBackground(useCase, requestValues)
    }
}
