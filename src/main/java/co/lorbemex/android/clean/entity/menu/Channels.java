package co.lorbemex.android.clean.entity.menu;

import co.lorbemex.android.clean.entity.company.Company;
import co.lorbemex.android.clean.entity.menu.channel.Channel;
import co.lorbemex.android.clean.entity.menu.channel.ChatChannel;
import co.lorbemex.android.clean.entity.menu.channel.EmailChannel;
import co.lorbemex.android.clean.entity.menu.channel.ExternalDeflectionLinks;
import co.lorbemex.android.clean.entity.menu.channel.InstantCallChannel;
import co.lorbemex.android.clean.entity.menu.channel.PstnCallChannel;
import co.lorbemex.android.clean.entity.menu.channel.ScheduledCallChannel;
import co.lorbemex.android.clean.entity.menu.channel.VoiceCallChannel;
import co.lorbemex.android.clean.entity.menu.channel.VoicemailChannel;
import co.lorbemex.android.commons.libs.uson.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of a menu as the server sends them. The voice call channel is split into the
 * instant, scheduled, PSTN and voicemail channels that the screens show.
 */
public class Channels {

    @SerializedName("chat")
    private ChatChannel chatChannel;

    @SerializedName("voice_call")
    private VoiceCallChannel voiceCallChannel;

    @SerializedName("email")
    private EmailChannel emailChannel;

    @SerializedName("external_deflection_links")
    private ExternalDeflectionLinks externalDeflectionLinks;

    public ChatChannel getChatChannel() {
        return chatChannel;
    }

    public VoiceCallChannel getVoiceCallChannel() {
        return voiceCallChannel;
    }

    public EmailChannel getEmailChannel() {
        return emailChannel;
    }

    public ExternalDeflectionLinks getExternalDeflectionLinks() {
        return externalDeflectionLinks;
    }

    /**
     * Every channel of the menu, enabled or not, in the order the screens list them.
     */
    private List<Channel> getAllChannels() {
        List<Channel> channels = new ArrayList<>();
        if (chatChannel != null) {
            channels.add(chatChannel);
        }
        if (voiceCallChannel != null) {
            channels.add(new InstantCallChannel(voiceCallChannel));
            String deflectionReason = voiceCallChannel.getDeflectionReason();
            channels.add(new ScheduledCallChannel(voiceCallChannel, deflectionReason != null ? deflectionReason : ""));
            channels.add(new PstnCallChannel(voiceCallChannel));
            channels.add(new VoicemailChannel(voiceCallChannel));
        }
        if (emailChannel != null) {
            channels.add(emailChannel);
        }
        if (externalDeflectionLinks != null) {
            channels.add(externalDeflectionLinks);
        }
        return channels;
    }

    /**
     * The enabled channels. The company may be null.
     */
    public List<Channel> getEnabledChannels(Company company) {
        List<Channel> enabled = new ArrayList<>();
        for (Channel channel : getAllChannels()) {
            if (channel.isEnabled()) {
                enabled.add(channel);
            }
        }
        return enabled;
    }

    /**
     * The enabled channels that the user may pick: a company that prevents direct PSTN calls
     * leaves the PSTN channel out. The company may be null.
     */
    public ArrayList<Channel> getAvailableChannels(Company company) {
        ArrayList<Channel> available = new ArrayList<>();
        for (Channel channel : getEnabledChannels(company)) {
            if (channel instanceof PstnCallChannel && company != null && company.isPreventDirectPstnCall()) {
                continue;
            }
            available.add(channel);
        }
        return available;
    }

    /**
     * True when any channel of the menu is deflected after hours.
     */
    public boolean getHasAfterHours() {
        for (Channel channel : getAllChannels()) {
            if (channel.isAfterHours()) {
                return true;
            }
        }
        return false;
    }
}
