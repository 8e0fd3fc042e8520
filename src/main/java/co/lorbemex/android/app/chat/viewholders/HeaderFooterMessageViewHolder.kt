/*
 * Shows a view supplied by the caller as a header or footer row. setContent empties the root
 * container, sizes the view to full width and wrapped height, updates accessibility on the root,
 * and adds the view.
 */
package co.lorbemex.android.app.chat.viewholders

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.ui.R

internal class HeaderFooterMessageViewHolder(
    interactor: ChatAdapterInteractor,
    parent: ViewGroup,
    activity: FragmentActivity,
) : BaseChatMessageViewHolder(
    interactor,
    inflate(activity, parent, R.layout.header_footer_message_view_holder)
) {

    fun setContent(view: View) {
        val rootView = itemView.findViewById<RelativeLayout>(R.id.root_view)
        // Clearing the container first leaves a reused holder with only the new view. The view
        // passed in must have no parent, or Android's addView throws IllegalStateException.
        rootView.removeAllViews()
        val layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        view.setPaddingRelative(view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom)
        view.layoutParams = layoutParams
        AccessibilityUtil.updateAccessibilityAction(rootView, true, null)
        rootView.addView(view)
    }
}
