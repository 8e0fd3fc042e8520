/*
 * Hands out Kotlin's shared default Random through a companion accessor.
 */
package com.renmero.mobile.android.core.util

import kotlin.random.Random

abstract class RandomHolder {

    public companion object {

        fun getRandom(): Random = Random.Default
    }
}
