package com.renmero.mobile.android.lib.search.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.ModelView

/**
 * Empty row of the search results grid: no data of its own. Its model builds it in code (manual
 * size), so it brings its own layout params.
 */
@ModelView(autoLayout = ModelView.Size.MANUAL)
class DummyEmptyView(context: Context) : View(context) {

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
