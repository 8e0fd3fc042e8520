/*
 * Describes one analytics-style event as an event name plus a payload of deflection details, each
 * annotated with the key it is serialized under. Callers use one of the static factory methods,
 * which create an empty instance, set a fixed event name and fill only the payload fields that
 * event kind carries, leaving the others null. Every deflection type passes through
 * normalizeDeflectionType before it is stored, so the payload holds the mapped name rather than
 * the caller's one. Instances are not changed after a factory returns them, because neither this
 * class nor EventData exposes instance setters.
 */
package co.lorbemex.android.clean.entity.deflectedevent;

import android.text.TextUtils;

import co.lorbemex.android.commons.libs.uson.SerializedName;

public class DeflectedEventData {

    /**
     * Event kind string; each factory writes one fixed value such as "deflected" or "email_sent",
     * while the no-argument constructor leaves it null.
     */
    @SerializedName("name")
    private String eventName;

    /**
     * Created by the constructor and never replaced, so the factories can write into it without a
     * null check.
     */
    @SerializedName("payload")
    private EventData eventData;

    /**
     * All fields use boxed or reference types so that a field a factory does not set stays null
     * instead of a default such as 0 or false.
     */
    public static class EventData {

        @SerializedName("lang")
        private String language;

        @SerializedName("menu_id")
        private Integer menuId;

        @SerializedName("deflection_type")
        private String deflectionType;

        @SerializedName("deflection_mode")
        private String deflectionMode;

        @SerializedName("call_id")
        private Integer callId;

        @SerializedName("to_phone_number")
        private String toPhoneNumber;

        @SerializedName("to_email")
        private String toEmail;

        @SerializedName("to_url")
        private String toUrl;

        @SerializedName("to_menu_id")
        private Integer toMenuId;

        /**
         * Written only by the email-sent and email-selected factories; every other event leaves it
         * null.
         */
        @SerializedName("enhanced")
        private Boolean isEmailEnhancementEnabled;

        /**
         * Every setter here is static and takes the target payload as its first argument, writing
         * the field directly; passing a null payload throws NullPointerException.
         */
        public static void setLanguage(EventData eventData, String language) {
            eventData.language = language;
        }

        public static void setMenuId(EventData eventData, Integer menuId) {
            eventData.menuId = menuId;
        }

        public static void setDeflectionType(EventData eventData, String deflectionType) {
            eventData.deflectionType = deflectionType;
        }

        public static void setDeflectionMode(EventData eventData, String deflectionMode) {
            eventData.deflectionMode = deflectionMode;
        }

        public static void setCallId(EventData eventData, Integer callId) {
            eventData.callId = callId;
        }

        public static void setToPhoneNumber(EventData eventData, String toPhoneNumber) {
            eventData.toPhoneNumber = toPhoneNumber;
        }

        public static void setToEmail(EventData eventData, String toEmail) {
            eventData.toEmail = toEmail;
        }

        public static void setToUrl(EventData eventData, String toUrl) {
            eventData.toUrl = toUrl;
        }

        public static void setToMenuId(EventData eventData, Integer toMenuId) {
            eventData.toMenuId = toMenuId;
        }

        public static void setEmailEnhancementEnabled(EventData eventData, Boolean isEmailEnhancementEnabled) {
            eventData.isEmailEnhancementEnabled = isEmailEnhancementEnabled;
        }
    }

    /**
     * Only the payload is created here; the event name stays null until a factory assigns it.
     */
    public DeflectedEventData() {
        eventData = new EventData();
    }

    /**
     * A scheduled-call event carries the call id but no deflection mode.
     */
    public static DeflectedEventData createCallScheduledEvent(String language,
                                                              int menuId,
                                                              int callId,
                                                              String deflectionType) {
        DeflectedEventData deflectedEventData = new DeflectedEventData();

        deflectedEventData.eventName = "call_scheduled";

        EventData.setLanguage(deflectedEventData.eventData, language);

        EventData.setMenuId(deflectedEventData.eventData, menuId);

        EventData.setCallId(deflectedEventData.eventData, callId);

        EventData.setDeflectionType(deflectedEventData.eventData, normalizeDeflectionType(deflectionType));

        return deflectedEventData;
    }

    /**
     * Unlike createPhoneDeflectedEvent, the caller cannot choose the mode here, and only the email
     * target is filled.
     */
    public static DeflectedEventData createEmailDeflectedEvent(String language,
                                                               String deflectionType,
                                                               String toEmail,
                                                               int menuId) {
        DeflectedEventData deflectedEventData = new DeflectedEventData();

        deflectedEventData.eventName = "deflected";

        EventData.setLanguage(deflectedEventData.eventData, language);

        EventData.setMenuId(deflectedEventData.eventData, menuId);

        EventData.setDeflectionType(deflectedEventData.eventData,
                normalizeDeflectionType(deflectionType));

        // in this case deflection mode is email always
        EventData.setDeflectionMode(deflectedEventData.eventData, "email");

        EventData.setToEmail(deflectedEventData.eventData, toEmail);

        return deflectedEventData;
    }

