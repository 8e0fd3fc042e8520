package co.lorbemex.android;

import android.app.Application;

import co.lorbemex.android.internal.UjetInternal;

import java.util.Map;

/**
 * The main interface to the UJET SDK.
 */
public class Ujet {

    /**
     * Initializes the UJET SDK with the default options.
     *
     * @param application The application instance.
     * @return true if init the SDK successfully, else false.
     */
    public static boolean init(Application application) {
        // The default options come from an unmodified builder, so this overload takes the same
        // path as the two-argument init.
        UjetOption options = new UjetOption.Builder().build();
        return init(application, options);
    }

    /**
     * Checks whether the UJET SDK is able to handle the given push data.
     *
     * @param data The data in the push notification.
     * @return true if UJET SDK is able to handle the push otherwise false.
     */
    public static boolean canHandlePush(Map<String, String> data) {
        // The host app should pass a push to the SDK only when this returns true. The decision is
        // made entirely in UjetInternal.
        return UjetInternal.canHandlePush(data);
    }

    /**
     * Disconnects the SDK.
     *
     * @param callback The callback to listen on the disconnect.
     */
    public static void disconnect(UjetResponseCallback callback) {
        UjetInternal.disconnect(callback);
    }

    /**
     * Clear all the user data.
     */
    public static void clearUserData() {
        UjetInternal.clearUserData();
    }

    /**
     * Set the error callback.
     *
     * @param callback The callback to listen on the error.
     */
    @Deprecated
    public static void setUjetErrorCallback(UjetErrorCallback callback) {
        // Deprecated. setUjetErrorListener below is the non-deprecated way to receive errors.
        UjetInternal.setUjetErrorCallback(callback);
    }

    /**
     * Set the UjetErrorListener.
     *
     * @param listener The UjetErrorListener to listen on the error.
     */
    public static void setUjetErrorListener(UjetErrorListener listener) {
        UjetInternal.setUjetErrorListener(listener);
    }

    /**
     * Set the notification callback.
     *
     * @param listener The callback to listen on the notification.
     */
    public static void setUjetEventNotificationListener(UjetEventListener listener) {
        UjetInternal.setUjetEventListener(listener);
    }

    /**
     * Set the web form listener.
     *
     * @param listener The callback to listen on the web form.
     */
    public static void setUjetWebFormListener(UjetWebFormListener listener) {
        UjetInternal.setUjetWebFormListener(listener);
    }

    /**
     * Set the options of the UJET SDK.
     *
     * @param options The options of the UJET SDK.
     */
    public static void setOptions(UjetOption options) {
        UjetInternal.setOptions(options);
    }

    /**
     * Init UJET SDK with the given options.
     *
     * @param application The application instance
     * @param options     The options to init the UJET SDK
     * @return true if init the SDK successfully, else false.
     */
    public static boolean init(Application application, UjetOption options) {
        // Both init overloads end here, so they share the same success result.
        return UjetInternal.init(application, options);
    }

    /**
     * Gets the status of the SDK
     * See {@link UjetStatus} for details
     *
     * @return status of the SDK
     */
    public static UjetStatus getStatus() {
        return UjetInternal.getStatus();
    }

    /**
     * Start the UJET UI.
     *
     * @param options The start options to start the UJET UI, see {@link UjetStartOptions}
     */
    public static void start(UjetStartOptions options) {
        // This is the preferred entry point. The deprecated start variants below map their
        // arguments onto the five-argument internal start instead.
        UjetInternal.start(options);
    }

    /**
     * Set the implementation of CoBrowseAlertProvider.
     *
     * @param cobrowseAlertProvider The CoBrowseAlertProvider instance.
     */
    public static void setCoBrowseAlertProvider(CoBrowseAlertProvider cobrowseAlertProvider) {
        UjetInternal.setCoBrowseAlertProvider(cobrowseAlertProvider);
    }

    /**
     * Hide the SDK.
     *
     * @return the result reported by the SDK
     */
    public static Boolean hideSDK() {
        // The boxed Boolean is returned as-is from UjetInternal, so callers that unbox it rely on
        // it being non-null.
        return UjetInternal.hideSDK();
    }

    /**
     * Start the UJET UI.
     *
     * @deprecated Use start(UjetStartOptions options) instead.
     */
    @Deprecated
    public static void start() {
        // Every deprecated variant below calls the same internal start. Only startIvr sets the
        // fourth argument to true, and only startWithoutSplash sets the fifth.
        UjetInternal.start(null, null, null, false, false);
    }

    /**
     * Start the UJET UI.
     *
     * @deprecated Use start(UjetStartOptions options) instead.
     */
    @Deprecated
    public static void start(String menuKey) {
        UjetInternal.start(menuKey, null, null, false, false);
    }

    /**
     * Start the UJET UI with the menu key.
     *
     * @deprecated Use start(UjetStartOptions options) instead.
     */
    @Deprecated
    public static void start(String user, String menuKey) {
        UjetInternal.start(menuKey, null, null, false, false);
    }

    /**
     * Start the UJET UI with the menu key.
     *
     * @deprecated Use start(UjetStartOptions options) instead.
     */
    @Deprecated
    public static void startWithMenuKey(String menuKey) {
        UjetInternal.start(menuKey, null, null, false, false);
    }

    /**
     * Start the UJET UI with the menu key and custom data.
     *
     * @deprecated Use start(UjetStartOptions options) instead.
     */
    @Deprecated
    public static void startWithMenuKeyAndCustomData(String menuKey, UjetCustomData customData) {
        UjetInternal.start(menuKey, customData, null, false, false);
    }

    /**
     * Start the UJET UI with custom data.
     *
     * @deprecated Use start(UjetStartOptions options) instead.
     */
    @Deprecated
    public static void startWithCustomData(UjetCustomData customData) {
        UjetInternal.start(null, customData, null, false, false);
    }

    /**
     * Start the UJET UI with custom data.
     *
     * @deprecated Use start(UjetStartOptions options) instead.
     */
    @Deprecated
    public static void startWithCustomData(String menuKey, UjetCustomData customData) {
        UjetInternal.start(menuKey, customData, null, false, false);
    }

    /**
     * Deprecated like the other start variants. It forwards the menu key and custom data to the
     * internal start.
     */
    @Deprecated
    public static void startWithCustomData(String user, String menuKey, UjetCustomData customData) {
        UjetInternal.start(menuKey, customData, null, false, false);
    }

    /**
     * Start the UJET UI without the splash screen.
     *
     * @deprecated Use start(UjetStartOptions options) instead.
     */
    @Deprecated
    public static void startWithoutSplash() {
        // This is the only variant that passes true as the fifth argument.
        UjetInternal.start(null, null, null, false, true);
    }

    /**
     * The startIvr variants are the only ones that pass true as the fourth argument.
     */
    @Deprecated
    public static void startIvr() {
        UjetInternal.start(null, null, null, true, false);
    }

    @Deprecated
    public static void startIvr(String ivrSelections) {
        // This is the only overload that fills the third argument, with ivrSelections.
        UjetInternal.start(null, null, ivrSelections, true, false);
    }
}
