/*
 * Sends the user from a menu screen to the channel or contact override they picked, and keeps the
 * host screen informed. routeChannel and handleContactOption choose by type. Calls and chat finish
 * the host activity and start a service, and e-mail, phone number, scheduled-call and message
 * screens are pushed over the host fragment. URLs and e-mail with attachments go to other apps.
 * Results from pushed screens reach the Delegate through fragment result listeners keyed by each
 * screen's tag. handleClose, which runs on every onResume, clears the routed flag and calls
 * onClosed. The lifecycle observer and onResume both register the network receiver.
 */
package co.lorbemex.android.app.channel;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.List;

import co.lorbemex.android.R;
import co.lorbemex.android.api.ApiManager;
import co.lorbemex.android.api.lib.ApiCallback;
import co.lorbemex.android.api.lib.ApiResponse;
import co.lorbemex.android.api.lib.HttpRequest;
import co.lorbemex.android.app.FragmentHelper;
import co.lorbemex.android.app.call.phonenumber.PhoneNumberInputFragment;
import co.lorbemex.android.app.call.scheduled.timepicker.ScheduleTimePickerFragment;
import co.lorbemex.android.app.common.BaseFragment;
import co.lorbemex.android.app.loadingstate.ChannelType;
import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.UseCaseHandler;
import co.lorbemex.android.clean.domain.company.usecase.GetCompany;
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage;
import co.lorbemex.android.clean.domain.menu.usecase.GetMenuPath;
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus;
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenu;
import co.lorbemex.android.clean.entity.company.Company;
import co.lorbemex.android.clean.entity.menu.Menu;
import co.lorbemex.android.clean.entity.menu.MenuContactOption;
import co.lorbemex.android.clean.entity.menu.channel.Channel;
import co.lorbemex.android.clean.entity.menu.channel.ChatChannel;
import co.lorbemex.android.clean.entity.menu.channel.EmailChannel;
import co.lorbemex.android.clean.entity.menu.channel.ExternalDeflectionLinks;
import co.lorbemex.android.clean.entity.menu.channel.InstantCallChannel;
import co.lorbemex.android.clean.entity.menu.channel.PstnCallChannel;
import co.lorbemex.android.clean.entity.menu.channel.ScheduledCallChannel;
import co.lorbemex.android.clean.entity.menu.channel.VoicemailChannel;
import co.lorbemex.android.clean.entity.psa.PreSessionSmartActionSetting;
import co.lorbemex.android.clean.presentation.deflectedevent.DeflectedEventManager;
import co.lorbemex.android.clean.presentation.email.EmailFragment;
import co.lorbemex.android.clean.presentation.message.MessageFragment;
import co.lorbemex.android.commons.domain.ExternalDeflectionLink;
import co.lorbemex.android.common.util.PsaUtil;
import co.lorbemex.android.data.LocalRepository;
import co.lorbemex.android.data.UjetContext;
import co.lorbemex.android.data.model.WaitTimes;
import co.lorbemex.android.data.repository.UploadRepository;
import co.lorbemex.android.internal.Configuration;
import co.lorbemex.android.libs.logger.Logger;
import co.lorbemex.android.receiver.NetworkConnectionReceiver;
import co.lorbemex.android.service.UjetCallService;
import co.lorbemex.android.service.UjetChatService;
import co.lorbemex.android.smartaction.routers.PsaRouter;

/**
 * Opens the channel that a menu screen (menu, channel or pre-session smart action screen) chose:
 * chat, instant or voicemail call, e-mail, PSTN, scheduled call or an external link, and a menu's
 * contact override. The host screen gets the results of the screens it opens, and hears when the
 * user comes back from one, through its Delegate. Java, so that callers may set the delegate as
 * setDelegate(...) or delegate = ...
 */
public class ChannelRouter {

    /**
     * The host screen's side: results of the routed screens (request key and result bundle), and
     * the return from a routed screen.
     */
    public interface Delegate {
        /**
         * The request key is the tag the screen was pushed under. Results are delivered only while
         * the host fragment's lifecycle is at least started.
         */
        void onResult(@NonNull String requestKey, @NonNull Bundle result);

        /**
         * Called from handleClose, and so on every onResume of this router.
         */
        void onClosed();
    }

