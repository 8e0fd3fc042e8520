/*
 * Records deflection events and sends them through the SendDeflectedEvent use case. Each event
 * method builds event data from cached fields (language, menu id and company flags), wraps it in a
 * request and passes it to dispatchRequest. dispatchRequest sends the request in the background
 * only when deflection is enabled. loadSettings refreshes the cached fields through three use
 * cases whose callbacks write the fields. Some methods refresh first and send only with a non-null
 * language and a positive menu id. The others use the current cache and, while ready is false,
 * dispatch one second later instead.
 */
package co.lorbemex.android.clean.presentation.deflectedevent;

import android.text.TextUtils;

import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.UseCaseHandler;
import co.lorbemex.android.clean.domain.company.usecase.GetCompany;
import co.lorbemex.android.clean.domain.deflectedevent.usecase.SendDeflectedEvent;
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage;
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenuId;
import co.lorbemex.android.clean.entity.deflectedevent.DeflectedEventData;
import co.lorbemex.android.clean.entity.deflectedevent.DeflectedEventRequest;
import co.lorbemex.android.commons.util.MainLooper;
import co.lorbemex.android.data.UjetContext;
import co.lorbemex.android.libs.logger.Logger;

public class DeflectedEventManager {

    public static DeflectedEventManager instance;

    public final SendDeflectedEvent sendDeflectedEvent;
    public final ChooseLanguage chooseLanguage;
    public final GetSelectedMenuId getSelectedMenuId;
    public final GetCompany getCompany;

    public final UseCaseHandler useCaseHandler;
    public final UjetContext ujetContext;
    /**
     * Cleared by every loadSettings call and set when a dispatched send reports success or error.
     * The delaying event methods use it to choose between sending now and sending after 1000 ms.
     */
    public boolean ready;
    /**
     * Gate checked in dispatchRequest. It stays false until a GetCompany lookup succeeds, and
     * events dispatched before then are dropped, not queued.
     */
    public boolean deflectionEnabled;
    /**
     * Set from the company's email-enhancement setting and used only when building call events.
     */
    public boolean companyFlag;
    /**
     * Null until ChooseLanguage succeeds. The refreshing methods send nothing while it is null.
     */
    public String language;
    /**
     * Zero until GetSelectedMenuId succeeds. The refreshing methods require a value above 0.
     */
    public int menuId;

    public DeflectedEventManager(UjetContext ujetContext, UseCaseHandler useCaseHandler,
            SendDeflectedEvent sendDeflectedEvent,
            GetSelectedMenuId getSelectedMenuId,
            ChooseLanguage chooseLanguage,
            GetCompany getCompany) {
        this.ujetContext = ujetContext;
        this.useCaseHandler = useCaseHandler;
        this.sendDeflectedEvent = sendDeflectedEvent;
        this.getSelectedMenuId = getSelectedMenuId;
        this.chooseLanguage = chooseLanguage;
        this.getCompany = getCompany;

        // Loads the settings once at construction so the cached fields start filling before the
        // first event.
        loadSettings();

    }
    /*
    * Load the deflection setting, the selected menu id and the language
    *
     */
    public final void loadSettings() {
        // Clearing ready here means any later delaying method waits one second until a send
        // completes after this refresh.
        ready = false;
        // On success both company flags are set. On error a single background retry updates only
        // deflectionEnabled, so companyFlag keeps its earlier value. A failed retry is ignored.
        useCaseHandler.executeOnMainThread(getCompany,
                new GetCompany.RequestValues(true, 0),
                new UseCase.UseCaseCallback<GetCompany.ResponseValue>() {
                    @Override
                    public void onSuccess(GetCompany.ResponseValue response) {
                        deflectionEnabled = response.company.isActionTrackingEnabled();
                        companyFlag = response.company.isEmailEnhancementEnabled();
                    }
                    @Override
                    public void onError() {
                        // Unable to get the deflection setting, retry.
                        useCaseHandler.executeInBackgroundWithCallback(getCompany,
                                new GetCompany.RequestValues(true),
                                new UseCase.UseCaseCallback<GetCompany.ResponseValue>() {
                                    @Override
                                    public void onSuccess(GetCompany.ResponseValue response) {
                                        deflectionEnabled = response.company.isActionTrackingEnabled();
                                    }

                                    @Override
                                    public void onError() {}
                                });
                    }
                });
        // Looks up the menu id by the context's menu key. On failure the previous menuId is kept.
        useCaseHandler.executeOnMainThread(getSelectedMenuId,
                new GetSelectedMenuId.RequestValues(ujetContext.getMenuKey()),
                new UseCase.UseCaseCallback<GetSelectedMenuId.ResponseValue>() {
                    @Override
                    public void onSuccess(GetSelectedMenuId.ResponseValue response) {
                        menuId = response.getMenuId();
                    }
                    @Override
                    public void onError() {
                        // Unable to get the current menuId
                    }
                });
        // On failure the previously cached language is kept.
        useCaseHandler.executeOnMainThread(chooseLanguage,
                new ChooseLanguage.RequestValues(),
                new UseCase.UseCaseCallback<ChooseLanguage.ResponseValue>() {
                    @Override
                    public void onSuccess(ChooseLanguage.ResponseValue response) {
                        language = response.language;
                    }
                    @Override
                    public void onError() {
                        // Unable to get the language
                    }
                });
    }

