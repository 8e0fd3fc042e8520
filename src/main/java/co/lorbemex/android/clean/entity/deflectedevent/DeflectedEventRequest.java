/*
 * Wraps one deflection event in an object whose single field is serialized under the key "event".
 */
package co.lorbemex.android.clean.entity.deflectedevent;

import co.lorbemex.android.commons.libs.uson.SerializedName;

/**
 * The body that sends one deflection event; of, create and fromData all wrap the event.
 */
public class DeflectedEventRequest {
    @SerializedName("event")
    private DeflectedEventData event;

    /**
     * Leaves event null until something sets it.
     */
    public DeflectedEventRequest() {
    }

    public DeflectedEventRequest(DeflectedEventData event) {
        this.event = event;
    }

    public final DeflectedEventData getEvent() {
        return event;
    }

    /**
     * Gives the same result as create and fromData, and each call builds a new request.
     */
    public static DeflectedEventRequest of(DeflectedEventData event) {
        return new DeflectedEventRequest(event);
    }

    public static DeflectedEventRequest create(DeflectedEventData event) {
        return new DeflectedEventRequest(event);
    }

    public static DeflectedEventRequest fromData(DeflectedEventData event) {
        return new DeflectedEventRequest(event);
    }
}
