package com.renmero.mobile.android.lib.communicationsblock.domain.usecase

import com.renmero.mobile.android.lib.communicationsblock.data.CommunicationsBlockRepository

/** Fetches the communications block again; observers get it when it has loaded. */
class LoadCommunicationsBlockUseCase(
    private val repository: CommunicationsBlockRepository,
) {
    suspend operator fun invoke() = repository.load()
}