    /*
     * Record Manual Redirection Event
     *
     */
    public final void sendRedirect(String callType, String number) {
        // Refresh first. If language is still null or menuId is still 0 when it returns, the event
        // is dropped without retry.
        loadSettings();
        if (language != null && menuId > 0) {
            SendDeflectedEvent.RequestValues requestValues;

            // TextUtils.isEmpty treats null as empty. A real number produces a manual-redirection
            // event that carries it. Otherwise a generic event is built with "manual_redirection"
            // as the method and callType as the status.
            if (!TextUtils.isEmpty(number)) {
                DeflectedEventData deflectedEventData = DeflectedEventData
                        .createManualRedirectionEvent(menuId, language, callType, number);
                DeflectedEventRequest deflectedEventRequest =
                        DeflectedEventRequest.fromData(deflectedEventData);
                requestValues = new SendDeflectedEvent.RequestValues(deflectedEventRequest);
            } else {
                DeflectedEventData deflectedEventData = DeflectedEventData
                        .createDeflectedEvent(language, menuId, "manual_redirection", callType);
                DeflectedEventRequest deflectedEventRequest =
                        DeflectedEventRequest.fromData(deflectedEventData);
                requestValues = new SendDeflectedEvent.RequestValues(deflectedEventRequest);
            }

            dispatchRequest(requestValues);
        }
    }

    /*
     * Record Call Event
     *
     * Deflected Event Data
     *  - Call Status: success, failure, etc
     *
     */
    public final void sendCallEvent(final String callStatus, final String callDuration) {
        // Built from the cache as it is now, with no refresh and no guard, so language may be null
        // and menuId 0.
        DeflectedEventData deflectedEventData = DeflectedEventData
                .createEmailSentEvent(language, menuId, callStatus, callDuration, companyFlag);
        DeflectedEventRequest deflectedEventRequest = DeflectedEventRequest
                .fromData(deflectedEventData);
        SendDeflectedEvent.RequestValues requestValues =
                new SendDeflectedEvent.RequestValues(deflectedEventRequest);

        // If no send has completed since the last refresh, the event waits 1000 ms. It then
        // reloads settings and dispatches the request built earlier, so the reload changes only
        // the gate and ready, not this event's language or menu id.
        if (ready) {
            dispatchRequest(requestValues);
        } else {
            MainLooper.postDelayed(new Runnable() {
                @Override public void run() {
                    loadSettings();
                    dispatchRequest(requestValues);
                }
            }, 1000);
        }
    }

    /*
     * Record a phone deflection: the type, the mode and the number the user was deflected to
     */
    public final void sendCallEvent(String deflectionType, String deflectionMode, String toPhoneNumber) {
        // Same refresh-and-guard pattern as sendRedirect: the event is sent only with a language
        // and a menu id above 0.
        loadSettings();
        if (language != null && menuId > 0) {
            dispatchRequest(new SendDeflectedEvent.RequestValues(DeflectedEventRequest.fromData(
                    DeflectedEventData.createPhoneDeflectedEvent(language, menuId, deflectionType,
                            deflectionMode, toPhoneNumber))));
        }
    }

