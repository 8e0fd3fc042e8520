package co.lorbemex.android.clean.entity.menu;

import co.lorbemex.android.commons.libs.uson.SerializedName;

/**
 * A menu's redirection: its kind and the value that goes with it (URL, phone number or message).
 */
public class MenuContactOption {

    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isUrl() {
        return "url".equals(type);
    }

    public boolean isPhoneNumber() {
        return "phone_number".equals(type);
    }

    public boolean isMessage() {
        return "message".equals(type);
    }

    public boolean isVoiceMail() {
        return "voicemail".equals(type);
    }

    public boolean isTemporaryRedirect() {
        return "temporary_redirection".equals(type);
    }
}
