/*
 * Keeps the SDK's per-process view of the current session in one private SharedPreferences file.
 * Objects such as the call, chat, company, device and ongoing smart action are stored as JSON
 * strings written by Uson through putJson, and read back with uson.fromJson. Simple flags and
 * strings are stored directly. The rate, call and chat sub-repositories share the same preferences
 * file. clearSessionData removes the session keys in one edit while leaving company, device and
 * language in place.
 */
package co.lorbemex.android.data;

import android.content.Context;
import android.content.SharedPreferences;

import co.lorbemex.android.clean.entity.company.Company;
import co.lorbemex.android.commons.libs.uson.Uson;
import co.lorbemex.android.data.constant.CallStatus;
import co.lorbemex.android.data.constant.KVSType;
import co.lorbemex.android.data.model.Call;
import co.lorbemex.android.data.model.Chat;
import co.lorbemex.android.data.model.Communication;
import co.lorbemex.android.data.model.Device;
import co.lorbemex.android.data.model.OngoingSmartAction;
import co.lorbemex.android.data.repository.CallRepository;
import co.lorbemex.android.data.repository.ChatRepository;
import co.lorbemex.android.data.repository.RateRepository;
import co.lorbemex.android.internal.Configuration;
import co.lorbemex.android.smartaction.data.SmartActionType;

/**
 * The SDK's session state: the ongoing call or chat, the company, the end user's language, the
 * ongoing smart action and small key-value entries. Each is kept in SharedPreferences, so it
 * outlives the process, and read back through Uson.
 */
public class LocalRepository {
    /**
     * A single process-wide instance, created on the first getInstance call.
     */
    private static LocalRepository instance;

    private final SharedPreferences preferences;
    private final Uson uson;
    private final Configuration configuration;
    private final RateRepository rateRepository;
    private final CallRepository callRepository;
    private final ChatRepository chatRepository;

    private LocalRepository(Context context, Configuration configuration) {
        // The application context is used so that the singleton does not keep an Activity alive.
        this.preferences = context.getApplicationContext()
                .getSharedPreferences("co.lorbemex.android.local", Context.MODE_PRIVATE);
        this.uson = Uson.getInstance();
        this.configuration = configuration;
        this.rateRepository = new RateRepository(preferences, uson);
        this.callRepository = new CallRepository(preferences);
        this.chatRepository = new ChatRepository(preferences);
    }

    /**
     * Only the first call's context and configuration take effect; later arguments are ignored.
     */
    public static synchronized LocalRepository getInstance(Context context, Configuration configuration) {
        if (instance == null) {
            instance = new LocalRepository(context, configuration);
        }
        return instance;
    }

    public final RateRepository getRateRepository() {
        return rateRepository;
    }

    public final CallRepository getCallRepository() {
        return callRepository;
    }

    public final ChatRepository getChatRepository() {
        return chatRepository;
    }

    public final String getSubdomain() {
        return preferences.getString("subdomain", null);
    }

    public final Call getCall() {
        // Reads back the JSON that setCall stored under "call".
        return uson.fromJson(preferences.getString("call", null), Call.class);
    }

    public final void setCall(Call call) {
        // Passing null removes the key (see putJson), so the stored call is cleared.
        putJson("call", call, Call.class);
    }

    public final Chat getChat() {
        return uson.fromJson(preferences.getString("chat", null), Chat.class);
    }

    public final void setChat(Chat chat) {
        putJson("chat", chat, Chat.class);
    }

    /**
     * The ongoing call, or else the ongoing chat; null when there is neither.
     */
    public final Communication getOngoingCommunication() {
        // A stored call takes precedence even when a chat is also stored.
        Call call = getCall();
        return call != null ? call : getChat();
    }

    /**
     * True while the ongoing call is switching to another agent.
     */
    public final boolean getIsCallTransferring() {
        Call call = getCall();
        // False when no call is stored.
        return call != null && call.getCallStatus() == CallStatus.Switching;
    }

    public final Company getCompany() {
        return uson.fromJson(preferences.getString("company", null), Company.class);
    }

    public final void setCompany(Company company) {
        putJson("company", company, Company.class);
    }

