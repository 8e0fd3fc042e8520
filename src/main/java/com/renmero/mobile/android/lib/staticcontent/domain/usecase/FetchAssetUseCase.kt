package com.renmero.mobile.android.lib.staticcontent.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent

/**
 * Suspending fetch of one asset by path: the static content page, or the failure. Callers use
 * both execute(path) and the invoke form.
 */
interface FetchAssetUseCase {
    suspend fun execute(path: String): Result<StaticContent, Throwable>

    suspend operator fun invoke(path: String): Result<StaticContent, Throwable> = execute(path)
}
