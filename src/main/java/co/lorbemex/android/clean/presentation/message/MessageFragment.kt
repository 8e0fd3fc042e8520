/*
 * Shows a title and a message taken from the fragment arguments, styles the view, and chooses one
 * of three ways to render the message text. The screen also gets an exit menu that closes the host
 * activity. A missing or empty title falls back to the default title. Menu callbacks are sent to
 * companion helpers: one announces the item title, and the other finishes the activity for the
 * exit item.
 */
package co.lorbemex.android.clean.presentation.message

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import co.lorbemex.android.R
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.common.util.CustomizableLinkUtil
import co.lorbemex.android.common.util.TextViewUtil
import co.lorbemex.android.extensions.registerNavigationBarMenu
import co.lorbemex.android.ui.style.UjetViewStyler

class MessageFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without an attached activity, nothing is inflated and no view is returned. The captured
        // activity is needed later for link parsing and for the exit action.
        val activity = activity ?: return null

        val view = inflater.inflate(R.layout.ujet_fragment_message, container, false)
        val textMessage = view.findViewById<TextView>(R.id.message)

        UjetViewStyler.styleFragmentBackground(ujetStyle, view)
        UjetViewStyler.stylePrimaryText(ujetStyle, textMessage)

        val title = arguments?.getString(ARGUMENT_TITLE)
        // An empty title string counts as missing, so the default title is used.
        if (title.isNullOrEmpty()) {
            setDefaultTitle()
        } else {
            setActionBarTitle(title)
        }

        getString(R.string.ujet_menu_disabled)

        val message = arguments?.getString(ARGUMENT_MESSAGE)
        // A null or empty message leaves the layout's own text in place.
        if (!message.isNullOrEmpty()) {
            // Custom link tags are checked first, so a message with both tags and bare URLs goes
            // through tag parsing only. The clickable flag and LinkMovementMethod let the parsed
            // link spans respond to taps.
            if (CustomizableLinkUtil.containsCustomizableLinkTag(message)) {
                textMessage.text = CustomizableLinkUtil.parseCustomizableLinks(
                    message,
                    activity,
                    ANALYTICS_EULA
                )
                textMessage.isClickable = true
                textMessage.movementMethod = LinkMovementMethod.getInstance()
            } else if (Patterns.WEB_URL.matcher(message).find()) {
                TextViewUtil.linkifyText(textMessage, message, ANALYTICS_EULA)
            } else {
                textMessage.text = message
            }
        }

        registerNavigationBarMenu(R.menu.ujet_menu_exit, { menuItem ->
            handleMenuItemTitle(this, menuItem)
        }, { id ->
            onExitMenuItem(activity, id)
        })

        return view
    }

    companion object {
        private const val ARGUMENT_TITLE = "title"
        private const val ARGUMENT_MESSAGE = "message"
        private const val ANALYTICS_EULA = "manual_redirection"

        private fun handleMenuItemTitle(
            fragment: MessageFragment,
            item: MenuItem
        ) {
            val titlePhrase = item.title.toString()
            fragment.announceTitleLater(titlePhrase)
        }

        private fun onExitMenuItem(
            activity: FragmentActivity,
            id: Int
        ): Boolean {
            // Returning false for any other id leaves that item unhandled here.
            return if (id == R.id.ujet_menu_item_exit) {
                activity.finish()
                true
            } else {
                false
            }
        }
    }

}
