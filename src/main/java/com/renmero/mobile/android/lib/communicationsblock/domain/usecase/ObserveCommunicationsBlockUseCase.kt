/*
 * Hands callers the repository's stream unchanged. The stream starts with an empty result and
 * drops repeats, so a subscriber gets the current block at once and then only real changes.
 */
package com.renmero.mobile.android.lib.communicationsblock.domain.usecase

import com.renmero.mobile.android.lib.communicationsblock.data.CommunicationsBlockRepository
import com.renmero.mobile.android.lib.communicationsblock.domain.model.CommunicationsBlockResult
import io.reactivex.Observable

/** The current communications block and each change of it. */
class ObserveCommunicationsBlockUseCase(
    private val repository: CommunicationsBlockRepository,
) {
    fun observe(): Observable<CommunicationsBlockResult> = repository.observe()
}
