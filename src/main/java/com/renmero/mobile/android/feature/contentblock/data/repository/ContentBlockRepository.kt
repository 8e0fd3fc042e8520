/*
 * Loads one content block over the network on the IO scope and publishes it through a state flow
 * that starts at null. Each reload cancels the previous load job, so only the latest request
 * writes to the flow. On success it emits the fetched value, which may be null, and clears the
 * flag read by isEnabled. On failure it emits null and sets that flag, which callers use to decide
 * whether a retry is due.
 */
package com.renmero.mobile.android.feature.contentblock.data.repository

import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.contentblock.data.datasource.network.ContentBlockNetworkDataSource
import com.renmero.mobile.android.lib.contentblock.domain.IContentBlockRepository
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
internal class ContentBlockRepository @Inject constructor(
    private val dataSource: ContentBlockNetworkDataSource,
    private val dispatcherProvider: AppCoroutinesScope
) : IContentBlockRepository, com.renmero.mobile.android.lib.contentblock.domain.ContentBlockRepository {

    private val contentBlockFlow = MutableStateFlow<ContentBlock?>(null)
    // True after the last load failed
    private var enabled = false
    private var job: Job? = null
    override fun isEnabled() = enabled

    override fun reload() {
        // Cancelling first keeps a slower, earlier fetch from overwriting the result of a newer
        // one.
        job?.cancel()
        job = dispatcherProvider.io.launch {
            val result: Result<ContentBlock?> = try {
                Result.success(ResultUtils.unwrap(dataSource.fetchContentBlock()))
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                Result.failure(t)
            }
            result.onSuccess { contentBlock ->
                Timber.d("Loading content block")
                // emit on a MutableStateFlow does not suspend, and observers receive nothing new
                // when the value is equal to the current one.
                contentBlockFlow.emit(contentBlock)
                setEnabled(false)
            }.onFailure { t ->
                contentBlockFlow.emit(null)
                Timber.d(t, "Error loading content block")
                setEnabled(true)
            }
        }
    }

    override fun observeState(): Flow<ContentBlock?> = contentBlockFlow

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
