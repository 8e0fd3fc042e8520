package com.renmero.mobile.android.util

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder

/** The Epoxy holders of the views this recycler view shows now, in their order on screen. */
fun RecyclerView.boundHolders(): List<Any> =
    (0 until childCount).mapNotNull { (getChildViewHolder(getChildAt(it)) as? EpoxyViewHolder)?.holder }
