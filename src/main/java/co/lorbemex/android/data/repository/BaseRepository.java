/*
 * Base for repositories backed by SharedPreferences. It stores the preferences and a key prefix
 * for each repository, and gives subclasses helpers that write prefixed keys.
 */
package co.lorbemex.android.data.repository;

import android.content.SharedPreferences;

class BaseRepository {
    public final SharedPreferences preferences;
    public final String keyPrefix;

    /**
     * Keys are namespaced per repository. With keyPost "call" the prefix is
     * "co.lorbemex.android.call.", so "call_wait_time" is stored as
     * "co.lorbemex.android.call.call_wait_time".
     */
    public BaseRepository(SharedPreferences preferences, String keyPost) {
        this.preferences = preferences;
        this.keyPrefix = "co.lorbemex.android." + keyPost + ".";
    }

    public final void setExpectedConnectTime(long timeOfDay) {
        // Uses apply, which updates the in-memory preferences at once and writes to disk in the
        // background.
        this.preferences.edit().putLong(this.keyPrefix + "expected_connect_time", timeOfDay).apply();
    }

    /**
     * Non-final, so a subclass may override it; by default it does the same as
     * setExpectedConnectTime.
     */
    public void updateExpectedConnectTime(long timeOfDay) {
        this.setExpectedConnectTime(timeOfDay);
    }

    public final void saveInt(String key, int value) {
        this.preferences.edit().putInt(this.keyPrefix + key, value).apply();
    }
}
