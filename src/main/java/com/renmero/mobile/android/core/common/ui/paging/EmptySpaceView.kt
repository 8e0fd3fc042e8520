package com.renmero.mobile.android.core.common.ui.paging

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** An empty grid cell: fills the rest of a row so the next item starts on a new one. Draws nothing. */
class EmptySpaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
