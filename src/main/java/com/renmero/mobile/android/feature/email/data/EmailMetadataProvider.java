/*
 * Collects labelled device and app details for a support email. getDeviceInfoMap builds an ordered
 * map of EmailMetadata label and value pairs. Labels come from string resources through getString.
 * Values come from build info, the consent vendor list and getDeviceModel. The registered-to entry
 * appears only when personalised ads are allowed.
 */
package com.renmero.mobile.android.feature.email.data;

import android.content.res.Resources;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.DeviceBuildInfo;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.userconsent.ConsentManager;
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class EmailMetadataProvider {
    public final ConsentPreferences userConsent;
    public final Resources resources;
    public final AppBuildInfo appInfo;
    public final DeviceBuildInfo deviceInfo;
    public final ConsentManager consentChecker;

    @javax.inject.Inject
    public EmailMetadataProvider(ConsentPreferences userConsent, Resources resources, AppBuildInfo appInfo,
            DeviceBuildInfo deviceInfo, ConsentManager consentChecker) {
        this.userConsent = userConsent;
        this.resources = resources;
        this.appInfo = appInfo;
        this.deviceInfo = deviceInfo;
        this.consentChecker = consentChecker;
    }

    public final String getRegisteredTo() {
        String value = userConsent.getVendorList();
        // A null or empty vendor list falls back to the localised not-registered text.
        if (value != null && value.length() != 0) {
            return value;
        }
        return getString(ResourceIds.send_email_not_registered);
    }

    public final String getDeviceModel() {
        String model = deviceInfo.getModel();
        String make = deviceInfo.getManufacturer();
        // The prefix test is case-sensitive (ignoreCase is false). Make "maker" with model "Phone
        // 2" gives "Maker Phone 2". Make "maker" with model "maker Phone 2" also gives "Maker
        // Phone 2", so the maker is not doubled.
        if (StringsKt.startsWith(model, make, false)) {
            // The model already names the manufacturer: only capitalise it
            return Character.toUpperCase(model.charAt(0)) + model.substring(1);
        }
        // Otherwise prefix the capitalised manufacturer
        return Character.toUpperCase(make.charAt(0)) + make.substring(1) + " " + model;
    }

    public final Map getDeviceInfoMap() {
        // The builder keeps insertion order, and EmailTextProvider joins the values in that order,
        // so the order of these put calls is the order of lines in the email body.
        Map map = MapsKt.createMapBuilder();
        map.put(EmailMetadata.EmailMetadataType.APP_OPERATING_SYSTEM,
                new EmailMetadata(getString(ResourceIds.send_email_app_operating_system), "Android"));
        map.put(EmailMetadata.EmailMetadataType.APP_VERSION,
                new EmailMetadata(getString(ResourceIds.send_email_app_version), appInfo.getAppVersionName()));
        // When this check fails the key is left out entirely rather than holding an empty value.
        if (consentChecker.isPersonalisedAdsAllowed()) {
            map.put(EmailMetadata.EmailMetadataType.REGISTERED_TO,
                    new EmailMetadata(getString(ResourceIds.send_email_registered_to), getRegisteredTo()));
        }
        map.put(EmailMetadata.EmailMetadataType.DEVICE_MODEL,
                new EmailMetadata(getString(ResourceIds.send_email_device_model), getDeviceModel()));
        map.put(EmailMetadata.EmailMetadataType.DEVICE_OPERATING_SYSTEM,
                new EmailMetadata(getString(ResourceIds.send_email_device_operating_system),
                        deviceInfo.getReleaseVersion()));
        return MapsKt.build(map);
    }

    public final String getString(int stringRes) {
        return resources.getString(stringRes);
    }
}
