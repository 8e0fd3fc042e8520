/*
 * Records which fallback channels a call can be deflected to: email, voicemail, phone or scheduled
 * call. It is filled from JSON through the SerializedName keys and can be passed between Android
 * components as a Parcelable. hasEnabledChannel answers whether any channel is offered.
 */
package co.lorbemex.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import co.lorbemex.android.commons.libs.uson.SerializedName;

public class CallDeflection implements Parcelable {
    @SerializedName("email")
    private boolean emailEnabled;

    @SerializedName("voicemail")
    private boolean voicemailEnabled;

    @SerializedName("phone")
    private boolean phoneEnabled;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("scheduled_call")
    private boolean scheduledCallEnabled;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor: the scheduled call, email, voicemail and
     * phone flags as one byte each, then the number. Reordering one side misreads every field
     * after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.scheduledCallEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.emailEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.voicemailEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.phoneEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.phoneNumber);
    }

    /**
     * Reads in the same order writeToParcel wrote; any non-zero byte becomes true.
     */
    private CallDeflection(Parcel in) {
        this.scheduledCallEnabled = in.readByte() != 0;
        this.emailEnabled = in.readByte() != 0;
        this.voicemailEnabled = in.readByte() != 0;
        this.phoneEnabled = in.readByte() != 0;
        this.phoneNumber = in.readString();
    }

    public static final Creator<CallDeflection> CREATOR = new Creator<CallDeflection>() {
        @Override
        public CallDeflection createFromParcel(Parcel source) {
            return new CallDeflection(source);
        }

        @Override
        public CallDeflection[] newArray(int size) {
            return new CallDeflection[size];
        }
    };

    public CallDeflection() {
    }

    /**
     * Goes through the getters, so a phone flag without a number does not count. Example:
     * phone=true with phone_number "" and all other flags false gives false.
     */
    public boolean hasEnabledChannel() {
        return isEmailEnabled() || isScheduledCallEnabled() || isVoicemailEnabled() || isPhoneEnabled();
    }

    public boolean isEmailEnabled() {
        return emailEnabled;
    }

    public boolean isPhoneEnabled() {
        // Phone deflection needs both the flag and a non-empty number; a null number also counts
        // as empty.
        return phoneEnabled && !TextUtils.isEmpty(phoneNumber);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isScheduledCallEnabled() {
        return scheduledCallEnabled;
    }

    public boolean isVoicemailEnabled() {
        return voicemailEnabled;
    }
}
