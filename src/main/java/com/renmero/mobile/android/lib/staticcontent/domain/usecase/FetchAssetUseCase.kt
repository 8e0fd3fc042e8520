package com.renmero.mobile.android.lib.staticcontent.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent

/**
 * Suspending fetch of one asset by path. Kotlin form of the Java interface (same JVM signature):
 * its Kotlin callers read Success.data as the content and Failure.error as the cause.
 */
interface FetchAssetUseCase {
    suspend fun execute(path: String): Result<StaticContent, Throwable>
}
