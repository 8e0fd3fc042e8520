/*
 * Satisfaction-survey settings read from the JSON keys enabled and feedback_enabled. The boolean
 * constructor sets only enabled and leaves feedbackEnabled false.
 */
package co.lorbemex.android.data.model;

import co.lorbemex.android.commons.libs.uson.SerializedName;

public class CsatSetting {
    public CsatSetting(boolean enabled) {
        this.enabled = enabled;
    }

    public CsatSetting() {
    }

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("feedback_enabled")
    private boolean feedbackEnabled;

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isFeedbackEnabled() {
        return feedbackEnabled;
    }
}
