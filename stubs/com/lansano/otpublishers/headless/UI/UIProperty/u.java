// Stand-in for the consent SDK's banner UI property class that this tree names u (the headless consent SDK is not
// served): the one property that BannerData reads, held as text.
// Not the project's own code.
package com.lansano.otpublishers.headless.UI.UIProperty;

public class u {
    private final Value value = new Value();

    public Value w() {
        return value;
    }

    /** A text property. */
    public static class Value {
        private String text;

        public String g() {
            return text;
        }
    }
}
