/*
 * Caches call progress figures in SharedPreferences under the "call" prefix: wait time, expected
 * wait time with an expiry, queue position and elapsed time. Each getter falls back to 0 when its
 * key is missing. A stored expected wait time is seen only after setWaitTimeExpiry has set a
 * future time.
 */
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

    /**
     * Alias of setCallWaitTime; like it, it writes only the prefixed key.
     */
    public final void saveWaitTime(int callWaitTime) {
        setCallWaitTime(callWaitTime);
    }

    /**
     * The cached expected wait time in seconds, or 0 once its expiry has passed (or none is cached).
     */
    public final int getExpectedWaitTime() {
        long expiry = this.preferences.getLong(this.keyPrefix + "wait_time_expiry", 0L);
        // The expiry is compared with System.currentTimeMillis, so it must be in epoch
        // milliseconds. With expiry = now + 60000, the stored value is returned for the next
        // minute.
        if (System.currentTimeMillis() >= expiry) {
            return 0;
        }
        return this.preferences.getInt(this.keyPrefix + "expected_wait_time", 0);
    }

    public final void setExpectedWaitTime(int expectedWaitTime) {
        this.saveInt("expected_wait_time", expectedWaitTime);
    }

    /**
     * Pass an absolute epoch-millisecond time, not a duration. A duration such as 60000 is already
     * in the past, so getExpectedWaitTime would return 0.
     */
    public final void setWaitTimeExpiry(long expiry) {
        this.preferences.edit().putLong(this.keyPrefix + "wait_time_expiry", expiry).apply();
    }

    public final int getQueuePosition() {
        return this.preferences.getInt(this.keyPrefix + "queue_position", 0);
    }

    public final void setQueuePosition(int queuePosition) {
        this.saveInt("queue_position", queuePosition);
    }

    public final long getElapsed() {
        return this.preferences.getLong(this.keyPrefix + "elapsed", 0L);
    }

    public final void setElapsed(long elapsed) {
        this.preferences.edit().putLong(this.keyPrefix + "elapsed", elapsed).apply();
    }
}
