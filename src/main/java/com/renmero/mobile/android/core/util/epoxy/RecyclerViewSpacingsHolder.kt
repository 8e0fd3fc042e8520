package com.renmero.mobile.android.core.util.epoxy

import javax.inject.Inject

/**
 * Holds the spacings of one controller's list. A new holder is made for each controller, so
 * spacing state is never shared between lists.
 */
class RecyclerViewSpacingsHolder @Inject constructor()
