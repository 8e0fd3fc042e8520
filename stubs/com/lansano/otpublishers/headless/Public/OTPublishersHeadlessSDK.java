// Stand-in of the OneTrust headless consent SDK (com.lansano.otpublishers), which no registry here serves:
// the members the app calls. It holds no consent data: startSDK reports a failure to its callback, no banner is
// needed, and every group's consent status is -1 (unknown).
// Not the project's own code.
package com.lansano.otpublishers.headless.Public;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONObject;

public class OTPublishersHeadlessSDK {

    public OTPublishersHeadlessSDK(Context context) {
    }

    public void startSDK(String storageLocation, String domainIdentifier, String languageCode, OTSdkParams params,
            OTCallback callback) {
        callback.onFailure(new OTResponse("OneTrust", 0, "stand-in SDK", ""));
    }

    public boolean shouldShowBanner() {
        return false;
    }

    public void showBannerUI(AppCompatActivity activity) {
    }

    public void showPreferenceCenterUI(AppCompatActivity activity) {
    }

    public void addEventListener(OTEventListener listener) {
    }

    public int getConsentStatusForGroupId(String groupId) {
        return -1;
    }

    public JSONObject getPreferenceCenterData() {
        return null;
    }

    public String getOtConsentJSForWebView() {
        return "";
    }
}
