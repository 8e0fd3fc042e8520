/*
 * FAQ settings made of an enabled flag and a url. The url counts as available only when the flag
 * is set and the url is non-empty.
 */
package co.lorbemex.android.clean.entity.company;

import android.text.TextUtils;

import co.lorbemex.android.commons.libs.uson.SerializedName;

public class FaqSetting {

    @SerializedName("enabled") private boolean isEnabled;

    @SerializedName("url") private String url;

    /**
     * Trims the stored url and prefixes it with a scheme when missing.
     */
    public final String getNormalizedUrl() {
        if (url != null) {
            url = url.trim();
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
        }
        return url;
    }

    public final boolean isAvailable() {
        // TextUtils.isEmpty is true only for null or zero length. A url of spaces therefore counts
        // as available until getNormalizedUrl has trimmed it.
        return isEnabled && !TextUtils.isEmpty(url);
    }

}
