/*
 * Shows a non-cancelable dialog that offers other contact channels (email, scheduled call, phone,
 * voicemail) plus a stay-on-hold button, and reports the user's choice as a fragment result.
 * onCreate builds a CallDeflectionPresenter from the arguments. onCreateDialog binds every channel
 * row hidden and stores its holder in channelViews under the row's view id. onResume asks the
 * presenter to load channels, and the presenter reveals rows through showChannel using those same
 * ids. A row click or stay on hold clears the rows and calls sendResult, which posts a Bundle
 * under ARG_REQUEST_KEY and dismisses the dialog.
 */
package co.lorbemex.android.app.call.deflection

import android.app.Activity
import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.data.model.CallDeflection
import co.lorbemex.android.data.model.CallDeflectionType
import co.lorbemex.android.extensions.applyScreenSizeToDialog
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.ui.R
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil

/**
 * Call deflection dialog fragment. Contains multiple methods to contact customer support.
 * Must provide arguments:
 *
 * - [ARG_MENU_ID]
 * - [ARG_DEFLECTIONS]
 */
internal class CallDeflectionDialogFragment : BaseDialogFragment(),
    CallDeflectionContract.View {

    /**
     * Stays null when onCreate finds no activity or no arguments; every click handler then returns
     * early and sends nothing.
     */
    private var presenter: CallDeflectionPresenter? = null

    /**
     * Maps each row's layout view id to its holder; showChannel looks rows up by the same id, so
     * an id with no bound row is ignored. The map is filled in onCreateDialog and emptied in
     * onDestroyView.
     */
    private val channelViews = SparseArray<ChannelItemViewHolder?>()

    /**
     * Takes the stay-on-hold path, so the keep_waiting event is logged and a NONE result is sent;
     * with no presenter it does nothing.
     */
    override fun dismissDialog() {
        onKeepWaitingClicked()
    }

    /**
     * Starts the row hidden so that only rows the presenter later shows appear, then styles its
     * background, icon and text and stores a holder for showChannel.
     */
    private fun bindChannelItem(dialog: Dialog, id: Int, @DrawableRes iconRes: Int) {
        val activity: Activity? = activity
        // Returning here stores no holder, so showChannel and clearChannels later skip this row
        // entirely.
        if (activity == null || !isAdded) return
        val channelView = dialog.findViewById<RelativeLayout>(id)
        channelView.visibility = View.GONE

        // Apply background for each channel button
        val bgColor = ujetStyle.primaryBackgroundColor
        val strokeColor = ujetStyle.colorPrimary
        val strokeWidth = resources.getDimensionPixelSize(R.dimen.ujet_channel_button_stroke)
        // The dp value is converted to pixels and truncated to a whole number before use, so 10.7
        // px becomes 10.0.
        val radius: Float = DesignUtil.dpToPx(
            activity, ujetStyle.buttonRadius.toFloat()
        ).toInt().toFloat()
        val enableDrawable = DesignUtil
            .createRoundedRectangleDrawable(bgColor, strokeColor, strokeWidth, radius)
        // This second drawable is filled with the stroke colour, so its fill matches its border.
        val disableDrawable = DesignUtil
            .createRoundedRectangleDrawable(strokeColor, strokeColor, strokeWidth, radius)
        val drawable = DesignUtil.getStateListDrawable(enableDrawable, disableDrawable)
        channelView.background = drawable

        val context = context ?: return

        // Apply icon for channel
        val icon = ContextCompat.getDrawable(context, iconRes)
        val iconView = channelView.findViewById<ImageView>(co.lorbemex.android.R.id.channel_icon)
        var iconDrawable: Drawable? = null
        if (icon != null && this.activity != null && isAdded) {
            // Two drawables are made from the icon's constant state: one is kept as is and the
            // other is given a white SRC_ATOP filter.
            val enableIcon = icon.constantState?.newDrawable()
            val disableIcon = icon.constantState?.newDrawable()
            disableIcon?.colorFilter = PorterDuffColorFilter(
                DesignUtil.getColor(activity, R.color.ujet_white),
                PorterDuff.Mode.SRC_ATOP
            )
            val stateIcon = StateListDrawable()
            // A StateListDrawable uses the first state that matches in the order added, so pressed
            // and focused show the white icon before state_enabled can match.
            stateIcon.addState(intArrayOf(android.R.attr.state_pressed), disableIcon)
            stateIcon.addState(intArrayOf(android.R.attr.state_focused), disableIcon)
            stateIcon.addState(intArrayOf(android.R.attr.state_enabled), enableIcon)
            iconDrawable = stateIcon
        }
        // When the icon can't be loaded, iconDrawable is still null and the image is cleared.
        iconView.setImageDrawable(iconDrawable)

        // Keep strong reference to the view holder.
        val viewHolder = ChannelItemViewHolder()
        viewHolder.container = channelView
        viewHolder.name = channelView.findViewById(co.lorbemex.android.R.id.channel_name)
        viewHolder.name?.run {
            // The name colours pair colorPrimary with white, which matches the white icon used for
            // pressed and focused states.
            setTextColor(
                DesignUtil.getColorStateList(
                    ujetStyle.colorPrimary, DesignUtil.getColor(activity.applicationContext, R.color.ujet_white)
                )
            )
        }
        viewHolder.description = channelView.findViewById(co.lorbemex.android.R.id.channel_description)
        viewHolder.description?.run {
            setTextColor(
                DesignUtil.getColorStateList(
                    ujetStyle.textTertiaryColor, DesignUtil.getColor(activity.applicationContext, R.color.ujet_white)
                )
            )
        }
        // Binding the same id again replaces the earlier holder.
        channelViews.put(id, viewHolder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = this.activity?.applicationContext ?: return
        arguments?.let {
            // The fallback Int.MIN_VALUE differs from DEFAULT_MENU_ID (0), so a missing menu id
            // does not make the presenter clear rows first.
            val id = it.getInt(ARG_MENU_ID, Int.MIN_VALUE)
            // May be null, and then loadChannels shows no rows and only stay on hold is usable.
            val callDeflection = it.getParcelable<CallDeflection>(ARG_DEFLECTIONS)
            presenter = CallDeflectionPresenter(context, id, callDeflection, this)
        } ?: run {
            Logger.warning("CallDeflectionDialogFragment must have an argument")
            dismiss() // Dismiss the dialog because we can't do anything without arguments.
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The exit button is hidden and cancelable is false, so the row and stay-on-hold clicks
        // are the paths here that lead to sendResult.
        val builder = DialogBuilderImpl(this, ujetStyle)
        builder.layoutResId = co.lorbemex.android.R.layout.ujet_dialog_call_deflection
        builder.title =
            builder.context.resources.getString(co.lorbemex.android.R.string.ujet_call_delay_deflection_title)
        builder.gravity = Gravity.CENTER
        val builder1 = builder.setExitVisible(false)
        builder1.cancelable = false
        val dialog = builder1.applyScreenSizeToDialog(context).build()
        val description =
            dialog.findViewById<TextView>(co.lorbemex.android.R.id.description)
        UjetViewStyler.overrideTypeface(ujetStyle, description)
        UjetViewStyler.styleSecondaryText(ujetStyle, description)
        // Each bound row starts hidden; its ids are the same R.id values the presenter passes to
        // showChannel.
        bindChannelItem(dialog, co.lorbemex.android.R.id.channel_email, co.lorbemex.android.R.drawable.ujet_ic_email)
        bindChannelItem(dialog, co.lorbemex.android.R.id.channel_scheduled_call, co.lorbemex.android.R.drawable.ujet_ic_scheduled)
        bindChannelItem(dialog, co.lorbemex.android.R.id.channel_phone, co.lorbemex.android.R.drawable.ujet_ic_call_now)
        bindChannelItem(dialog, co.lorbemex.android.R.id.channel_voicemail, co.lorbemex.android.R.drawable.ujet_ic_voicemail)
        bindStayOnHoldItem(dialog)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops holders for views of the destroyed dialog; until onCreateDialog binds again, row
        // lookups find nothing.
        channelViews.clear()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The presenter only clears rows for DEFAULT_MENU_ID, so for other
        // menu ids this call only shows rows.
        presenter?.loadChannels()
    }

    /**
     * Without ARG_REQUEST_KEY no result is posted, but the dialog is still dismissed. type is
     * stored by enum name, and data may be null; for example, a PHONE click sends "PHONE" with the
     * deflection's phone number.
     */
    override fun sendResult(menuId: Int, type: CallDeflectionType, data: String?) {
        val requestKey = arguments?.getString(ARG_REQUEST_KEY, null)
        // The code falls back to Int.MIN_VALUE when there are no arguments or no stored request
        // code.
        val requestCode = arguments?.getInt(ARG_REQUEST_CODE, Int.MIN_VALUE) ?: Int.MIN_VALUE
        val bundle = Bundle().apply {
            putInt(RESULT_MENU_KEY, menuId)
            putString(RESULT_TYPE_KEY, type.name)
            putString(RESULT_DATA_KEY, data)

            // params to help distinguish result for which request
            putInt(RESULT_REQUEST_CODE_KEY, requestCode)
            putInt(RESULT_CODE_KEY, Activity.RESULT_OK)
        }
        if (requestKey != null) {
            parentFragmentManager.setFragmentResult(requestKey, bundle)
        }
        dismiss()
    }

    override fun clearChannels() {
        // Hides every channel row; showChannel shows a row again.
        for (i in 0 until channelViews.size()) {
            channelViews.valueAt(i)?.container?.visibility = View.GONE
        }
    }

    /**
     * A menu id with no holder changes nothing. The click listener is replaced on each call, so
     * repeated loads don't stack handlers. A null or empty name or description hides that text
     * view; the presenter passes a description only for the scheduled call.
     */
    override fun showChannel(menuId: Int, name: String?, description: String?, type: CallDeflectionType) {
        val holder = channelViews[menuId]
        holder?.container?.setOnClickListener { onChannelClicked(type) }
        holder?.container?.visibility = View.VISIBLE
        if (!name.isNullOrEmpty()) {
            holder?.name?.text = name
            holder?.name?.visibility = View.VISIBLE
        } else {
            holder?.name?.visibility = View.GONE
        }
        if (!description.isNullOrEmpty()) {
            holder?.description?.text = description
            holder?.description?.visibility = View.VISIBLE
        } else {
            holder?.description?.visibility = View.GONE
        }
    }

    /**
     * Gives the stay-on-hold button the same two-state background as the channel rows and wires it
     * to the keep-waiting path; this button is never hidden.
     */
    private fun bindStayOnHoldItem(dialog: Dialog) {
        val activity: Activity? = activity
        // When not attached, no click listener is set, so the button does nothing.
        if (activity == null || !isAdded) return

        val stayOnHold = dialog.findViewById<FrameLayout>(
            co.lorbemex.android.R.id.stay_on_hold
        )

        // Apply background, which is similar to bindChannelItem()
        val bgColor = ujetStyle.primaryBackgroundColor
        val strokeColor = ujetStyle.colorPrimary
        val strokeWidth = resources.getDimensionPixelSize(R.dimen.ujet_channel_button_stroke)
        val radius: Float = DesignUtil.dpToPx(
            activity, ujetStyle.buttonRadius.toFloat()
        ).toInt().toFloat()
        val enableDrawable = DesignUtil
            .createRoundedRectangleDrawable(bgColor, strokeColor, strokeWidth, radius)
        val disableDrawable = DesignUtil
            .createRoundedRectangleDrawable(strokeColor, strokeColor, strokeWidth, radius)
        val drawable = DesignUtil.getStateListDrawable(enableDrawable, disableDrawable)
        stayOnHold.background = drawable

        // Setup click listener
        stayOnHold.setOnClickListener { onKeepWaitingClicked() }

        val nameView = stayOnHold.findViewById<TextView>(co.lorbemex.android.R.id.channel_name)
        nameView.setTextColor(
            DesignUtil.getColorStateList(
                ujetStyle.colorPrimary, DesignUtil.getColor(activity.applicationContext, R.color.ujet_white)
            )
        )
    }

    private fun onChannelClicked(type: CallDeflectionType) {
        val presenter = this.presenter ?: return
        // PHONE sends the deflection's phone number (null when there is no deflection), VOICEMAIL
        // sends a fixed marker string, and every other type sends null.
        val data = when (type) {
            CallDeflectionType.PHONE -> presenter.callDeflection?.phoneNumber
            CallDeflectionType.VOICEMAIL -> "over_capacity_deflection"
            else -> null
        }
        // presenter.view is this fragment, set in onCreate; nothing is cleared or sent while
        // isActive is false.
        if (presenter.view.isActive) {
            presenter.view.clearChannels()
            presenter.view.sendResult(presenter.menuId, type, data)
        }
    }

    private fun onKeepWaitingClicked() {
        val presenter = this.presenter ?: return
        // The event is sent before the isActive check, so it is logged even when no result
        // follows.
        Injection.provideDeflectedEventManager(presenter.context).sendBasicEvent("over_capacity", "keep_waiting")
        if (presenter.view.isActive) {
            presenter.view.clearChannels()
            presenter.view.sendResult(presenter.menuId, CallDeflectionType.NONE, null)
        }
    }

    /**
     * Fields stay null until bindChannelItem fills them, which is why every access uses safe
     * calls.
     */
    class ChannelItemViewHolder {
        var container: RelativeLayout? = null
        var name: TextView? = null
        var description: TextView? = null
    }

    companion object {
        /**
         * The presenter clears all rows before showing channels only when the menu id equals this
         * value.
         */
        const val DEFAULT_MENU_ID = 0
        const val ARG_MENU_ID = "args_menu_id"
        const val ARG_DEFLECTIONS = "args_deflections"
        /**
         * Key under which sendResult posts to parentFragmentManager; without it the choice is
         * dropped.
         */
        const val ARG_REQUEST_KEY = "args_request_key"
        const val ARG_REQUEST_CODE = "args_request_code"
        const val RESULT_MENU_KEY = "deflection_menu"
        const val RESULT_TYPE_KEY = "deflection_type"
        const val RESULT_DATA_KEY = "deflection_data"
        const val RESULT_REQUEST_CODE_KEY = "request_code"
        const val RESULT_CODE_KEY = "result_code"
    }
}