    /** Pending routing work; the host clears it when it is destroyed. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Registered while the host activity runs; the host unregisters it when it pauses. */
    public final NetworkConnectionReceiver networkReceiver = new NetworkConnectionReceiver(null, null);
    /** Follows the host activity: registers the network receiver on resume, unregisters on pause. */
    public final Application.ActivityLifecycleCallbacks lifecycleObserver = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}
        @Override public void onActivityStarted(@NonNull Activity activity) {}
        // Uses the activity that reports the resume, not the activity field.
        @Override public void onActivityResumed(@NonNull Activity activity) {
            networkReceiver.registerCallbacks(activity);
        }
        // Pairs with the resume registration, so the receiver stays bound only between resume and
        // pause.
        @Override public void onActivityPaused(@NonNull Activity activity) {
            networkReceiver.unregisterCallbacks(activity);
        }
        @Override public void onActivityStopped(@NonNull Activity activity) {}
        @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
        @Override public void onActivityDestroyed(@NonNull Activity activity) {}
    };

    /**
     * Its parent fragment manager takes the pushed screens and their result listeners, and its
     * isAdded state gates routing.
     */
    private final BaseFragment fragment;
    /**
     * When null, routeChannel and handleContactOption do nothing, and every other route that needs
     * the activity returns early.
     */
    @Nullable private final FragmentActivity activity;
    private final Configuration configuration;
    private final UjetContext ujetContext;
    private final LocalRepository localRepository;
    private final UploadRepository uploadRepository;
    private final GetCompany getCompany;
    private final ApiManager apiManager;
    private final UseCaseHandler useCaseHandler;
    private final GetMenus getMenus;
    private final GetMenuPath getMenuPath;
    private final GetSelectedMenu getSelectedMenu;
    private final ChooseLanguage chooseLanguage;
    private final DeflectedEventManager deflectedEventManager;

    /**
     * Results and closes that arrive while this is null are dropped.
     */
    @Nullable private Delegate delegate;
    /**
     * Read only by openExternalDeflectionLink. When true, a link that opens successfully also
     * finishes the host activity.
     */
    private boolean directDeflection;
    /** Set when a routed screen was opened over the host; the next handleClose reports the return. */
    private boolean routed;

    public ChannelRouter(BaseFragment fragment, @Nullable FragmentActivity activity, Configuration configuration,
                         UjetContext ujetContext, LocalRepository localRepository, UploadRepository uploadRepository,
                         GetCompany getCompany, ApiManager apiManager, UseCaseHandler useCaseHandler, GetMenus getMenus,
                         GetMenuPath getMenuPath, GetSelectedMenu getSelectedMenu, ChooseLanguage chooseLanguage,
                         DeflectedEventManager deflectedEventManager) {
        this.fragment = fragment;
        this.activity = activity;
        this.configuration = configuration;
        this.ujetContext = ujetContext;
        this.localRepository = localRepository;
        this.uploadRepository = uploadRepository;
        this.getCompany = getCompany;
        this.apiManager = apiManager;
        this.useCaseHandler = useCaseHandler;
        this.getMenus = getMenus;
        this.getMenuPath = getMenuPath;
        this.getSelectedMenu = getSelectedMenu;
        this.chooseLanguage = chooseLanguage;
        this.deflectedEventManager = deflectedEventManager;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    @Nullable
    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Returns the same activity as getActivity.
     */
    @Nullable
    public FragmentActivity getHostActivity() {
        return activity;
    }

    @Nullable
    public Delegate getDelegate() {
        return delegate;
    }

    public void setDelegate(@Nullable Delegate delegate) {
        this.delegate = delegate;
    }

    public boolean isDirectDeflection() {
        return directDeflection;
    }

    public void setDirectDeflection(boolean directDeflection) {
        this.directDeflection = directDeflection;
    }

    /**
     * True only with a non-finishing activity and an attached host fragment.
     */
    private boolean isHostActive() {
        return activity != null && fragment.isAdded() && !activity.isFinishing();
    }

    /**
     * Opens the given channel of the menu. With a pre-session smart action setting that the menu
     * and channel are eligible for, chat and instant calls go through the smart action screen first.
     */
    public void routeChannel(Menu menu, Channel channel, @Nullable Company company) {
        if (!isHostActive()) {
            return;
        }
        // A menu with no SDK menu setting, or no pre-session setting, never offers smart actions.
        PreSessionSmartActionSetting psaSetting = menu.getSdkMenuSetting() != null
                ? menu.getSdkMenuSetting().getPreSessionSmartActionSetting() : null;
        // Eligibility depends on both the menu and the channel, and it is consulted only for
        // instant call and chat.
        boolean hasSmartAction = psaSetting != null && psaSetting.isEligible(menu, channel);

        if (channel instanceof InstantCallChannel) {
            if (hasSmartAction) {
                // Instead of starting the call here, this router, the host fragment and the VoIP
                // channel type are handed to the smart action router.
                PsaRouter.INSTANCE.routeChannel(this, fragment, true, ChannelType.ChannelVoip, menu);
            } else {
                // No reason is passed, so the call service gets a null reason and voicemail set to
                // false.
                setExpectedCallWaitTime(menu.getId(), null);
            }
        } else if (channel instanceof ChatChannel) {
            if (hasSmartAction) {
                PsaRouter.INSTANCE.routeChannel(this, fragment, true, ChannelType.ChannelChat, menu);
            } else {
                routeToChat(menu.getId());
            }
        } else if (channel instanceof VoicemailChannel) {
            // Voicemail skips both smart actions and the wait-time refresh. The call service
            // starts in voicemail mode, with the channel's greeting as the reason.
            startCall(menu.getId(), ((VoicemailChannel) channel).getVoicemailGreeting(), true);
        } else if (channel instanceof EmailChannel) {
            EmailChannel emailChannel = (EmailChannel) channel;
            String email = emailChannel.getEmail();
            // An address that is null or empty finishes the host activity; nothing is recorded and
            // no screen is pushed.
            if (email == null || email.isEmpty()) {
                activity.finish();
                return;
            }
            // The deflection type is converted to text, or null when absent, and is used both for
            // recording and as an argument to the e-mail screen.
            String deflectionType = emailChannel.getDeflectionType() != null
                    ? emailChannel.getDeflectionType().toString() : null;
            recordDeflectedEvent(email, deflectionType);
            Bundle args = new Bundle();
            args.putString("customer_email", email);
            args.putString("email_deflection_type", deflectionType);
            args.putBoolean("deflected_from_call", false);
            EmailFragment emailFragment = new EmailFragment();
            emailFragment.setArguments(args);
            push(emailFragment, "EmailFragment");
        } else if (channel instanceof PstnCallChannel) {
            String phoneNumber = ((PstnCallChannel) channel).getPhoneNumber();
            // The number is chosen in this order: channel, then company, then the configured
            // fallback. For example, a channel with an empty number and a company with a number
            // uses the company's number. Without a company, an empty channel number goes straight
            // to the fallback.
            if ((phoneNumber == null || phoneNumber.isEmpty()) && company != null) {
                phoneNumber = company.getPhoneNumber();
            }
            if (phoneNumber == null || phoneNumber.isEmpty()) {
                phoneNumber = configuration.fallbackPhoneNumber;
            }
            // With no company, direct PSTN calls are not prevented.
            boolean preventPstn = company != null && company.isPreventDirectPstnCall();
            push(PhoneNumberInputFragment.Companion.newInstance(phoneNumber, preventPstn, null), "PhoneNumberInputFragment");
        } else if (channel instanceof ScheduledCallChannel) {
            Bundle args = new Bundle();
            // The channel's deflection type is passed as a raw string and may be null.
            args.putString("schedule_call_deflection_type", ((ScheduledCallChannel) channel).getDeflectionType());
            ScheduleTimePickerFragment pickerFragment = new ScheduleTimePickerFragment();
            pickerFragment.setArguments(args);
            push(pickerFragment, "ScheduleTimePickerFragment");
        } else if (channel instanceof ExternalDeflectionLinks) {
            List<ExternalDeflectionLink> links = ((ExternalDeflectionLinks) channel).getExternalLinks();
            // With no links, nothing is opened and the host stays.
            if (links == null || links.isEmpty()) {
                return;
            }
            // Only the first link is used. A first link with no URL opens nothing, even if later
            // links have one.
            ExternalDeflectionLink link = links.get(0);
            if (link.getUrl() != null && !link.getUrl().isEmpty()) {
                openExternalDeflectionLink(link.getUrl(), link.getDeflectionType());
            }
        }
    }

    /**
     * A menu's contact override: a URL opens in the browser, a phone number in the phone number
     * screen (the configured fallback number when it has none), a message in the message screen,
     * and a temporary redirect starts a call on the menu.
     */
    public void handleContactOption(Menu menu, MenuContactOption contactOption) {
        if (!isHostActive()) {
            return;
        }
        String value = contactOption.getValue();
        // The checks run in order and the first match wins. An option that matches none of them
        // does nothing.
        if (contactOption.isUrl()) {
            // The redirect is recorded before the URL is tried, so it is recorded even when no app
            // can open the URL.
            deflectedEventManager.sendRedirect("url", value);
            openUrl(value);
        } else if (contactOption.isPhoneNumber()) {
            // A null or empty value falls back to the configured number, and that chosen number is
            // what gets recorded.
            String phoneNumber = value != null && !value.isEmpty() ? value : configuration.fallbackPhoneNumber;
            deflectedEventManager.sendRedirect("phone", phoneNumber);
            // Unlike the PSTN channel route, direct PSTN is never prevented here, and the screen
            // gets a manual-redirection marker.
            push(PhoneNumberInputFragment.Companion.newInstance(phoneNumber, false, "manual_redirection"),
                    "PhoneNumberInputFragment");
        } else if (contactOption.isMessage()) {
            // Only the kind of redirect is recorded, not the message text.
            deflectedEventManager.sendRedirect("message", null);
            Bundle args = new Bundle();
            // The title is null, and the option's value becomes the message body.
            args.putString("title", null);
            args.putString("message", value);
            MessageFragment messageFragment = new MessageFragment();
            messageFragment.setArguments(args);
            push(messageFragment, "MessageFragment");
        } else if (contactOption.isVoiceMail()) {
            // Voicemail from an override has no greeting and skips the wait-time refresh.
            startCall(menu.getId(), null, true);
        } else if (contactOption.isTemporaryRedirect()) {
            // This takes the same path as an instant call, except that "temporary_redirection"
            // reaches the call service as the reason.
            setExpectedCallWaitTime(menu.getId(), "temporary_redirection");
        }
    }

    /** Closes the host and starts the chat service on the menu. */
    public void routeToChat(int menuId) {
        // Only the activity is checked here; a detached host fragment does not stop the chat from
        // starting.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, UjetChatService.class);
        intent.putExtra("menu_id", menuId);
        // The activity is finished first but is still used as the context that starts the
        // foreground service.
        activity.finish();
        ContextCompat.startForegroundService(activity, intent);
    }

    /**
     * Refreshes the cached expected wait time of the menu's calls (a cached value is kept; a failed
     * lookup is stored as a day), then starts the call without waiting for the lookup.
     */
    public void setExpectedCallWaitTime(int menuId, @Nullable String recording) {
        // Zero means nothing is cached. Any other value, including an earlier fallback of 86400,
        // skips the request entirely.
        if (localRepository.getCallRepository().getCallWaitTime() == 0) {
            apiManager.getWaitTimes(menuId, ujetContext.getLanguage(), new ApiCallback<WaitTimes>() {
                @Override
                public void onSuccess(@NonNull HttpRequest request, @NonNull ApiResponse<WaitTimes> response) {
                    WaitTimes waitTimes = response.getData();
                    // A status other than 200, or a missing body, stores 86400, the same value a
                    // failure stores.
                    localRepository.getCallRepository().setCallWaitTime(
                            response.getStatusCode() == 200 && waitTimes != null ? waitTimes.getCallWaitTime() : 86400);
                }

                @Override
                public void onFailure(@NonNull HttpRequest request, @NonNull Throwable e) {
                    localRepository.getCallRepository().setCallWaitTime(86400);
                }

                @Override
                public void onResponse(@NonNull HttpRequest request, @NonNull ApiResponse<WaitTimes> response) {
                }

                @Override
                public void onError(@NonNull HttpRequest request, @NonNull Throwable e) {
                    // Errors go through onFailure, so they also store 86400.
                    onFailure(request, e);
                }
            });
        }
        // Logged as an instant call even when a reason such as a temporary redirection is passed.
        Logger.debug("start instant call");
        startCall(menuId, recording, false);
    }

    /**
     * Every call route ends here. The host activity finishes, and the call service starts with the
     * menu id, the reason (a greeting, a redirect reason or null) and the voicemail flag.
     */
    private void startCall(int menuId, @Nullable String reason, boolean voicemail) {
        if (activity == null) {
            return;
        }
        activity.finish();
        UjetCallService.Companion.startCallService(activity, menuId, reason, voicemail);
    }

    /** Records that the user was deflected to e-mail. */
    public void recordDeflectedEvent(String email, @Nullable String deflectionType) {
        // An empty deflection type counts as none, so the address is recorded as a redirect
        // instead.
        if (deflectionType != null && !deflectionType.isEmpty()) {
            deflectedEventManager.sendBasicEvent(deflectionType, "email");
        } else {
            deflectedEventManager.sendRedirect("email", email);
        }
    }

    /** Hands the captured file to an e-mail app, addressed to the smart action's e-mail address. */
    public void sendEmailWithAttachments(String capturedFilePath) {
        if (activity == null) {
            return;
        }
        // The address is read from the private pre-session smart action preferences. When it is
        // absent, the e-mail app opens with no recipient.
        String email = activity.getSharedPreferences("co.lorbemex.android.preferences.psa.config", Context.MODE_PRIVATE)
                .getString("email", null);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type asks for apps that send e-mail.
        intent.setType("message/rfc822");
        if (email != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        }
        if (capturedFilePath != null && !capturedFilePath.isEmpty()) {
            // The file is shared as a content URI with read permission granted to the receiving
            // app. FileProvider.getUriForFile throws IllegalArgumentException for a path outside
            // the provider's configured paths.
            Uri uri = androidx.core.content.FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".ujet.fileprovider", new File(capturedFilePath));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            // routed is set before the app is started. If no app handles the intent, routed is
            // reset and a toast is shown instead.
            routed = true;
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            routed = false;
            Toast.makeText(activity, R.string.ujet_error_no_email_client, Toast.LENGTH_LONG).show();
        }
    }

    /** After the pre-session smart actions, opens the channel they were chosen for. */
    public void startEngagement() {
        if (activity == null) {
            return;
        }
        // Needs only the activity; the host fragment's state is not checked.
        PsaRouter.INSTANCE.launchPsa(this, activity, true, "");
    }

    /**
     * Opens an external deflection link in the browser and records the redirect; with a direct
     * deflection (the menu's only way out), the host closes behind it.
     */
    public void openExternalDeflectionLink(String url, @Nullable String deflectionType) {
        if (activity == null) {
            return;
        }
        // Recorded before opening, so a link that no app can open is still recorded.
        deflectedEventManager.sendRedirect("url", url);
        // A link that fails to open leaves the host up even under direct deflection; openUrl has
        // already shown the invalid-URL toast.
        if (openUrl(url) && directDeflection) {
            activity.finish();
        }
    }

    /**
     * Returns true only when an app accepted the view intent. A null URL or null activity returns
     * false and leaves routed unchanged.
     */
    private boolean openUrl(@Nullable String url) {
        if (activity == null || url == null) {
            return false;
        }
        try {
            routed = true;
            // Uri.parse does not validate; a scheme that no app handles surfaces as the
            // ActivityNotFoundException below.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            routed = false;
            Toast.makeText(activity, R.string.ujet_invalid_url_message, Toast.LENGTH_LONG).show();
            Logger.debug("Invalid url configured in external deflection link");
            return false;
        }
    }

    private void push(BaseFragment dst, String tag) {
        routed = true;
        // There is one listener per tag, owned by the host fragment. Pushing the same tag again
        // replaces the earlier listener, and the listener is removed when the host fragment is
        // destroyed.
        fragment.getParentFragmentManager().setFragmentResultListener(tag, fragment, (requestKey, result) -> {
            // The delegate is read when the result arrives, not at push time, so a delegate set
            // later still receives it.
            if (delegate != null) {
                delegate.onResult(requestKey, result);
            }
        });
        // The listener is registered before the push, so it already exists for any result the new
        // screen sets.
        FragmentHelper.pushFragment(fragment, dst, tag);
    }

    /** The host is shown again: registers the network receiver while it runs. */
    public void onResume() {
        // This registers in addition to the lifecycle observer's own registration on resume.
        if (activity != null) {
            networkReceiver.registerCallbacks(activity);
        }
        // Every resume ends in handleClose, whether or not a routed screen was open.
        handleClose();
    }

    /** Loads the root menus into the cache, so that the screens opened next find them. */
    public void getCachedRootMenus() {
        // Runs on the main thread. Only the outcome is logged; the returned menus are not kept by
        // this router.
        useCaseHandler.executeOnMainThread(getMenus, new GetMenus.RequestValues(false, ujetContext.getCompanyKey(), true),
                new UseCase.UseCaseCallback<GetMenus.ResponseValue>() {
                    @Override
                    public void onSuccess(GetMenus.ResponseValue response) {
                        Logger.debug("Root menus cached");
                    }

                    @Override
                    public void onError() {
                        Logger.debug("Root menus not cached");
                    }
                });
    }

    /** The host is shown (first or back from a routed screen): the delegate (re)loads its screen. */
    public void handleClose() {
        // Cleared unconditionally, and onClosed is called whenever a delegate is set, whatever
        // routed was before.
        routed = false;
        if (delegate != null) {
            delegate.onClosed();
        }
    }
}
