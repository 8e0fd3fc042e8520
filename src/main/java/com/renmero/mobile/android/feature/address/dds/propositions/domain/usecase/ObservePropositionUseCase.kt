/*
 * Gives two views of the repository's proposition stream. One is the active proposition with
 * consecutive repeats dropped. The other carries only switches from one non-null proposition to
 * another. Each collection starts its own repository.observePropositions collection.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.lib.address.dds.propositions.domain.PropositionsRepository
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData.PropositionData
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionChangesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ObservePropositionUseCase @Inject constructor(private val repository: PropositionsRepository) : PropositionChangesUseCase {

    /**
     * Emits null when the repository has no data or no active proposition. Equal consecutive
     * values, compared with equals, collapse into one.
     */
    override operator fun invoke(): Flow<PropositionData?> =
        repository.observePropositions().map { it?.activeProposition }.distinctUntilChanged()

    // Emits only when a non-null proposition replaces a different, previously seen one.
    override fun observeChanges(): Flow<PropositionData> = flow {
        var previousValue: PropositionData? = null
        repository.observePropositions().collect {
            val currentValue = it?.activeProposition
            // Null values are skipped and leave previousValue as it was. So the sequence A, null,
            // A emits nothing, while A, null, B emits B.
            if (currentValue != null) {
                val wasSome = previousValue != null
                val changed = previousValue != currentValue
                previousValue = currentValue

                // The first non-null value only primes previousValue. For example, A, A, B emits
                // just B.
                if (wasSome && changed) {
                    emit(currentValue)
                }
            }
        }
    }
}