    /*
     * A phone number input the deflection could not use: only logged, since no event of the
     * server's names it
     */
    public final void dispatchDeflectionInputFailed(int reason, String message) {
        // Only logs, with the reason formatted as an integer. No request is built or dispatched.
        Logger.warning("Deflection input failed [%d]: %s", reason, message);
    }

    /*
     * Record a voicemail left on the given call for the given deflection reason
     */
    public final void sendVoicemailEvent(int callId, String deflectionType) {
        // Refresh then guard, as in the other refreshing methods.
        loadSettings();
        if (language != null && menuId > 0) {
            dispatchRequest(new SendDeflectedEvent.RequestValues(DeflectedEventRequest.fromData(
                    DeflectedEventData.createVoicemailLeftEvent(language, menuId, callId, deflectionType))));
        }
    }

    /*
     * Record a link the user opened from a message, for the given deflection type
     */
    public final void onLinkClicked(String url, String deflectionType) {
        // The url and deflection type go into the event unchanged, subject to the same guard.
        loadSettings();
        if (language != null && menuId > 0) {
            dispatchRequest(new SendDeflectedEvent.RequestValues(DeflectedEventRequest.fromData(
                    DeflectedEventData.createLinkClickedEvent(language, menuId, url, deflectionType))));
        }
    }

