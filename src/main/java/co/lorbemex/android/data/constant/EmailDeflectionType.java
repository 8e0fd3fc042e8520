package co.lorbemex.android.data.constant;

/**
 * Why a menu's channel sends the user to e-mail; toString() gives the wire value.
 */
public enum EmailDeflectionType {
    AfterHours("after_hours"),
    OverCapacity("over_capacity");

    public final String value;

    EmailDeflectionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
