package com.renmero.mobile.android.feature.slot.domain

/**
 * Marks the next region change as one the user made (by booking a slot in another region).
 */
interface SetRegionChangeFromUserUseCase {

    fun execute()
}