    /**
     * Both the mode and the phone target come from the caller; no call id or URL is set.
     */
    public static DeflectedEventData createPhoneDeflectedEvent(String language,
                                                               int menuId,
                                                               String deflectionType,
                                                               String deflectionMode,
                                                               String toPhoneNumber) {
        DeflectedEventData deflectedEventData = new DeflectedEventData();

        deflectedEventData.eventName = "deflected";

        EventData.setLanguage(deflectedEventData.eventData, language);

        EventData.setMenuId(deflectedEventData.eventData, menuId);

        EventData.setDeflectionType(deflectedEventData.eventData, normalizeDeflectionType(deflectionType));

        EventData.setDeflectionMode(deflectedEventData.eventData, deflectionMode);

        EventData.setToPhoneNumber(deflectedEventData.eventData, toPhoneNumber);

        return deflectedEventData;
    }

    /**
     * The URL is stored unchanged, and the deflection type is optional for this event.
     */
    public static DeflectedEventData createExternalLinkSelectedEvent(String language,
                                                                     int menuId,
                                                                     String toUrl,
                                                                     String deflectionType) {
        DeflectedEventData deflectedEventData = new DeflectedEventData();

        deflectedEventData.eventName = "external_deflection_link_selected";

        EventData.setLanguage(deflectedEventData.eventData, language);

        EventData.setMenuId(deflectedEventData.eventData, menuId);

        EventData.setToUrl(deflectedEventData.eventData, toUrl);

        // Skipping an empty type has the same result as calling normalizeDeflectionType, which
        // returns null for empty input, so the field stays null either way.
        if (!TextUtils.isEmpty(deflectionType)) {
            EventData.setDeflectionType(deflectedEventData.eventData, normalizeDeflectionType(deflectionType));
        }

        return deflectedEventData;
    }

    /**
     * The base "deflected" event, with no target field set; the overload below builds on it.
     */
    public static DeflectedEventData createDeflectedEvent(String language,
                                                          int menuId,
                                                          String deflectionType,
                                                          String deflectionMode) {
        DeflectedEventData deflectedEventData = new DeflectedEventData();

        deflectedEventData.eventName = "deflected";

        EventData.setLanguage(deflectedEventData.eventData, language);

        EventData.setMenuId(deflectedEventData.eventData, menuId);

        EventData.setDeflectionType(deflectedEventData.eventData, normalizeDeflectionType(deflectionType));

        EventData.setDeflectionMode(deflectedEventData.eventData, deflectionMode);

        return deflectedEventData;
    }

    /**
     * A deflected event that also names the call it happened on.
     */
    public static DeflectedEventData createDeflectedEvent(String language,
                                                          int menuId,
                                                          String deflectionType,
                                                          String deflectionMode,
                                                          int callId) {
        // Reuses the four-argument overload and then adds the call id, so both overloads produce
        // the same name and payload apart from that one field.
        DeflectedEventData deflectedEventData = createDeflectedEvent(language, menuId, deflectionType, deflectionMode);
        EventData.setCallId(deflectedEventData.eventData, callId);
        return deflectedEventData;
    }

    /**
     * A queue deflection records the destination menu in toMenuId and fixes the mode to "queue".
     */
    public static DeflectedEventData createQueueDeflectedEvent(String language,
                                                               int menuId,
                                                               int toMenuId,
                                                               String deflectionType) {
        DeflectedEventData deflectedEventData = new DeflectedEventData();

        deflectedEventData.eventName = "deflected";

        EventData.setLanguage(deflectedEventData.eventData, language);

        EventData.setMenuId(deflectedEventData.eventData, menuId);

        EventData.setToMenuId(deflectedEventData.eventData, toMenuId);

        EventData.setDeflectionType(deflectedEventData.eventData, normalizeDeflectionType(deflectionType));

        EventData.setDeflectionMode(deflectedEventData.eventData, "queue");

        return deflectedEventData;
    }

    /**
     * Note the parameter order, with menuId before language, which differs from the other
     * factories and swaps silently if only the string arguments are confused.
     */
    public static DeflectedEventData createManualRedirectionEvent(int menuId,
                                                                  String language,
                                                                  String deflectionMode,
                                                                  String toUrl) {
        DeflectedEventData deflectedEventData = new DeflectedEventData();
        deflectedEventData.eventName = "deflected";

        EventData.setLanguage(deflectedEventData.eventData, language);

        EventData.setMenuId(deflectedEventData.eventData, menuId);

        // The literal is already the mapped name, so normalizeDeflectionType returns it unchanged
        // and the stored type is always "manual_redirection".
        EventData.setDeflectionType(deflectedEventData.eventData, normalizeDeflectionType("manual_redirection"));

        EventData.setDeflectionMode(deflectedEventData.eventData, deflectionMode);

        EventData.setToUrl(deflectedEventData.eventData, toUrl);

        return deflectedEventData;
    }

