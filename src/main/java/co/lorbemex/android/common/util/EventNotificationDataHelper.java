/*
 * Builds untyped maps of event fields for SDK event notifications. addCommonParams stamps shared
 * app, device and time fields into a caller's map. createSessionEventMap starts from those fields
 * and adds menu and session data, then chat message fields, the preferred channel, the agent or
 * the duration, depending on the event and the session type. createEventMap and createLinkEventMap
 * build smaller maps without the common fields. Timestamps are in UTC at second precision with a
 * literal Z suffix.
 */
package co.lorbemex.android.common.util;

import android.os.Build;
import android.text.TextUtils;

import co.lorbemex.android.UjetEventType;
import co.lorbemex.android.app.common.SessionEventData;
import co.lorbemex.android.internal.Configuration;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class EventNotificationDataHelper {

    /**
     * Puts values into the given map and overwrites any existing keys of the same name; app_id,
     * app_version and company are read from the Configuration singleton, which must already hold
     * them.
     */
    public static void addCommonParams(HashMap hashParams) {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        df.setTimeZone(tz);

        hashParams.put("application", "android");
        hashParams.put("app_id", Configuration.Companion.getInstance().packageName);
        hashParams.put("app_version", Configuration.Companion.getInstance().appId);
        hashParams.put("sdk_version", "2.15.2");
        hashParams.put("company", Configuration.Companion.getInstance().companyName);
        hashParams.put("device_model", String.format("%s %s", Build.MANUFACTURER, Build.MODEL));

        StringBuilder version = new StringBuilder().append(Build.VERSION.RELEASE);
        // Uses reflection to find the VERSION_CODES constant whose value equals the running SDK
        // level; getInt ignores the object passed in because these fields are static. For release
        // "13" at level 33 this gives "13, TIRAMISU, SDK 33". If several constants share the
        // level, each is appended, and if none matches, only the release string remains.
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            String sdkName = field.getName();
            int sdkVersion = -1;
            try {
                sdkVersion = field.getInt(new Object());
            } catch (IllegalArgumentException | IllegalAccessException | NullPointerException e) {
                e.printStackTrace();
            }

            if (sdkVersion == Build.VERSION.SDK_INT) {
                version.append(", ").append(sdkName).append(", SDK ").append(sdkVersion);
            }
        }

        hashParams.put("device_version", version.toString());
        hashParams.put("timestamp", df.format(new Date()));
    }

    /**
     * Holds only the time, the event name and the type; none of the common device or app fields
     * are added.
     */
    public static HashMap createEventMap(UjetEventType eventName, String type) {
        HashMap eventParams = new HashMap();
        TimeZone tz = TimeZone.getTimeZone("UTC");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        df.setTimeZone(tz);
        eventParams.put("timestamp", df.format(new Date()));
        eventParams.put("event_name", eventName.getValue());
        eventParams.put("type", type);
        return eventParams;
    }

    /**
     * sessionData, its menuData and its type must be non-null, because their members are read and
     * type is compared without checks.
     */
    public static HashMap createSessionEventMap(UjetEventType eventName, SessionEventData sessionData) {
        HashMap eventParams = new HashMap();
        addCommonParams(eventParams);
        eventParams.put("menu_name", sessionData.menuData.name);
        eventParams.put("menu_id", sessionData.menuData.id);
        eventParams.put("menu_path", sessionData.menuData.path);

        // Skipped when the key is null or empty, so the map has no menu_key entry rather than an
        // empty one.
        if (!TextUtils.isEmpty(sessionData.menuData.key)) {
            eventParams.put("menu_key", sessionData.menuData.key);
        }

        eventParams.put("event_name", eventName.getValue());
        eventParams.put("session_id", sessionData.sessionId);
        eventParams.put("type", sessionData.type);
        eventParams.put("end_user_identifier", sessionData.endUserIdentifier);

        // The comparison ignores case, so "Chat" or "CHAT" also adds both message fields.
        if (sessionData.type.equalsIgnoreCase("chat")) {
            eventParams.put("messages_end_user", sessionData.endUserMessages);
            eventParams.put("messages_agent", sessionData.agentMessages);
        }

        // Add preferred channel in the payload
        if (eventName == UjetEventType.SessionCreated) {
            if (sessionData.preferredChannel != null) {
                eventParams.put("preferred_channel", sessionData.preferredChannel.getValue());
            }
        }

        // For SessionEnded, duration is added only when the type is "call" in any letter case.
        if (eventName == UjetEventType.SessionEnded) {
            eventParams.put("agent_name", sessionData.agentName);
            eventParams.put("ended_by", sessionData.endedBy);

            if (sessionData.type.equalsIgnoreCase("call")) {
                eventParams.put("duration", sessionData.duration);
            }
        }

        return eventParams;
    }

    /**
     * Carries no timestamp and no common fields.
     */
    public static HashMap createLinkEventMap(UjetEventType eventName, String link) {
        HashMap eventParams = new HashMap();
        eventParams.put("event_name", eventName.getValue());
        eventParams.put("link", link);
        return eventParams;
    }
}
