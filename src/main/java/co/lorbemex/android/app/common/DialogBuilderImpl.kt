/*
 * Turns the fields collected by DialogBuilder into a shown-ready Android Dialog whose content view
 * is the builder's inflated rootView. It does not own the title, description or body view; it
 * writes them into the BaseDialogFragment and asks the fragment to refresh them. The content
 * container is then sized and placed from the builder's width, height and gravity. Because build()
 * only reads those fields, every setter must run before it.
 */
package co.lorbemex.android.app.common

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import co.lorbemex.android.R
import co.lorbemex.android.common.util.DialogUtil
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.util.DesignUtil

class DialogBuilderImpl constructor(fragment: BaseDialogFragment, style: UjetStyle) : DialogBuilder(fragment, style) {

    override fun build(): Dialog {

        val resources = fragment.resources

        val container = rootView.findViewById<ViewGroup>(R.id.custom_view_container)
        // Assigned first because the body-view swap further down goes through fragment.container.
        fragment.container = container

        // Title
        fragment.title = title
        fragment.updateTitle()

        // Description
        fragment.description = message
        // Both description fields are set before updateDescription runs.
        fragment.useDialogTextColor = false
        fragment.updateDescription()

        // Customize dialog content layout
        val contentLayout: LinearLayout = rootView.findViewById(R.id.content_view_container)
        contentLayout.background = DesignUtil.createRoundedRectangleDrawable(
            style.dialogBackgroundColor,
            style.getColor(co.lorbemex.android.ui.R.color.ujet_white),
            0,
            style.buttonRadius)

        // Unless a caller overrode them, these are the defaults from DialogBuilder's constructor:
        // screen width minus the outside margin (e.g. 1080 − 64 = 1016 px), and screen height
        // minus the top margin, or 0 when the fragment had no activity.
        val contentParams = contentLayout.layoutParams as LinearLayout.LayoutParams
        contentParams.width = this.width
        contentParams.height = this.height
        contentParams.gravity = this.gravity

        // If gravity is on the bottom
        if (this.gravity == Gravity.BOTTOM && this.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            contentParams.bottomMargin = resources.getDimension(co.lorbemex.android.ui.R.dimen.ujet_margin).toInt()
        }
        else if (this.gravity == Gravity.TOP && this.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            contentParams.topMargin = resources.getDimension(co.lorbemex.android.ui.R.dimen.ujet_margin).toInt()
        }

        // Header
        if (visibilityFlags > 0) {
            fragment.flags = visibilityFlags
            contentParams.topMargin = resources.getDimension(co.lorbemex.android.ui.R.dimen.ujet_margin).toInt()
            rootView.findViewById<View>(R.id.exit).visibility = View.VISIBLE
        }
        else {
            rootView.findViewById<View>(R.id.exit).visibility = View.GONE
        }

        // If there is custom view, set it to body
        val bodyView = if (layoutResId != 0) LayoutInflater.from(context).inflate(layoutResId, container, false) else customView
        if (bodyView != null) {

            // Remove old custom view
            fragment.bodyView?.let {
                // Drops any body view from an earlier build so views do not pile up in the
                // container.
                fragment.container?.removeView(it)
            }

            // Add custom view
            fragment.bodyView = bodyView
            fragment.container?.addView(bodyView)
        }

        // Create dialog
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(cancelable)
        // Outside touches never cancel, even when cancelable is true; only back can.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(rootView)

        val window = dialog.window

        // If the activity is shown when locked, size the dialog to the display
        val attributes = fragment.activity?.window?.attributes
        // With no activity window, setLayout is skipped and the dialog window keeps its default
        // size.
        if (attributes != null) {
            // `and` binds tighter than `>`, so this tests the masked flag bit. Over the lock
            // screen the window gets the explicit display pixel size rather than MATCH_PARENT.
            if (attributes.flags and WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED > 0) {
                val metrics = DesignUtil.getDisplayMetrics(context)
                window?.setLayout(metrics.widthPixels, metrics.heightPixels)
            }
            else {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        window?.setBackgroundDrawableResource(android.R.drawable.screen_background_dark_transparent)

        DialogUtil.hideFromAccessibility(window)

        return dialog
    }
}
