package com.renmero.mobile.android.core.util.epoxy

import com.airbnb.epoxy.TypedEpoxyController

/**
 * A typed epoxy controller whose models read their spacings from [spacingsHolder].
 */
abstract class TypedEpoxyControllerWithSpacings<T>(
    protected val spacingsHolder: RecyclerViewSpacingsHolder,
) : TypedEpoxyController<T>()
