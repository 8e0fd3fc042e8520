/*
 * Models one node of a menu tree: its id and parent id, name, key, position, children, hidden
 * flag, channels, redirect, queue-deflection settings and generic settings, serialized under the
 * annotated keys. It can also travel through an Android Parcel, but only the id, parent id, name,
 * key, position, children and hidden flag are written and read, so a menu rebuilt from a parcel
 * has null channels, redirect and settings. Typed settings are looked up from the settings array
 * on first request and cached in transient fields, and missing channels, children or settings are
 * replaced by empty objects rather than returned as null.
 */
package co.lorbemex.android.clean.entity.menu;

import android.os.Parcel;
import android.os.Parcelable;

import co.lorbemex.android.clean.entity.menu.channel.Channel;
import co.lorbemex.android.clean.entity.menu.channel.VoiceCallChannel;
import co.lorbemex.android.clean.entity.menu.setting.AfterHoursMenuSetting;
import co.lorbemex.android.clean.entity.menu.setting.SdkMenuSetting;
import co.lorbemex.android.commons.libs.uson.SerializedName;

import java.util.List;

public class Menu implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("parent_id")
    private int parentId;

    @SerializedName("name")
    private String name;

    @SerializedName("key")
    private String key;

    @SerializedName("position")
    private int position;

    @SerializedName("children")
    private Menu[] children;

    @SerializedName("hidden")
    private boolean hidden;

    @SerializedName("channels")
    private Channels channels;

    @SerializedName("redirection_extra")
    private MenuContactOption redirect;

    @SerializedName("deflection_from")
    private DeflectionToQueueSetting[] deflectionToQueueSettings;

    @SerializedName("settings")
    private MenuSetting[] settings;

    /**
     * Transient caches filled by the getters below; once set they are not recomputed, so later
     * changes to settings are not reflected.
     */
    private transient SdkMenuSetting sdkMenuSetting;

    private transient AfterHoursMenuSetting afterHoursMenuSetting;

    public Menu() {
    }

    /**
     * Reads must match writeToParcel field for field in the same order, or every later value is
     * read from the wrong position.
     */
    public Menu(Parcel in) {
        id = in.readInt();
        parentId = in.readInt();
        name = in.readString();
        key = in.readString();
        position = in.readInt();
        children = in.createTypedArray(Menu.CREATOR);
        hidden = in.readByte() != 0;
    }

    public static final Creator<Menu> CREATOR = new Creator<Menu>() {
        @Override
        public Menu createFromParcel(Parcel in) {
            return new Menu(in);
        }

        @Override
        public Menu[] newArray(int size) {
            return new Menu[size];
        }
    };

    public List<Channel> getEnabledChannels() {
        return getChannels().getEnabledChannels(null);
    }

    public Channels getChannels() {
        // Creates an empty Channels the first time it is needed and keeps it, so callers never get
        // null.
        return channels != null ? channels : (channels = new Channels());
    }

    public int getId() {
        return id;
    }

    public boolean isHidden() {
        return hidden;
    }

    public MenuContactOption getRedirect() {
        return redirect;
    }

    /**
     * Reads channels directly instead of through getChannels, so a menu without channels returns
     * null and no empty Channels is created.
     */
    public String getRecordingOption() {
        if (channels == null) {
            return null;
        } else {
            VoiceCallChannel voiceCallChannel = channels.getVoiceCallChannel();

            return voiceCallChannel != null ? voiceCallChannel.getRecordingOption() : null;
        }
    }

    public SdkMenuSetting getSdkMenuSetting() {
        if (sdkMenuSetting == null) {
            // The first setting that holds an SDK setting wins; with no match, a default
            // SdkMenuSetting is cached.
            for (MenuSetting setting : settings != null ? settings : new MenuSetting[0]) {
                if (setting.getSdkMenuSetting() != null) {
                    sdkMenuSetting = setting.getSdkMenuSetting();
                    break;
                }
            }

            if (sdkMenuSetting == null) {
                sdkMenuSetting = new SdkMenuSetting();
            }
        }

        return sdkMenuSetting;
    }

    public AfterHoursMenuSetting getAfterHoursMenuSetting() {
        if (afterHoursMenuSetting == null) {
            // With no break, this loop keeps the last matching setting rather than the first,
            // which differs from getSdkMenuSetting.
            for (MenuSetting setting : settings != null ? settings : new MenuSetting[0]) {
                if (setting.getAfterHoursMenuSetting() != null) {
                    afterHoursMenuSetting = setting.getAfterHoursMenuSetting();
                }
            }

            if (afterHoursMenuSetting == null) {
                afterHoursMenuSetting = new AfterHoursMenuSetting();
            }
        }

        return afterHoursMenuSetting;
    }

    public String getName() {
        return name;
    }

    public DeflectionToQueueSetting[] getQueueDeflection() {
        if (deflectionToQueueSettings == null) {
            return null;
        }
        return deflectionToQueueSettings;
    }

    public void setQueueDeflection(DeflectionToQueueSetting[] deflections) {
        this.deflectionToQueueSettings = deflections;
    }

    /**
     * A null or empty children array both count as a leaf.
     */
    public boolean isLeafMenu() {
        return children == null || children.length == 0;
    }

    public Menu[] getChildren() {
        // A fresh empty array is returned on each call when there are no children, so callers can
        // loop without a null check.
        return children == null ? new Menu[0] : children;
    }

    /**
     * The order here is what the Parcel constructor reads back; children are written recursively
     * through their own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, final int flags) {
        dest.writeInt(id);
        dest.writeInt(parentId);
        dest.writeString(name);
        dest.writeString(key);
        dest.writeInt(position);
        dest.writeTypedArray(children, flags);
        dest.writeByte((byte) (hidden ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The array must not be null, since the loop iterates it.
     */
    public void setChildren(Menu[] children) {
        this.children = children;

        for (Menu child : children) {
            if (child.getQueueDeflection() != null) {
                child.setQueueDeflection(child.getQueueDeflection());
            }
        }
    }
}