    public final Device getDevice() {
        // Never returns null: when nothing is read back, a fresh Device is returned. Nothing in
        // this class writes "device".
        Device device = uson.fromJson(preferences.getString("device", null), Device.class);
        return device != null ? device : new Device();
    }

    public final String getKVS(KVSType type) {
        // Each KVSType gets its own key, "kvs." followed by the constant's name, which
        // clearSessionData rebuilds when clearing.
        return preferences.getString("kvs." + type.name(), null);
    }

    public final void setKVS(KVSType type, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences.edit().putString("kvs." + type.name(), value).apply();
    }

    public final String getUserPreferredLanguage() {
        return preferences.getString("user_preferred_language", null);
    }

    public final void setUserPreferredLanguage(String language) {
        preferences.edit().putString("user_preferred_language", language).apply();
    }

    /**
     * The languages that the SDK itself offers: the configured default language, if any.
     */
    public final String[] getSupportedLanguages() {
        String defaultLanguage = configuration.getDefaultLanguage();
        // Gives an empty array, not null, when no default language is configured.
        return defaultLanguage == null ? new String[0] : new String[]{defaultLanguage};
    }

    public final String getPreferredVoipProvider() {
        return preferences.getString("preferred_voip_provider", null);
    }

    public final void setPreferredVoipProvider(String provider) {
        preferences.edit().putString("preferred_voip_provider", provider).apply();
    }

    public final OngoingSmartAction getOngoingSmartAction() {
        return uson.fromJson(preferences.getString("ongoing_smart_action", null), OngoingSmartAction.class);
    }

    public final void setOngoingSmartAction(int smartActionId, SmartActionType type, boolean isAgentRequest) {
        // Replaces any smart action stored before; only one can be ongoing.
        putJson("ongoing_smart_action", new OngoingSmartAction(smartActionId, type, isAgentRequest), OngoingSmartAction.class);
    }

    public final void clearOngoingSmartAction() {
        preferences.edit().remove("ongoing_smart_action").apply();
    }

    /**
     * 0 when no smart action is ongoing.
     */
    public final int getOngoingSmartActionId() {
        OngoingSmartAction action = getOngoingSmartAction();
        // The id 0 stands for "no ongoing smart action".
        return action != null ? action.getSmartActionId() : 0;
    }

    public final boolean isOngoingSmartActionAgentRequest() {
        OngoingSmartAction action = getOngoingSmartAction();
        // False when no smart action is ongoing.
        return action != null && action.isAgentRequest();
    }

    public final boolean isOngoingPsa() {
        // The PSA and email flags read false until set, and again after clearSessionData.
        return preferences.getBoolean("ongoing_psa", false);
    }

    public final void setOngoingPsa(boolean ongoingPsa) {
        preferences.edit().putBoolean("ongoing_psa", ongoingPsa).apply();
    }

    public final boolean isPendingPsaResultsSent() {
        return preferences.getBoolean("pending_psa_results_sent", false);
    }

    public final void setPendingPsaResultsSent(boolean sent) {
        preferences.edit().putBoolean("pending_psa_results_sent", sent).apply();
    }

    public final boolean isEmailSent() {
        return preferences.getBoolean("email_sent", false);
    }

    public final void setEmailSent(boolean sent) {
        preferences.edit().putBoolean("email_sent", sent).apply();
    }

    /**
     * Ends the session: the call, chat, ongoing smart action, PSA flags and key-value entries go;
     * the company, device and preferred language stay.
     */
    public final void clearSessionData() {
        // The preferred VoIP provider is removed as well, while the subdomain, which this class
        // only reads, is kept.
        SharedPreferences.Editor editor = preferences.edit()
                .remove("call")
                .remove("chat")
                .remove("ongoing_smart_action")
                .remove("ongoing_psa")
                .remove("pending_psa_results_sent")
                .remove("email_sent")
                .remove("preferred_voip_provider");
        // Walking every KVSType value clears each "kvs." entry, including constants added to the
        // enum later.
        for (KVSType type : KVSType.values()) {
            editor.remove("kvs." + type.name());
        }
        // All removals are committed together in one apply.
        editor.apply();
    }

    /**
     * A null value removes the key, so later reads find no entry at all rather than serialized
     * null text.
     */
    private <T> void putJson(String key, T value, Class<T> type) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, uson.toJson(value, type)).apply();
        }
    }
}