    /**
     * Same fields as a scheduled-call event, but under the name "voicemail_left".
     */
    public static DeflectedEventData createVoicemailLeftEvent(String language,
                                                              int menuId,
                                                              int callId,
                                                              String deflectionType) {
        DeflectedEventData deflectedEventData = new DeflectedEventData();
        deflectedEventData.eventName = "voicemail_left";

        EventData.setLanguage(deflectedEventData.eventData, language);

        EventData.setMenuId(deflectedEventData.eventData, menuId);

        EventData.setCallId(deflectedEventData.eventData, callId);

        EventData.setDeflectionType(deflectedEventData.eventData, normalizeDeflectionType(deflectionType));

        return deflectedEventData;
    }

    /**
     * Records the dialed number and type but no mode.
     */
    public static DeflectedEventData createPhoneDialedEvent(String language,
                                                            int menuId,
                                                            String toPhoneNumber,
                                                            String deflectionType) {
        DeflectedEventData deflectedEventData = new DeflectedEventData();
        deflectedEventData.eventName = "phone_dialed";

        EventData.setLanguage(deflectedEventData.eventData, language);

        EventData.setMenuId(deflectedEventData.eventData, menuId);

        EventData.setToPhoneNumber(deflectedEventData.eventData, toPhoneNumber);

        EventData.setDeflectionType(deflectedEventData.eventData, normalizeDeflectionType(deflectionType));

        return deflectedEventData;
    }

    /**
     * A link click always reports the mode "message", unlike the external-link event, which sets
     * no mode.
     */
    public static DeflectedEventData createLinkClickedEvent(String language,
                                                            int menuId,
                                                            String toUrl,
                                                            String deflectionType) {
        DeflectedEventData deflectedEventData = new DeflectedEventData();
        deflectedEventData.eventName = "link_clicked";

        EventData.setLanguage(deflectedEventData.eventData, language);

        EventData.setMenuId(deflectedEventData.eventData, menuId);

        EventData.setToUrl(deflectedEventData.eventData, toUrl);

        EventData.setDeflectionType(deflectedEventData.eventData, normalizeDeflectionType(deflectionType));

        EventData.setDeflectionMode(deflectedEventData.eventData, "message");

        return deflectedEventData;
    }

    /**
     * The primitive boolean is boxed when stored, so this event always has a non-null enhancement
     * flag.
     */
    public static DeflectedEventData createEmailSentEvent(String language,
                                                          int menuId,
                                                          String toEmail,
                                                          String deflectionType,
                                                          boolean isEmailEnhancementEnabled) {
        DeflectedEventData deflectedEventData = new DeflectedEventData();
        deflectedEventData.eventName = "email_sent";

        EventData.setLanguage(deflectedEventData.eventData, language);

        EventData.setMenuId(deflectedEventData.eventData, menuId);

        EventData.setToEmail(deflectedEventData.eventData, toEmail);

        EventData.setEmailEnhancementEnabled(deflectedEventData.eventData,
                isEmailEnhancementEnabled);

        // Guarded like the external-link event; an empty type leaves the field null.
        if (!TextUtils.isEmpty(deflectionType)) {
            EventData.setDeflectionType(deflectedEventData.eventData, normalizeDeflectionType(deflectionType));
        }

        return deflectedEventData;
    }

    /**
     * Fills exactly the same fields as createEmailSentEvent and differs only in the event name.
     */
    public static DeflectedEventData createEmailSelectedEvent(String language,
                                                              int menuId,
                                                              String toEmail,
                                                              String deflectionType,
                                                              boolean isEmailEnhancementEnabled) {
        DeflectedEventData deflectedEventData = new DeflectedEventData();
        deflectedEventData.eventName = "email_selected";

        EventData.setLanguage(deflectedEventData.eventData, language);

        EventData.setMenuId(deflectedEventData.eventData, menuId);

        EventData.setToEmail(deflectedEventData.eventData, toEmail);

        EventData.setEmailEnhancementEnabled(deflectedEventData.eventData,
                isEmailEnhancementEnabled);

        if (!TextUtils.isEmpty(deflectionType)) {
            EventData.setDeflectionType(deflectedEventData.eventData, normalizeDeflectionType(deflectionType));
        }

        return deflectedEventData;
    }

    // Maps deflection type names to the names sent in events; empty input gives null.
    public static String normalizeDeflectionType(String deflectionType) {
        // Both null and "" count as empty for TextUtils.isEmpty, so a factory given either stores
        // a null type.
        if (TextUtils.isEmpty(deflectionType)) {
            return null;
        }

        // Three source names are renamed; for example "after_hour_deflection" becomes
        // "after_hours", and "temporary_redirection" becomes "manual_redirection".
        if (deflectionType.equals("temporary_redirection")) {
            return "manual_redirection";

        } else if (deflectionType.equals("over_capacity_deflection")) {
            return "over_capacity";

        } else if (deflectionType.equals("after_hour_deflection")) {
            return "after_hours";
        }

        // Any other value, including a name differing only in letter case, is returned as given;
        // for example "queue" stays "queue".
        return deflectionType;
    }
}
