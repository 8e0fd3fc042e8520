/*
 * Backs the email screen by loading the end user, the selected menu with its path, the language
 * and the menu list through UseCaseHandler callbacks, and pushing results to the View. The
 * callbacks fill shared flags (singleChannel, leafMenu, smartActionShown, emailValid), which the
 * send, back and canSend paths read later. Until the callbacks run, those flags keep their Java
 * defaults of false. Attachment state comes from UploadRepository, and updateAttachmentState runs
 * at the start of every loadData. Send results come back through EmailPresenterCallback, which
 * reads this presenter's view and deflection fields.
 */
package co.lorbemex.android.clean.presentation.email;

import android.text.TextUtils;

import co.lorbemex.android.UjetEventType;
import co.lorbemex.android.app.common.MenuData;
import co.lorbemex.android.clean.domain.EmptyUseCaseCallback;
import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.UseCaseHandler;
import co.lorbemex.android.clean.domain.email.usecase.SendEmail;
import co.lorbemex.android.clean.domain.enduser.usecase.GetEndUser;
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage;
import co.lorbemex.android.clean.domain.menu.usecase.GetMenuPath;
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus;
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenu;
import co.lorbemex.android.clean.entity.menu.Channels;
import co.lorbemex.android.clean.entity.menu.Menu;
import co.lorbemex.android.clean.entity.menu.channel.EmailChannel;
import co.lorbemex.android.clean.entity.psa.PreSessionSmartActionSetting;
import co.lorbemex.android.clean.presentation.deflectedevent.DeflectedEventManager;
import co.lorbemex.android.commons.domain.MediaFile;
import co.lorbemex.android.commons.util.FileUtil;
import co.lorbemex.android.common.util.EventNotificationDataHelper;
import co.lorbemex.android.common.util.StringUtil;
import co.lorbemex.android.data.LocalRepository;
import co.lorbemex.android.data.UjetContext;
import co.lorbemex.android.data.repository.RateRepository;
import co.lorbemex.android.data.repository.UploadRepository;
import co.lorbemex.android.internal.Configuration;
import co.lorbemex.android.libs.logger.Logger;
import co.lorbemex.android.smartaction.manager.SmartActionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class EmailPresenter implements EmailContract.Presenter {

    public final UjetContext ujetContext;
    public final EmailContract.View view;
    public final UseCaseHandler useCaseHandler;
    public final GetSelectedMenu getSelectedMenu;
    public final GetMenuPath getMenuPath;
    public final GetMenus getMenus;
    public final ChooseLanguage chooseLanguage;
    public final GetEndUser getEndUser;
    public final UploadRepository uploadRepository;
    public final LocalRepository localRepository;
    public final SendEmail sendEmail;

    public final int photoLimit;
    public final int videoLimit;
    public final String deflectionId;
    public final String deflectionMessage;
    public final boolean fromDeflection;
    /**
     * Statuses that count as attached, used for the remaining and total size queries.
     */
    public final List<MediaFile.Status> selectedStatuses = Arrays.asList(MediaFile.Status.Selected, MediaFile.Status.Pending);
    public final DeflectedEventManager deflectedEventManager;

    /**
     * Set only in the success callbacks, so a failed load is retried on the next loadData call.
     */
    public boolean endUserLoaded;
    public boolean menuLoaded;
    public Menu selectedMenu;
    public int menuId;
    public String language;

    public boolean emailValid;
    public boolean messageValid;
    public boolean attachmentsValid;
    /**
     * Set by onSendClicked and cleared by handleBack, so back after a click re-arms sending
     * instead of closing.
     */
    public boolean sendPending;

    public boolean singleChannel;
    public boolean leafMenu;

    public boolean smartActionShown;

    public String menuPath;

    /**
     * Clears the sent flag and snapshots the current photo and video counts as the baselines that
     * canSend compares against later.
     */
    public EmailPresenter(
            UjetContext ujetContext,
            EmailContract.View view,
            UseCaseHandler useCaseHandler,
            GetSelectedMenu getSelectedMenu,
            GetMenuPath getMenuPath,
            GetMenus getMenus,
            ChooseLanguage chooseLanguage,
            GetEndUser getEndUser,
            UploadRepository uploadRepository,
            LocalRepository localRepository,
            SendEmail sendEmail,
            DeflectedEventManager deflectedEventManager,
            String deflectionId,
            String deflectionMessage,
            boolean fromDeflection) {
        this.ujetContext = ujetContext;
        this.view = view;
        this.useCaseHandler = useCaseHandler;
        this.getSelectedMenu = getSelectedMenu;
        this.getMenuPath = getMenuPath;
        this.getMenus = getMenus;
        this.chooseLanguage = chooseLanguage;
        this.getEndUser = getEndUser;
        this.uploadRepository = uploadRepository;
        this.localRepository = localRepository;
        this.sendEmail = sendEmail;
        this.deflectedEventManager = deflectedEventManager;

        this.deflectionId = deflectionId;
        this.deflectionMessage = deflectionMessage;
        this.fromDeflection = fromDeflection;

        localRepository.setEmailSent(false);

        photoLimit = uploadRepository.countByType(MediaFile.Type.Photo);
        videoLimit = uploadRepository.countByType(MediaFile.Type.Video);
    }

    /**
     * Uploads are cleared first in both branches. With a pending send, only the ready state is
     * recomputed, so the screen stays open; otherwise the success message shows and the screen
     * finishes. A rate check runs either way.
     */
    public final void handleBack() {
        uploadRepository.clearAll();
        if (sendPending) {
            if (view.isActive()) {
                // && binds before ||, so this is (singleChannel && leafMenu) || fromDeflection,
                // the same test as in onSendClicked.
                view.setSendReady(singleChannel && leafMenu || fromDeflection);
            }
            sendPending = false;
        } else {
            if (view.isActive()) {
                view.showSuccessMessage();
                view.finish();
            }
        }
        checkRatePrompt();
    }

    /**
     * Selected files come first, then pending ones, in a new list on each call.
     */
    public final ArrayList<MediaFile> getSelectedMediaFiles() {
        ArrayList<MediaFile> mediaFiles = new ArrayList<>();
        mediaFiles.addAll(uploadRepository.filesWithStatus(MediaFile.Status.Selected));
        mediaFiles.addAll(uploadRepository.filesWithStatus(MediaFile.Status.Pending));
        return mediaFiles;
    }

    public final int getSelectedMediaCount() {
        return getSelectedMediaFiles().size();
    }

    /**
     * While no smart action dialog is showing, a send is refused if the photo or video count has
     * dropped below its constructor snapshot. For example, with a baseline of 2 photos and 1 left,
     * it returns false. While the dialog shows, that check is skipped and only the email and
     * message flags decide.
     */
    public final boolean canSend() {
        if (!SmartActionManager.INSTANCE.getDialogShowing()) {
            int photoCount = uploadRepository.countByType(MediaFile.Type.Photo);
            int videoCount = uploadRepository.countByType(MediaFile.Type.Video);
            if (photoCount < photoLimit || videoCount < videoLimit) {
                return false;
            }
        }
        return emailValid && messageValid;
    }

    /**
     * sendPending is set before the activity check, so it stays true even when the view is
     * inactive.
     */
    public final void onSendClicked() {
        sendPending = true;
        if (view.isActive()) {
            // A send already in progress, or a smart action found eligible for this menu, gets an
            // immediate unsuccessful result instead of a new ready state.
            if (view.isSending() || smartActionShown) {
                view.showSendResult(true, false);
            } else {
                // Ready is true if the single channel is also a leaf menu, or whenever the screen
                // came from a deflection. For example, singleChannel=true and leafMenu=false with
                // no deflection gives false.
                view.setSendReady((singleChannel && leafMenu) || fromDeflection);
                checkRatePrompt();
            }
        }
    }

    /**
     * Does nothing unless the stored rate-possible preference is true. An enabled survey takes
     * priority: the flag is cleared first, so the dialog shows at most once per flag, and the
     * survey is marked unanswered. Otherwise the lighter prompt shows only when the repository
     * allows rating. The view's active state is not checked here.
     */
    public final void checkRatePrompt() {
        RateRepository rateRepository = localRepository.getRateRepository();
        if (rateRepository.getPreferences().getBoolean("co.lorbemex.android.rate.possible", false)) {
            // surveyEnabled returns a nullable Boolean, so it is null-checked before being unboxed
            // in the last condition.
            if (rateRepository.getCommunication() != null
                    && rateRepository.getCommunication().surveyEnabled() != null
                    && rateRepository.getCommunication().surveyEnabled()) {
                rateRepository.setRatePossible(false);
                rateRepository.markSurveyUnanswered();
                view.showRateDialog();
            } else if (rateRepository.canRate()) {
                view.showRatePrompt();
            }
        }
    }

    /**
     * Starts four independent requests whose callbacks may finish in any order. The end user and
     * the menu load once per presenter; the language and the menu list are fetched on every call.
     * The menu path request starts only after the selected menu arrives.
     */
    public final void loadData() {
        updateAttachmentState();

        if (!endUserLoaded) {
            useCaseHandler.executeInBackgroundWithCallback(getEndUser,
                    new GetEndUser.RequestValues(),
                    new UseCase.UseCaseCallback<GetEndUser.ResponseValue>() {
                        @Override
                        public void onSuccess(GetEndUser.ResponseValue response) {
                            // Marked loaded even if the view has gone inactive, so the user is not
                            // fetched again.
                            endUserLoaded = true;
                            if (view.isActive()) {
                                String name = response.endUser.getName();
                                // Names with this prefix are dropped, so the name field is left as
                                // it is.
                                if (name.startsWith("Mobile User - ")) { name = null; }
                                if (!TextUtils.isEmpty(name)) {
                                    view.setUserName(name);
                                }

                                String email = response.endUser.getEmail();
                                if (!TextUtils.isEmpty(email)) {
                                    view.setUserEmail(email);
                                    // emailValid changes only when a non-empty email arrives;
                                    // otherwise it keeps its previous value.
                                    emailValid = !TextUtils.isEmpty(email) && StringUtil.isValidEmail(email);
                                    view.setSendEnabled(Boolean.FALSE);
                                }
                                // Runs whether or not an email arrived, so the send state reflects
                                // the latest counts and flags.
                                view.setCanSend(canSend());
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    });
        }

        if (!menuLoaded) {
            useCaseHandler.executeInBackgroundWithCallback(getSelectedMenu,
                    new GetSelectedMenu.RequestValues(ujetContext.getMenuKey()),
                    new EmptyUseCaseCallback<GetSelectedMenu.ResponseValue>() {
                        @Override
                        public void onSuccess(GetSelectedMenu.ResponseValue response) {
                            menuLoaded = true;
                            selectedMenu = response.getMenu();
                            menuId = selectedMenu.getId();
                            Channels channels = selectedMenu.getChannels();
                            // The screen counts as single-channel only when exactly one channel is
                            // enabled and the configuration does not force the single-channel
                            // display.
                            singleChannel = channels.getEnabledChannels(null).size() == 1 && !Configuration.Companion.getInstance().isShowSingleChannelEnabled();
                            EmailChannel channel = channels.getEmailChannel();
                            if (view.isActive() && channel != null) {
                                // The email channel's instruction message is what the view shows
                                // as the email address, and only when it is non-null.
                                String emailAddress = channel.getInstructionMessage();
                                if (emailAddress != null) {
                                    view.setEmailAddress(emailAddress);
                                }
                            }

                            int id = selectedMenu.getId();
                            // Requested from inside the menu callback because it needs the
                            // selected menu's id; menuId and selectedMenu are read again when the
                            // path arrives.
                            useCaseHandler.executeInBackgroundWithCallback(getMenuPath,
                                    new GetMenuPath.RequestValues(id, ujetContext.getMenuKey()),
                                    new UseCase.UseCaseCallback<GetMenuPath.ResponseValue>() {
                                        @Override
                                        public void onSuccess(GetMenuPath.ResponseValue response) {
                                            menuPath = response.getMenuPath();
                                            if (view.isActive()) {
                                                UjetEventType type = UjetEventType.EmailClicked;
                                                // Builds the EmailClicked tracking payload from
                                                // common params plus menu name, id and path.
                                                // menu_key is added only when the key is non-empty.
                                                MenuData data = new MenuData(String.valueOf(menuId),
                                                        selectedMenu.getName(), menuPath, ujetContext.getMenuKey());
                                                boolean hasAttachments = getSelectedMediaFiles().size() > 0;
                                                HashMap<String, Object> params = new HashMap<>();
                                                EventNotificationDataHelper.addCommonParams(params);
                                                params.put("menu_name", data.name);
                                                params.put("menu_id", data.id);
                                                params.put("menu_path", data.path);
                                                if (!TextUtils.isEmpty(data.key)) {
                                                    params.put("menu_key", data.key);
                                                }
                                                params.put("event_name", type.getValue());
                                                if (type == UjetEventType.EmailSubmitted) {
                                                    params.put("has_attachments", hasAttachments);
                                                }
                                                view.trackEvent(params);
                                            }
                                        }

                                        @Override
                                        public void onError() {
                                        }
                                    });

                            final PreSessionSmartActionSetting eligible =
                                    selectedMenu.getSdkMenuSetting().getPreSessionSmartActionSetting();
                            if (eligible != null) {
                                // Set only when the menu has a pre-session setting; otherwise it
                                // keeps its earlier value, false by default.
                                smartActionShown = eligible.isEligible(selectedMenu, channels.getEmailChannel());
                            }
                        }
                    });
        }

        useCaseHandler.executeInBackgroundWithCallback(chooseLanguage,
                new ChooseLanguage.RequestValues(),
                new UseCase.UseCaseCallback<ChooseLanguage.ResponseValue>() {

                    @Override
                    public void onSuccess(ChooseLanguage.ResponseValue response) {
                        language = response.language;
                    }

                    @Override
                    public void onError() {
                    }
                });

        // Unlike the other requests this one runs on the main thread.
        useCaseHandler.executeOnMainThread(getMenus,
                new GetMenus.RequestValues(false, ujetContext.getMenuKey(), true),
                new UseCase.UseCaseCallback<GetMenus.ResponseValue>() {
                    @Override
                    public void onSuccess(GetMenus.ResponseValue response) {
                        // The length check short-circuits before indexing, so an empty menu array
                        // gives false instead of an exception. leafMenu is true only with direct
                        // access and a leaf first menu.
                        leafMenu = response.getDirectAccess() && response.getMenus().length > 0 && response.getMenus()[0].isLeafMenu();
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Reloads the upload state from preferences and enables attaching only while fewer than five
     * files are selected or pending. For example, 4 gives enabled and 5 gives disabled. It then
     * reports the remaining and total sizes in megabytes with the file count and asks the view to
     * refresh. Nothing happens while the view is inactive.
     */
    public final void updateAttachmentState() {
        if (view.isActive()) {
            uploadRepository.loadFromPreferences();
            if (getSelectedMediaCount() > 0) {
                uploadRepository.loadFromPreferences();
                boolean isFull =
                        uploadRepository.filesWithStatuses(CollectionsKt.listOf(MediaFile.Status.Selected,
                                MediaFile.Status.Pending))
                                .size() >= 5;
                Logger.debug("is full : %s", isFull);
                if (isFull) {
                    view.setAttachEnabled(false);
                } else {
                    uploadRepository.loadFromPreferences();
                    Logger.debug("media number : %d",
                            uploadRepository.filesWithStatuses(
                                    CollectionsKt.listOf(MediaFile.Status.Selected))
                                    .size());
                    view.setAttachEnabled(true);
                }
            } else {
                view.setAttachEnabled(true);
            }
        }

        if (view.isActive()) {
            view.showAttachmentSize(FileUtil.getFileSizeInMB(uploadRepository.remainingBytes(selectedStatuses)),
                    FileUtil.getFileSizeInMB(uploadRepository.totalFileSize(selectedStatuses)),
                    getSelectedMediaCount());
            view.refreshAttachmentInfo();
        }
    }

}
