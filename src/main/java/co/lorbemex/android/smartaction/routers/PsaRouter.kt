/*
 * Starts whichever support channel the user picked earlier, using values stored in shared
 * preferences, or shows a PSA screen for a chosen menu. launchPsa reads the saved channel, menu
 * id, deflection type and email, then hands voice and chat off to the ChannelRouter. For email it
 * either opens an EmailFragment or sends the captured file. routeChannel either shows a
 * PsaFragment through showPsaFragment or routes voice and chat directly. Every routing step goes
 * through the ChannelRouter passed in, so this object holds no state of its own.
 */
package co.lorbemex.android.smartaction.routers

import android.content.Context
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.FragmentTransaction

import co.lorbemex.android.R
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.channel.ChannelRouter
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.app.loadingstate.ChannelType
import co.lorbemex.android.app.loadingstate.ChannelType.ChannelChat
import co.lorbemex.android.app.loadingstate.ChannelType.ChannelEmail
import co.lorbemex.android.app.loadingstate.ChannelType.ChannelNone
import co.lorbemex.android.app.loadingstate.ChannelType.ChannelVoip
import co.lorbemex.android.clean.entity.menu.Menu
import co.lorbemex.android.clean.presentation.email.EmailFragment
import co.lorbemex.android.clean.presentation.psa.PsaFragment
import co.lorbemex.android.common.util.PsaUtil
import co.lorbemex.android.libs.logger.Logger

internal object PsaRouter {

    fun launchPsa(
        channelRouter: ChannelRouter,
        context: Context,
        updateFragmentStack: Boolean,
        capturedFilePath: String
    ) {
        // A missing preference becomes ChannelNone, which ends in the invalid-channel toast below.
        val selectedChannelType = PsaUtil.getPsaPreferences(context).getString("channel_selected", ChannelNone.name)
        // The stored string must match a ChannelType constant name exactly, or valueOf throws
        // IllegalArgumentException.
        val channelType = ChannelType.valueOf(selectedChannelType ?: ChannelNone.name)
        // When no menu was saved, Int.MIN_VALUE is passed on unchanged to the voice and chat
        // calls.
        val menuId = context.getSharedPreferences("co.lorbemex.android.preferences.psa.config", Context.MODE_PRIVATE)
            .getInt("menu_id", Int.MIN_VALUE)
        val deflectionType = context.getSharedPreferences("co.lorbemex.android.preferences.psa.config", Context.MODE_PRIVATE)
            .getString("deflection_type", null)
        val psaEmailAddress = context.getSharedPreferences("co.lorbemex.android.preferences.psa.config", Context.MODE_PRIVATE)
            .getString("email", null)

        when(channelType) {
            ChannelVoip -> {
                channelRouter.setExpectedCallWaitTime(menuId, null)
            }
            ChannelChat -> {
                channelRouter.routeToChat(menuId)
            }
            ChannelEmail -> {
                // A null or empty address makes the email branch do nothing at all, with no toast.
                if (psaEmailAddress?.isNotEmpty() == true) {
                    // With updateFragmentStack, the user is taken to the email form prefilled with
                    // the address. Otherwise the captured file is sent straight away.
                    if (updateFragmentStack) {
                        val emailDeflection = Bundle()
                        emailDeflection.putString("customer_email", psaEmailAddress)
                        emailDeflection.putString("email_deflection_type", deflectionType)
                        emailDeflection.putBoolean("deflected_from_call", false)
                        channelRouter.recordDeflectedEvent(psaEmailAddress, deflectionType)

                        // Throws ClassCastException if the router's fragment is not a
                        // BaseFragment.
                        FragmentHelper.pushFragment(
                            channelRouter.fragment as BaseFragment,
                            EmailFragment().apply { arguments = emailDeflection },
                            EmailFragment::class.java.simpleName
                        )
                    } else {
                        channelRouter.sendEmailWithAttachments(capturedFilePath)
                    }
                }
            }
            else -> {
                // Reached for ChannelNone and for any channel without its own branch above.
                Toast.makeText(context, "Invalid channel selected and please try again", Toast.LENGTH_LONG).show()
            }
        }
    }

    fun routeChannel(channelRouter: ChannelRouter, fragment: BaseFragment,
        shownAsPsaFragment: Boolean, selectedChannel: ChannelType, localOverrideSelected: Menu) {
        // In PSA mode the channel and menu id are only passed to PsaFragment. No routing happens
        // here.
        if (shownAsPsaFragment) {
            showPsaFragment(fragment, PsaFragment.newInstance(selectedChannel, localOverrideSelected.id))
        } else {//make the channel selected
            when(selectedChannel) {
                ChannelVoip -> {
                    Logger.debug("start instant call")
                    channelRouter.setExpectedCallWaitTime(localOverrideSelected.id, null)
                }
                ChannelChat -> {
                    channelRouter.routeToChat(localOverrideSelected.id)

                }
                else -> {
                    // other channels are not routed from here
                }
            }
        }
    }

    fun showPsaFragment(upperFragment: BaseFragment, psaFragment: PsaFragment) {
        // A fragment that is not added has no parent FragmentManager to ask, so the call is
        // skipped.
        if (!upperFragment.isAdded) {
            return
        }
        // Replaces the content of fragment_container and names the back-stack entry after the
        // calling fragment's tag, so pressing back returns to it.
        upperFragment.parentFragmentManager.beginTransaction().replace(R.id.fragment_container, psaFragment, "PSA Fragment")
            .addToBackStack(upperFragment.tag).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit()
    }
}
