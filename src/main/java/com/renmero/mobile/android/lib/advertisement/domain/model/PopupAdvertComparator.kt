package com.renmero.mobile.android.lib.advertisement.domain.model

/** Tells whether a loaded popup advert is the one already held, so its closed state is kept. */
object PopupAdvertComparator {

    /** True when [current] is the advert [loaded] (the same advert id); false when none is held or none is loaded. */
    fun isSamePopup(current: PopupAdvert?, loaded: PopupAdvert?): Boolean =
        current != null && current.id == loaded?.id
}