    /*
     * Record Message Event
     *
     */
    public final void sendMessageEvent(String messageType, String number) {
        // Uses cached values without a refresh. Unlike the two-argument sendCallEvent, its delayed
        // path does not reload settings.
        DeflectedEventData deflectedEventData = DeflectedEventData
                .createPhoneDialedEvent(language, menuId, messageType, number);
        DeflectedEventRequest deflectedEventRequest = DeflectedEventRequest
                .fromData(deflectedEventData);
        final SendDeflectedEvent.RequestValues requestValues =
                new SendDeflectedEvent.RequestValues(deflectedEventRequest);

        if (ready) {
            dispatchRequest(requestValues);
        } else {
            MainLooper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dispatchRequest(requestValues);
                }
            }, 1000);
        }
    }

    /*
     * Record Menu Event
     *
     */
    public final void sendMenuEvent(final int status, final String menuId) {
        // The String parameter shadows the int field: this.menuId is the cached menu id, and the
        // parameter is passed as a separate value.
        DeflectedEventData deflectedEventData = DeflectedEventData
                .createQueueDeflectedEvent(language, this.menuId, status, menuId);
        DeflectedEventRequest deflectedEventRequest = DeflectedEventRequest
                .fromData(deflectedEventData);
        final SendDeflectedEvent.RequestValues requestValues =
                new SendDeflectedEvent.RequestValues(deflectedEventRequest);
        if (ready) {
            dispatchRequest(requestValues);
        } else {
            MainLooper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dispatchRequest(requestValues);
                }
            }, 1000);
        }
    }

    /*
     * Record Selection Event
     *
     */
    public final void sendSelectionEvent(final int status, final String menuId) {
        // Builds exactly the same event data as sendMenuEvent for the same arguments.
        DeflectedEventData deflectedEventData = DeflectedEventData
                .createQueueDeflectedEvent(language, this.menuId, status, menuId);
        DeflectedEventRequest deflectedEventRequest = DeflectedEventRequest
                .fromData(deflectedEventData);
        final SendDeflectedEvent.RequestValues requestValues =
                new SendDeflectedEvent.RequestValues(deflectedEventRequest);
        if (ready) {
            dispatchRequest(requestValues);
        } else {
            MainLooper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dispatchRequest(requestValues);
                }
            }, 1000);
        }
    }

    /*
     * Record After Hours Event
     * An "after_hours" status is sent right away with refreshed language and menuId.
     *
     */
    public final void sendAfterHoursEvent(final String callMethod, final String callStatus) {
        // This request is built from the cached values and is used only when the status is not
        // "after_hours".
        DeflectedEventData deflectedEventData = DeflectedEventData
                .createDeflectedEvent(language, menuId, callMethod, callStatus);
        DeflectedEventRequest deflectedEventRequest = DeflectedEventRequest
                .fromData(deflectedEventData);
        final SendDeflectedEvent.RequestValues requestValues =
                new SendDeflectedEvent.RequestValues(deflectedEventRequest);
        // For "after_hours" the settings are refreshed and the event rebuilt from the values read
        // afterwards. It is dispatched at once, regardless of ready and without the language and
        // menu checks. Any other status, including null or empty, takes the cached-value path with
        // the one-second delay.
        if (!TextUtils.isEmpty(callStatus) && callStatus.equals("after_hours")) {
            loadSettings();
            deflectedEventData = DeflectedEventData
                    .createDeflectedEvent(language, menuId, callMethod, callStatus);
            deflectedEventRequest = DeflectedEventRequest
                    .fromData(deflectedEventData);
            final SendDeflectedEvent.RequestValues newRequestValues =
                    new SendDeflectedEvent.RequestValues(deflectedEventRequest);
            dispatchRequest(newRequestValues);
        } else {

            if (ready) {
                dispatchRequest(requestValues);
            } else {
                MainLooper.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dispatchRequest(requestValues);
                    }
                }, 1000);
            }
        }

    }

    /*
     * Record Basic Event with refresh on language and menuId retrieval
     *
     */
    public final void sendBasicEvent(String callMethod, String callStatus) {
        // Sends only when both checks pass. For example, with language set but menuId still 0
        // nothing is sent.
        loadSettings();
        if (language != null) {
            if (menuId > 0) {
                DeflectedEventData recoveredEventData = DeflectedEventData
                        .createDeflectedEvent(language, menuId, callMethod, callStatus);
                DeflectedEventRequest recoveredEvent = DeflectedEventRequest
                        .fromData(recoveredEventData);
                SendDeflectedEvent.RequestValues requestValues =
                        new SendDeflectedEvent.RequestValues(recoveredEvent);
                dispatchRequest(requestValues);
            }
        }
    }

    /*
     * Record event with refresh on language and menuId retrieval
      */
    public final void sendRefreshedEvent(String callMethod, String callStatus) {
        // Same sequence and checks as sendBasicEvent.
        loadSettings();
        if (language != null) {
            if (menuId > 0) {
                DeflectedEventData recoveredEventData = DeflectedEventData
                        .createDeflectedEvent(language, menuId, callMethod, callStatus);
                DeflectedEventRequest recoveredEvent = DeflectedEventRequest
                        .fromData(recoveredEventData);
                SendDeflectedEvent.RequestValues requestValues =
                        new SendDeflectedEvent.RequestValues(recoveredEvent);
                dispatchRequest(requestValues);
            }
        }
    }

    /*
     * Record event with call_id and refresh on language and menuId retrieval
     */
    public final void sendRefreshedEventWithExtra(String callMethod, String callStatus, String callId) {
        loadSettings();
        if (language != null) {
            if (menuId > 0) {
                DeflectedEventData recoveredEventData = DeflectedEventData
                        .createDeflectedEvent(language, menuId, callMethod, callStatus, Integer.parseInt(callId));
                DeflectedEventRequest recoveredEvent = DeflectedEventRequest
                        .fromData(recoveredEventData);
                SendDeflectedEvent.RequestValues requestValues =
                        new SendDeflectedEvent.RequestValues(recoveredEvent);
                dispatchRequest(requestValues);
            }
        }
    }

    /**
     * Sends the request when deflection is enabled.
     *
     * @param requestValues, the request to be sent
     */
    public final void dispatchRequest(SendDeflectedEvent.RequestValues requestValues) {
        // A disabled gate drops the request and leaves ready unchanged. The delaying methods
        // therefore keep deferring each event by one second.
        if (!deflectionEnabled) {
            return;
        }
        // The response content is ignored. Both outcomes set ready, so after the first completed
        // send the delaying methods dispatch immediately until the next refresh.
        useCaseHandler.executeInBackgroundWithCallback(sendDeflectedEvent,
                requestValues,
                new UseCase.UseCaseCallback<SendDeflectedEvent.ResponseValue>() {
                    @Override
                    public void onSuccess(SendDeflectedEvent.ResponseValue response) {
                        ready = true;
                    }

                    @Override
                    public void onError() {
                        ready = true;
                    }
                });
    }
}
