package co.lorbemex.android.app.common

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import co.lorbemex.android.R
import co.lorbemex.android.commons.util.Preconditions
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.util.DesignUtil

/**
 * Builder class for a dialog
 *
 * Make sure that calling the supplementary methods should be BEFORE calling build()
 */
abstract class DialogBuilder constructor(fragment: BaseDialogFragment, style: UjetStyle) {

    // Use limit of screen margin as width, height as default
    var width: Int = 0
    var height: Int = 0
    var gravity = 0

    val fragment: BaseDialogFragment
    val style: UjetStyle
    val context: Context
    val rootView: ViewGroup
    var cancelable: Boolean = false

    var customView: View? = null
    @LayoutRes
    var layoutResId = 0

    var title: String? = null
    var message: String? = null

    // Flags handed to the fragment; the exit button is shown while any of them is set
    var visibilityFlags = 1

    init {
        this.fragment = Preconditions.checkNotNull(fragment)
        this.style = Preconditions.checkNotNull(style)
        this.rootView = LayoutInflater.from(fragment.context).inflate(R.layout.ujet_base_dialog, null) as ViewGroup
        this.context = rootView.context

        // Use limit of screen margin as width, height as default
        fragment.activity?.let { activity ->
            val screenHeight = DesignUtil.getDisplayMetrics(activity).heightPixels
            // Only set when the fragment is attached to an activity; otherwise height stays 0
            // until a caller assigns it.
            this.height = screenHeight - fragment.resources.getDimension(co.lorbemex.android.ui.R.dimen.ujet_dialog_top_margin).toInt()
        }
        // Default width is the display width minus the outside margin, e.g. 1080 px wide with a 48
        // px margin gives 1032 px.
        this.width = DesignUtil.getDisplayMetrics(context).widthPixels - context.resources.getDimension(co.lorbemex.android.ui.R.dimen.ujet_dialog_outside_margin).toInt()
    }

    // Chained setters of the builder's fields; like setExitVisible, call them BEFORE build().
    @JvmName("withLayout")
    fun setLayout(@LayoutRes layoutResId: Int): DialogBuilder = apply { this.layoutResId = layoutResId }

    fun setLayout(@LayoutRes layoutResId: Int, gravity: Int): DialogBuilder = setLayout(layoutResId).setGravity(gravity)

    @JvmName("withLayoutResId")
    fun setLayoutResId(@LayoutRes layoutResId: Int): DialogBuilder = setLayout(layoutResId)

    @JvmName("withTitle")
    fun setTitle(title: String?): DialogBuilder = apply { this.title = title }

    fun setTitle(@StringRes titleResId: Int): DialogBuilder = setTitle(context.getString(titleResId))

    @JvmName("withMessage")
    fun setMessage(message: String?): DialogBuilder = apply { this.message = message }

    fun setMessage(@StringRes messageResId: Int): DialogBuilder = setMessage(context.getString(messageResId))

    @JvmName("withHeight")
    fun setHeight(height: Int): DialogBuilder = apply { this.height = height }

    @JvmName("withWidth")
    fun setWidth(width: Int): DialogBuilder = apply { this.width = width }

    @JvmName("withGravity")
    fun setGravity(gravity: Int): DialogBuilder = apply { this.gravity = gravity }

    @JvmName("withCustomView")
    fun setCustomView(customView: View?): DialogBuilder = apply { this.customView = customView }

    /**
     * This method must be called BEFORE calling build()
     */
    fun setExitVisible(visible: Boolean): DialogBuilder {
        // Showing sets bit 1 and clears bit 2; hiding clears only bit 1. From 3, showing gives 1
        // and hiding gives 2.
        visibilityFlags = if (visible) {
            (visibilityFlags or 1) and (2.inv())
        } else {
            visibilityFlags and (1.inv())
        }

        return this
    }

    /**
     * Build a dialog from all parameters
     *
     * @return an instance of [Dialog]
     */
    abstract fun build(): Dialog
}
