package com.renmero.mobile.android.lib.communicationsblock.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.lib.communicationsblock.data.datasource.network.CommunicationsBlockDataSource
import com.renmero.mobile.android.lib.communicationsblock.domain.model.CommunicationsBlockResult
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Holds the last loaded communications block for every screen that observes it. Until a load
 * succeeds there is no block; a failed load keeps the block held before.
 */
class CommunicationsBlockRepository(
    private val appSchedulers: AppSchedulers,
    private val dataSource: CommunicationsBlockDataSource,
) {
    private val block = BehaviorSubject.createDefault(CommunicationsBlockResult(null))

    fun observe(): Observable<CommunicationsBlockResult> =
        block.hide().distinctUntilChanged().subscribeOn(appSchedulers.io())

    suspend fun load() {
        when (val result = dataSource.fetchCommunicationsBlock()) {
            is Result.Success -> block.onNext(CommunicationsBlockResult(result.data))
            is Result.Failure -> Timber.e(result.error)
        }
    }
}
