package co.lorbemex.android.common.util

import android.content.Context
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.internal.Injection

internal object ApiRequestUtil {
    /**
     * Resolved once, the first time this object is touched, and then reused for every request.
     */
    private val useCaseHandler: UseCaseHandler = Injection.provideUseCaseHandler()

    @JvmStatic
    fun getForceUpdatedRootMenus(
        context: Context,
        onSuccess: (GetMenus.ResponseValue?) -> Unit,
        onError: () -> Unit
    ) {
        // The company hash read from the injected context selects which company's menus are
        // fetched.
        val companyHash = Injection.provideUjetContext(context).companyHash
        val requestValues =
            GetMenus.RequestValues(true, companyHash, false)
        // Runs off the calling thread, and the outcome reaches the caller only through the two
        // lambdas.
        useCaseHandler.executeInBackgroundWithCallback(
            GetMenus(Injection.provideMenuRepository(context), Injection.provideLanguageChooser(context)),
            requestValues,
            ForceUpdatedRootMenusCallback(onSuccess, onError)
        )
    }
}
