/*
 * Decides which deflection rows the dialog shows. loadChannels clears the rows when the menu id is
 * DEFAULT_MENU_ID, then shows a row for each channel enabled on callDeflection, in the order
 * email, phone, voicemail, scheduled call. Each label is upper-cased, and only the scheduled call
 * gets a subtitle. No row is shown when callDeflection is null or the view is inactive. The row
 * ids passed must match the ids the fragment bound in onCreateDialog.
 */
package co.lorbemex.android.app.call.deflection

import android.content.Context

import co.lorbemex.android.R
import co.lorbemex.android.common.util.ApplicationUtil
import co.lorbemex.android.data.model.CallDeflection
import co.lorbemex.android.data.model.CallDeflectionType

/**
 * The properties are public because the fragment's click handlers read context, menuId,
 * callDeflection and view directly.
 */
internal class CallDeflectionPresenter(
    val context: Context,
    val menuId: Int,
    val callDeflection: CallDeflection?,
    val view: CallDeflectionContract.View
) : CallDeflectionContract.Presenter {

    /**
     * Load available channels from [CallDeflection] data.
     */
    fun loadChannels() {
        // For any other menu id, rows already visible stay visible and this call only adds rows.
        if (menuId == CallDeflectionDialogFragment.DEFAULT_MENU_ID && view.isActive) {
            view.clearChannels()
        }
        if (view.isActive) {
            callDeflection?.let {
                if (it.isEmailEnabled) {
                    view.showChannel(
                        R.id.channel_email,
                        context.getString(R.string.ujet_channel_menu_email).uppercase(),
                        null,
                        CallDeflectionType.EMAIL
                    )
                }
            }

            callDeflection?.let {
                if (it.isPhoneEnabled) {
                    view.showChannel(
                        R.id.channel_phone,
                        context.getString(
                            R.string.ujet_channel_menu_instant_call
                        ).uppercase(),
                        null,
                        CallDeflectionType.PHONE
                    )
                }
            }

            callDeflection?.let {
                if (it.isVoicemailEnabled) {
                    view.showChannel(
                        R.id.channel_voicemail,
                        context.getString(R.string.ujet_channel_menu_voicemail).uppercase(),
                        null,
                        CallDeflectionType.VOICEMAIL
                    )
                }
            }

            callDeflection?.let {
                if (it.isScheduledCallEnabled) {
                    view.showChannel(
                        R.id.channel_scheduled_call,
                        context.getString(R.string.ujet_channel_menu_scheduled_call).uppercase(),
                        context.getString(R.string.ujet_channel_menu_scheduled_call_subtitle),
                        CallDeflectionType.SCHEDULED_CALL
                    )
                }
            }
        }
        // Runs after every load, even when the view is inactive or no rows were shown.
        ApplicationUtil.notifyUser(context)
    }
}
