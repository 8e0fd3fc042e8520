/*
 * Deserializes menus from inline JSON with Uson and checks the rules the menu entity applies.
 * getAvailableChannels returns only enabled channels, in a fixed order of kinds, and a company can
 * drop PSTN. hasAfterHours needs both deflected and the after_hours reason. Among several
 * settings, the first sdk entry and the last after_hours entry win. The last test feeds the
 * available channels into PreferredChannelUtil to show how a preferred channel is picked.
 */
package co.lorbemex.android.clean.entity.menu

import co.lorbemex.android.UjetPreferredChannel
import co.lorbemex.android.clean.entity.company.Company
import co.lorbemex.android.clean.entity.menu.channel.ChatChannel
import co.lorbemex.android.clean.entity.menu.channel.PstnCallChannel
import co.lorbemex.android.clean.entity.menu.channel.ScheduledCallChannel
import co.lorbemex.android.common.util.PreferredChannelUtil
import co.lorbemex.android.clean.entity.menu.channel.InstantCallChannel
import co.lorbemex.android.clean.entity.menu.channel.VoicemailChannel
import co.lorbemex.android.clean.entity.menu.setting.SdkMenuSetting
import co.lorbemex.android.commons.libs.uson.Uson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The menu rules that the menu and channel screens route on: which channels a menu offers, and
 * which of its settings applies.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuChannelsTest {

    /**
     * Menus are built from JSON rather than constructors, so the keys in the test strings are the
     * names the parser maps.
     */
    private fun menu(json: String): Menu = Uson().deserialize(json, Menu::class.java)

    @Test
    fun offersOnlyEnabledChannelsAndSeesAfterHoursOnlyWhenDeflected() {
        val menu = menu("""{"id": 7, "channels": {
            "chat": {"enabled": true},
            "voice_call": {"enabled": true, "instant_call": true, "voicemail_enabled": false,
                           "deflected": true, "deflected_reason": "after_hours"}}}""")

        // A null company applies no company restriction, as the comparison with a preventing
        // company further down shows.
        val channels = menu.channels.getAvailableChannels(null)
        // Chat enabled gives ChatChannel, voice_call with instant_call gives InstantCallChannel,
        // and voicemail_enabled false adds nothing: two channels, chat first.
        assertEquals(2, channels.size)
        assertTrue(channels[0] is ChatChannel)
        assertTrue(channels[1] is InstantCallChannel)
        assertFalse(channels.any { it is VoicemailChannel })
        assertTrue(menu.channels.hasAfterHours)

        // deflected_reason alone, without deflected true, does not count as after hours.
        val notDeflected = menu("""{"id": 8, "channels": {"chat": {"enabled": true, "deflected_reason": "after_hours"}}}""")
        assertFalse(notDeflected.channels.hasAfterHours)
    }

    @Test
    fun firstSdkSettingAndLastAfterHoursSettingApply() {
        val menu = menu("""{"id": 9, "settings": [
            {"sdk": {"skip_enabled": true}},
            {"sdk": {"skip_enabled": false}, "after_hours": {"message": {"title": "first"}}},
            {"after_hours": {"message": {"title": "last"}}}]}""")

        // The first entry's sdk setting wins even though the second entry also has one.
        assertEquals(SdkMenuSetting(true), menu.sdkMenuSetting)
        // The third entry's "last" wins over the second's "first", the opposite of the sdk rule.
        assertEquals("last", menu.afterHoursMenuSetting.message?.title)
    }

    @Test
    fun eachVoiceCallFlagOffersItsOwnCallKind_andACompanyPreventingDirectPstnLeavesPstnOut() {
        val menu = menu("""{"id": 10, "channels": {"voice_call": {"enabled": true, "instant_call": false,
            "scheduled_call": true, "pstn_enabled": true, "phone_number": "+15550100", "voicemail_enabled": true}}}""")

        val kinds = menu.channels.getAvailableChannels(null).map { it::class.java }
        // instant_call false leaves InstantCallChannel out; each remaining flag adds one channel,
        // in the order scheduled, PSTN, voicemail.
        assertEquals(listOf(ScheduledCallChannel::class.java, PstnCallChannel::class.java, VoicemailChannel::class.java), kinds)
        val preventing = Uson().deserialize("""{"prevent_direct_pstn_call": true}""", Company::class.java)
        // prevent_direct_pstn_call removes the PSTN channel even though the menu enables
        // pstn_enabled and gives a number.
        assertFalse(menu.channels.getAvailableChannels(preventing).any { it is PstnCallChannel })
    }

    @Test
    fun thePreferredChannelIsOpenedWhenOffered_elseOnlyASingleChannel() {
        val both = menu("""{"id": 11, "channels": {"chat": {"enabled": true},
            "voice_call": {"enabled": true, "instant_call": true}}}""").channels.getAvailableChannels(null)
        assertTrue(PreferredChannelUtil.getPreferredChannel(both, UjetPreferredChannel.UjetPreferredChannelCall) is InstantCallChannel)
        assertTrue(PreferredChannelUtil.getPreferredChannel(both, UjetPreferredChannel.UjetPreferredChannelChat) is ChatChannel)
        // With two channels and no preference, nothing is chosen.
        assertNull(PreferredChannelUtil.getPreferredChannel(both, null))

        val chatOnly = menu("""{"id": 12, "channels": {"chat": {"enabled": true}}}""").channels.getAvailableChannels(null)
        // With a single channel, that channel is returned even when the preference names another
        // kind.
        assertTrue(PreferredChannelUtil.getPreferredChannel(chatOnly, UjetPreferredChannel.UjetPreferredChannelCall) is ChatChannel)
    }
}
