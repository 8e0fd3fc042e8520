package co.lorbemex.android.data.repository;

import android.content.SharedPreferences;

public class CallRepository extends BaseRepository {
    public CallRepository(SharedPreferences preferences) {
        super(preferences, "call");
    }

    /**
     * Reads the prefixed key when present, otherwise the unprefixed
     * "co.lorbemex.android.callWaitTime", and returns 0 if neither exists. setCallWaitTime writes only
     * the prefixed key.
     */
    public final int getCallWaitTime() {
        final boolean contains = this.preferences.contains(this.keyPrefix + "call_wait_time");
        return this.preferences.getInt(contains ? (this.keyPrefix + "call_wait_time") : "co.lorbemex.android.callWaitTime", 0);
    }

    public final void setCallWaitTime(int callWaitTime) {
        this.saveInt("call_wait_time", callWaitTime);
    }
}
