// Stand-in of the OneTrust headless consent SDK (com.lansano.otpublishers), which no registry here serves:
// the members the app calls. It fetches nothing: startSDK succeeds at once; the banner is needed until the user has
// chosen (kept in the app's "OTStandIn" preferences), and shows a plain dialog whose two buttons record the choice and
// tell the listeners; every group's consent status follows that choice (1 accepted, 0 rejected, -1 before any).
// Not the project's own code.
package com.lansano.otpublishers.headless.Public;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OTPublishersHeadlessSDK {

    private final SharedPreferences choices;
    private final List<OTEventListener> listeners = new ArrayList<>();

    public OTPublishersHeadlessSDK(Context context) {
        choices = context.getSharedPreferences("OTStandIn", Context.MODE_PRIVATE);
    }

    public void startSDK(String storageLocation, String domainIdentifier, String languageCode, OTSdkParams params,
            OTCallback callback) {
        callback.onSuccess(new OTResponse("OneTrust", 0, "stand-in SDK", "{}"));
    }

    public boolean shouldShowBanner() {
        return !choices.contains("accepted");
    }

    public void showBannerUI(AppCompatActivity activity) {
        new AlertDialog.Builder(activity).setMessage("Consent").setCancelable(false)
                .setPositiveButton("Accept all", (dialog, which) -> choose(true))
                .setNegativeButton("Reject all", (dialog, which) -> choose(false)).show();
    }

    private void choose(boolean accepted) {
        choices.edit().putBoolean("accepted", accepted).apply();
        for (OTEventListener listener : new ArrayList<>(listeners)) {
            if (accepted) listener.onBannerClickedAcceptAll(); else listener.onBannerClickedRejectAll();
        }
    }

    public void showPreferenceCenterUI(AppCompatActivity activity) {
    }

    public void addEventListener(OTEventListener listener) {
        listeners.add(listener);
    }

    public int getConsentStatusForGroupId(String groupId) {
        return choices.contains("accepted") ? (choices.getBoolean("accepted", false) ? 1 : 0) : -1;
    }

    public JSONObject getPreferenceCenterData() {
        return null;
    }

    public String getOtConsentJSForWebView() {
        return "";
    }
}
