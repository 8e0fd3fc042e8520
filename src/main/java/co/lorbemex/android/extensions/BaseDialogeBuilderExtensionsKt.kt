package co.lorbemex.android.extensions

import android.content.Context
import co.lorbemex.android.app.common.DialogBuilder
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.ui.util.DesignUtil

/**
 * On tablets, sizes the dialog to the screen minus the system bar insets.
 */
fun DialogBuilder.applyScreenSizeToDialog(context: Context?) = apply {
    // Phones keep the builder's current height and width. Returns the builder either way, so calls
    // can be chained.
    if (context != null && Degrees.isTablet(context)) {
        val displayMetrics = DesignUtil.getDisplayMetrics(context)
        val insets = DesignUtil.getSystemBarInsets(context)
        // Usable size is the full display minus the bars, e.g. 1600 px tall with top 50 and bottom
        // 80 gives 1470.
        height = displayMetrics.heightPixels - insets.top - insets.bottom
        width = displayMetrics.widthPixels - insets.left - insets.right
    }
}
