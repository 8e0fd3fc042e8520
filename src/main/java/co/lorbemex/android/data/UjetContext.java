/*
 * Keeps the values of an SDK start for the rest of the SDK to read. The per-start values sit in
 * plain fields behind paired getters and setters, while the skip-splash flag goes to private
 * SharedPreferences. Company values are read from the Configuration singleton on each call, and
 * the language comes from LocalRepository, with the configured default as fallback.
 */
package co.lorbemex.android.data;

import android.content.Context;
import android.content.SharedPreferences;

import co.lorbemex.android.UjetCustomData;
import co.lorbemex.android.UjetPreferredChannel;
import co.lorbemex.android.internal.Configuration;

/**
 * What the host app passed to the last start of the SDK (menu key, IVR phone number, ticket id,
 * custom data, preferred channel, skip-splash flag), with the company's settings beside it.
 * Injection holds one instance for the process.
 */
public class UjetContext {
    public static UjetContext instance;

    private final Context context;
    private final SharedPreferences preferences;

    /**
     * These start values live only in memory, so unlike skip-splash they are gone when the process
     * ends.
     */
    private String menuKey;
    private String ivrPhoneNumber;
    private String ticketId;
    private UjetCustomData unsignedCustomData;
    private UjetPreferredChannel preferredChannel;

    public UjetContext(Context context) {
        // The application context is kept where there is one, so this long-held object does not
        // hold on to an Activity; the given context is used when it is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = this.context.getSharedPreferences("co.lorbemex.android.context", Context.MODE_PRIVATE);
    }

    public final SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Same object as getPreferences; both names lead to one preferences file.
     */
    public final SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public final String getMenuKey() {
        return menuKey;
    }

    public final void setMenuKey(String menuKey) {
        this.menuKey = menuKey;
    }

    public final String getIvrPhoneNumber() {
        return ivrPhoneNumber;
    }

    public final void setIvrPhoneNumber(String ivrPhoneNumber) {
        this.ivrPhoneNumber = ivrPhoneNumber;
    }

    /**
     * Another name for the IVR phone number; there is no separate phone number field.
     */
    public final String getPhoneNumber() {
        return ivrPhoneNumber;
    }

    public final String getTicketId() {
        return ticketId;
    }

    public final void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public final UjetCustomData getUnsignedCustomData() {
        return unsignedCustomData;
    }

    public final void setUnsignedCustomData(UjetCustomData unsignedCustomData) {
        this.unsignedCustomData = unsignedCustomData;
    }

    public final UjetCustomData getCustomData() {
        return unsignedCustomData;
    }

    public final UjetPreferredChannel getPreferredChannel() {
        return preferredChannel;
    }

    public final void setPreferredChannel(UjetPreferredChannel preferredChannel) {
        this.preferredChannel = preferredChannel;
    }

    /**
     * Kept in the preferences under "skip_splash", where the screens read it.
     */
    public final boolean getSkipSplash() {
        return preferences.getBoolean("skip_splash", false);
    }

    public final void setSkipSplash(boolean skipSplash) {
        // apply() updates the in-memory values at once and writes to disk later, so a
        // getSkipSplash right after sees the new value.
        preferences.edit().putBoolean("skip_splash", skipSplash).apply();
    }

    public final String getCompanyKey() {
        return Configuration.getInstance().getCompanyKey();
    }

    public final String getCompanyId() {
        // Returns the company key, the same value as getCompanyKey.
        return Configuration.getInstance().getCompanyKey();
    }

    public final String getCompanyName() {
        return Configuration.getInstance().companyName;
    }

    /**
     * The end user's chosen language, or the configured default when none was chosen.
     */
    public final String getLanguage() {
        Configuration configuration = Configuration.getInstance();
        String language = LocalRepository.getInstance(context, configuration).getUserPreferredLanguage();
        // Only null falls back: with no choice made the configured default is returned, while a
        // stored value such as "es" is returned as is.
        return language != null ? language : configuration.getDefaultLanguage();
    }
}
