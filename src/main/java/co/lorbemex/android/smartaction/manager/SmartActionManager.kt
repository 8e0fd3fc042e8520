/*
 * Coordinates smart actions from one process-wide object: push events, user-started actions, the
 * pre-session actions kept in SmartActionsFactory, and the dialogs that show them. Push events
 * collected in initialize go to handlePushEvent. It records the action as ongoing in
 * localRepository and reports receipt through SmartActionHelper. Then it either starts the action
 * at once (no listener, or app in background) or routes it through showSmartAction, which shows an
 * unlock prompt instead while a secure keyguard is locked. Pre-session actions keep their state as
 * JSON files in cacheDirectory through saveAction and restoreAction. sendPreSessionResults reports
 * them once, guarded by the pending-results-sent flag. The lateinit fields must be assigned before
 * any method that reads them runs.
 */
package co.lorbemex.android.smartaction.manager

import android.app.KeyguardManager
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import co.lorbemex.android.R
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.error.AlertDialogFragment
import co.lorbemex.android.app.loadingstate.ChannelType
import co.lorbemex.android.clean.entity.psa.PreSessionSmartActionSetting
import co.lorbemex.android.common.util.ApplicationUtil
import co.lorbemex.android.common.util.launchMain
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.data.model.Communication
import co.lorbemex.android.data.repository.UploadRepository
import co.lorbemex.android.extensions.addIfFlagAndNotNull
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.entrypoints.cobrowse.Cobrowse
import co.lorbemex.android.service.common.MediaUploader
import co.lorbemex.android.smartaction.MediaResultsListener
import co.lorbemex.android.smartaction.PreSessionSmartAction
import co.lorbemex.android.smartaction.SmartActionListener
import co.lorbemex.android.smartaction.SmartActionPushEvent
import co.lorbemex.android.smartaction.SmartActionPushEventProvider
import co.lorbemex.android.smartaction.SmartActionPushEventProviderImpl
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.domain.MediaMetadata
import co.lorbemex.android.smartaction.factory.SmartActionsFactory
import co.lorbemex.android.smartaction.helper.SmartActionHelper
import co.lorbemex.android.smartaction.helper.SmartActionResultCallback
import co.lorbemex.android.smartaction.helper.SmartActionResultsDelegate
import co.lorbemex.android.smartaction.insession.PhotoSmartAction
import co.lorbemex.android.smartaction.insession.SelectPhotoFromLibrarySmartAction
import co.lorbemex.android.smartaction.insession.TakePhotoSmartAction
import co.lorbemex.android.smartaction.presession.PhotoPreSessionSmartAction
import co.lorbemex.android.smartaction.presession.TextPreSessionSmartAction
import co.lorbemex.android.smartaction.presession.VerificationPreSessionSmartAction
import co.lorbemex.android.smartaction.presession.VideoPreSessionSmartAction
import co.lorbemex.android.smartaction.routers.SmartActionRouter
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI
import co.lorbemex.android.smartaction.ui.photo.selected.PhotoSelectedDialogFragment
import co.lorbemex.android.smartaction.ui.photo.source.PhotoSourceDialogFragment
import co.lorbemex.android.smartaction.ui.screenshot.confirm.ScreenshotConfirmDialogFragment
import co.lorbemex.android.smartaction.ui.screenshot.preview.ScreenshotPreviewDialogFragment
import co.lorbemex.android.smartaction.ui.text.TextRequestDialogFragment
import co.lorbemex.android.smartaction.ui.verification.BiometricsVerification
import co.lorbemex.android.smartaction.ui.video.preview.VideoPreviewDialogFragment
import co.lorbemex.android.smartaction.ui.video.source.VideoSourceDialogFragment
import com.google.android.material.button.MaterialButton
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.Timer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Global manager for all Smart Action related stuff
 */
object SmartActionManager {
    /**
     * Set by initialize. When null, handlePushEvent starts pushed actions directly instead of
     * through showSmartAction, and getCoBrowseUI and getSmartActionView return null.
     */
    var smartActionListener: SmartActionListener? = null
    /**
     * Receives one onSmartActionSelected call per enabled pre-session action from
     * notifyResultCallbacks; those calls are skipped while null.
     */
    var smartActionResultCallback: SmartActionResultCallback? = null
    /**
     * Notified by notifyMediaResults; nothing happens while null.
     */
    var mediaResultsListener: MediaResultsListener? = null
    /**
     * Its actions map is iterated by clearPendingUploads and filterActionsByIds, while other
     * methods look actions up through the static SmartActionsFactory.actionsByClass. Reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var smartActionsFactory: SmartActionsFactory
    lateinit var apiManager: ApiManager
    lateinit var uploadRepository: UploadRepository
    /**
     * Directory holding one JSON file per pre-session action, named by the action's cacheFileName.
     */
    lateinit var cacheDirectory: File
    lateinit var localRepository: LocalRepository
    /**
     * The provider is created on the first read inside initialize's coroutine and reused
     * afterwards, since a Kotlin lazy value is computed at most once.
     */
    private val pushEventProviderLazy = lazy { createPushEventProvider() }
    /**
     * While null, saveInputText and clearInputText do nothing because of the safe calls.
     */
    var sharedPreferences: SharedPreferences? = null

    private val uson = Uson.getInstance()

    /**
     * Only cancelled and cleared here, in reset.
     */
    var timer: Timer? = null
    var dialogShowing = false
    /**
     * True while the unlock alert is up. It is set by showUnlockConfirmation and cleared by that
     * alert's dismiss listener, by showSmartAction once the screen is unlocked, and by reset.
     * While it is true, no second alert is stacked.
     */
    var waitingForUnlockConfirm = false
    /**
     * Set by markUnlockRequested and cleared by reset.
     */
    var unlockRequested = false

    var channelType = ChannelType.ChannelNone
    /**
     * Overwritten by startSmartAction, handlePushEvent and updateViewVisibility, so the latest of
     * these calls wins; handlePushEvent reads it to pick the "chats" or "calls" segment.
     */
    var communicationType: CommunicationType? = null

    /**
     * Replaced wholesale by updateEnabledActions rather than mutated, so a list obtained earlier
     * keeps its old contents.
     */
    var enabledActions = ArrayList<SmartActionType>()
    // The actions the PSA screen has marked done; it holds each type at most once.
    val enabledActionSet = HashSet<SmartActionType>()
    /**
     * Only cleared here, in reset.
     */
    val processedIds = HashSet<String>()

    /**
     * Looks up the single registered VerificationPreSessionSmartAction and checks whether its type
     * is in enabledActions. The factory must already hold that class, otherwise the non-null
     * assertion throws NullPointerException.
     */
    fun isVerificationEnabled(): Boolean {
        return (SmartActionsFactory.actionsByClass[VerificationPreSessionSmartAction::class.java] as VerificationPreSessionSmartAction?)!!.let { enabledActions.contains(it.type) }
    }

    /**
     * Initializes the Smart Action Manager.
     *
     * @param applicationContext
     * @param coroutineScope
     * @param listener
     * @param mediaUploadListener
     */
    fun initialize(
        applicationContext: Context,
        coroutineScope: LifecycleCoroutineScope,
        listener: SmartActionListener,
        mediaUploadListener: MediaUploader.MediaUploadListener
    ) {
        // When push notifications are not allowed, neither the listener nor the upload listener is
        // set and no collector is started.
        if (!Configuration.getInstance().allowsPushNotifications) {
            return
        }

        smartActionListener = listener
        // The uploader is shared with sendPreSessionResults, which calls its uploadMedia for
        // completed photo and video actions.
        SmartActionResultsDelegate.mediaUploader.listener = mediaUploadListener

        // The collector runs in the given lifecycle scope and is cancelled with it. Events are
        // handled one at a time, in the order they are emitted.
        coroutineScope.launch {
            pushEventProviderLazy.value.getPushEvents().collect {
                handlePushEvent(applicationContext, it)
            }
        }
    }

    /**
     * Starts an action the user asked for. The photo types are recorded as ongoing with id 0 and
     * false as the last argument, where handlePushEvent passes the communication id and true.
     */
    fun startSmartAction(applicationContext: Context, smartActionType: SmartActionType, communicationType: CommunicationType) {
        this.communicationType = communicationType

        when (smartActionType) {
            SmartActionType.PHOTO -> {
                val smartAction = PhotoSmartAction(communicationType)
                // Only one action may be ongoing. If one already is, the new action object is
                // built and dropped without starting, and no message is logged.
                if (SmartActionManager.localRepository.getOngoingSmartAction() == null) {
                    SmartActionManager.localRepository.setOngoingSmartAction(0, SmartActionType.PHOTO, false)
                    smartAction.start(applicationContext)
                }
            }

            SmartActionType.TAKE_PHOTO -> {
                val smartAction = TakePhotoSmartAction(communicationType)
                if (SmartActionManager.localRepository.getOngoingSmartAction() == null) {
                    SmartActionManager.localRepository.setOngoingSmartAction(0, SmartActionType.TAKE_PHOTO, false)
                    smartAction.start(applicationContext)
                }
            }

            SmartActionType.SELECT_PHOTO_FROM_LIBRARY -> {
                val smartAction = SelectPhotoFromLibrarySmartAction(communicationType)
                if (SmartActionManager.localRepository.getOngoingSmartAction() == null) {
                    SmartActionManager.localRepository.setOngoingSmartAction(0, SmartActionType.SELECT_PHOTO_FROM_LIBRARY, false)
                    smartAction.start(applicationContext)
                }
            }

            // Co-browse is not recorded as ongoing. It only updates the co-browse UI with
            // isRequested false, and does nothing when the listener supplies no UI.
            SmartActionType.COBROWSE -> {
                val cobrowseUI = getCoBrowseUI()
                if (cobrowseUI != null) {
                    SmartActionRouter.updateCoBrowse(cobrowseUI = cobrowseUI,
                            isRequested = false)
                }
            }
            else -> {}
        }
    }

    /**
     * Both branches cancel. If the ongoing action came from an agent request, the status
     * "canceled" is sent for the communication; otherwise SmartActionHelper cancels it.
     */
    fun reportActionResult(communicationId: String) {
        if (SmartActionResultsDelegate.localRepository.isOngoingSmartActionAgentRequest()) {
            SmartActionResultsDelegate.sendActionStatusAsync(communicationId, "canceled")
        } else {
            SmartActionHelper.cancelSmartAction(communicationId)
        }
    }

    /**
     * The non-null assertion requires createSmartAction to return an action for every event passed
     * in.
     */
    fun handlePushEvent(applicationContext: Context, event: SmartActionPushEvent) {
        val smartAction = createSmartAction(event)!!
        val smartActionType = smartAction.type

        // A push that arrives while another action is ongoing is logged and dropped before any
        // receipt is reported.
        val ongoingSa = localRepository.getOngoingSmartAction()
        if (ongoingSa != null) {
            Logger.info("Skip $smartActionType smart action because $ongoingSa is in progress")
            return
        }

        communicationType = event.communicationType
        val communicationId = event.communicationId
        // The action is marked ongoing before any UI is shown, so a second push arriving meanwhile
        // is dropped by the check above.
        localRepository.setOngoingSmartAction(communicationId, smartActionType, true)

        // Chat maps to "chats"; Call, any other type and null all map to "calls".
        val communication = if (communicationType == CommunicationType.Chat) "chats" else "calls"

        SmartActionHelper.notifySmartActionReceived(apiManager, communication, event.communicationId, event.smartActionId)

        // With no listener, or with the app in the background, the user is notified and the action
        // is handled here. The method then returns, so showSmartAction is not reached on this
        // path.
        if (smartActionListener == null || !ApplicationUtil.isAppInForeground(applicationContext)) {
            ApplicationUtil.notifyUser(applicationContext)

            when (smartActionType) {
                SmartActionType.SCREENSHOT -> {
                    SmartActionRouter.showScreenshotConfirm(fragmentManager = smartActionListener?.getFragmentManager())
                }

                SmartActionType.COBROWSE -> {
                    // With no co-browse UI, this returns before the log line, and the action stays
                    // recorded as ongoing.
                    val cobrowseUI = getCoBrowseUI() ?: return

                    SmartActionRouter.updateCoBrowse(cobrowseUI = cobrowseUI,
                            isRequested = true)
                }
                else -> smartAction.start(applicationContext)
            }

            Logger.info("$smartActionType push handled for $communication, ${event.communicationId}")
            return
        } else {
            // The `?: return` is evaluated before the call. A null message therefore skips both
            // the listener call and the dialog, while the action stays ongoing.
            smartActionListener?.onSmartActionMessage(event.message ?: return)
        }

        // Without a fragment manager from the listener, nothing is shown, but the action remains
        // ongoing.
        val fragmentManager = smartActionListener?.getFragmentManager() ?: return

        showSmartAction(applicationContext, fragmentManager, smartActionType)
    }

    /**
     * Selected and pending [MediaFile] items
     *
     * @return
     */
    fun getUploadableMedia(): ArrayList<MediaFile> {
        // Selected files come first, then Pending ones, each group in the order filesWithStatus
        // returns them.
        val uploadableFiles = ArrayList<MediaFile>()
        uploadableFiles.addAll(uploadRepository.filesWithStatus(MediaFile.Status.Selected))
        uploadableFiles.addAll(uploadRepository.filesWithStatus(MediaFile.Status.Pending))
        return uploadableFiles
    }

    /**
     * Remove selected and pending media files and reset all pre-session smart actions
     */
    fun clearPendingUploads() {
        uploadRepository.removeByStatus(MediaFile.Status.Selected)
        uploadRepository.removeByStatus(MediaFile.Status.Pending)
        // Clearing this flag lets the next sendPreSessionResults report results again.
        localRepository.setPendingPsaResultsSent(false)
        // Each action in the factory map is reset, whether or not it is currently enabled.
        smartActionsFactory.actions.values.forEach {
            it.reset()
        }
    }

    /**
     * Media upload results for this [Communication] are available.
     */
    fun notifyMediaResults() {
        mediaResultsListener?.onMediaResult()
    }

    /**
     * Add and persist media file to the proper smart action
     *
     * @param mediaType
     * @param deleteAfterUpload
     * @param mediaFile
     */
    fun onMediaAdded(mediaType: MediaFile.Type?, deleteAfterUpload: Boolean, mediaFile: MediaFile) {
        // Media added while no pre-session flow is ongoing is ignored here, and so is a null or
        // unmatched media type.
        if (localRepository.isOngoingPsa()) {
            val mediaMetadata = MediaMetadata()
            mediaMetadata.deleteAfterUpload = deleteAfterUpload
            mediaMetadata.filename = mediaFile.filename
            mediaMetadata.thumbnailFilename = mediaFile.thumbnailFilename
            when (mediaType) {
                MediaFile.Type.Photo -> {
                    // The cast is non-nullable, so the factory must hold a
                    // PhotoPreSessionSmartAction, or this throws.
                    val action = SmartActionsFactory.actionsByClass[PhotoPreSessionSmartAction::class.java] as PhotoPreSessionSmartAction
                    val images = action.images
                    // The metadata is appended to the existing list and the list is assigned back.
                    // Adding any photo marks the action completed, and saveAction then rewrites
                    // its cache file.
                    images.add(mediaMetadata)
                    action.images = images
                    action.isCompleted = true
                    saveAction(action)
                }

                MediaFile.Type.Video -> {
                    // Same flow as the photo branch, for the VideoPreSessionSmartAction's videos.
                    val action = SmartActionsFactory.actionsByClass[VideoPreSessionSmartAction::class.java] as VideoPreSessionSmartAction
                    val videos = action.videos
                    videos.add(mediaMetadata)
                    action.videos = videos
                    action.isCompleted = true
                    saveAction(action)
                }
                else -> {}
            }
        }
    }

    /**
     * Update the media files of the photo or video pre-session smart action.
     *
     * @param smartActionType
     * @param localId
     */
    fun attachUploadedMedia(smartActionType: SmartActionType, localId: Int) {
        when (smartActionType) {
            SmartActionType.PHOTO -> {
                // localId only identifies the photo record. When no upload record matches, the
                // action's images are left unchanged.
                val mediaFile = uploadRepository.removeByLocalId(localId)
                if (mediaFile != null) {
                    val action = SmartActionsFactory.actionsByClass[PhotoPreSessionSmartAction::class.java] as PhotoPreSessionSmartAction
                    action.removeImages(listOf(mediaFile))
                }
            }

            SmartActionType.VIDEO -> {
                // localId is not used here. Every Selected video file is removed from the action's
                // videos in one call.
                val action = SmartActionsFactory.actionsByClass[VideoPreSessionSmartAction::class.java] as VideoPreSessionSmartAction
                action.removeVideos(uploadRepository.filesWithStatusAndType(MediaFile.Status.Selected, MediaFile.Type.Video))
            }
            else -> {}
        }
    }

    /**
     * Persist [PreSessionSmartAction] to the cache directory
     */
    fun persistAction(action: PreSessionSmartAction) {
        // Delegates to saveAction unchanged.
        saveAction(action)
    }

    /**
     * Write [PreSessionSmartAction] as JSON into its cache file; failures are ignored
     */
    fun saveAction(action: PreSessionSmartAction) {
        try {
            // FileWriter truncates any existing file, so each save replaces the whole previous
            // JSON. use closes the writer even if write throws.
            val file = File(cacheDirectory, action.cacheFileName)
            val json = uson.toJson(action)
            FileWriter(file).use { writer ->
                writer.write(json)
                writer.flush()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Read a cached [PreSessionSmartAction] and copy its state into [action]
     *
     * @return the cached action, or null when it could not be read
     */
    fun restoreAction(actionClass: Class<*>, action: PreSessionSmartAction, fileName: String): PreSessionSmartAction? {
        // A missing or unreadable file yields null JSON instead of failing at this point.
        try {
            val file = File(cacheDirectory, fileName)
            val json: String? = try {
                FileReader(file).use { reader -> reader.readText() }
            } catch (e: Exception) {
                null
            }
            // If parsing throws, control jumps to the outer catch before any field of action is
            // changed, so action keeps its state and null is returned.
            val restored = uson.fromJson(json, actionClass) as PreSessionSmartAction?
            action.isStarted = restored?.isStarted ?: false
            // When nothing was restored, action ends up not started, not completed, and with a
            // null title and description. Only these four fields are copied; anything else, such
            // as images, videos or text, must be taken from the returned object.
            action.isCompleted = restored?.isCompleted ?: false
            action.title = restored?.title
            action.description = restored?.description
            return restored
        } catch (e: Exception) {
            print(e.message)
            return null
        }
    }

    /**
     * Discard [PreSessionSmartAction] and delete all associated media files
     *
     * @param action
     */
    fun discardPreSessionAction(action: PreSessionSmartAction, fileName: String, mediaList: List<MediaMetadata>?) {
        // The cache file is deleted first but is written again by saveAction at the end. The file
        // therefore ends up holding the cleared, not-completed state rather than being absent.
        File(cacheDirectory, fileName).delete()
        action.clear()

        mediaList?.let {
            val deletableFiles = ArrayList<MediaMetadata>()

            for (media in it) {
                // Only media flagged deleteAfterUpload true have their files removed; a null flag
                // counts as false.
                if (media.deleteAfterUpload == true) {
                    deletableFiles.add(media)
                }
            }

            for (media in deletableFiles) {
                // Each deletion failure is ignored, so the remaining files are still tried.
                try {
                    val path = media.filename
                    if (path != null) {
                        File(path).delete()
                    }
                } catch (e: Exception) {
                }
            }
        }

        action.isCompleted = false
        saveAction(action)
    }

    /**
     * Apply the titles and descriptions of [PreSessionSmartActionSetting] to the pre-session smart actions and persist them
     *
     * @param settings
     */
    fun applyPreSessionSettings(settings: PreSessionSmartActionSetting?) {
        // first() throws NoSuchElementException if the factory holds no action of the type. If
        // several share a type, only the first in map iteration order is updated.
        filterActionsByIds(listOf(SmartActionType.VERIFY)).first().apply {
            // A blank or missing setting becomes null. For example, a verification title of "  "
            // clears the title, so getPreSessionActionHint then returns null for VERIFY.
            this.title = settings?.verification?.title?.takeIf { it.isNotBlank() }
            this.description = settings?.verification?.description?.takeIf { it.isNotBlank() }
            saveAction(this)
        }

        filterActionsByIds(listOf(SmartActionType.PHOTO)).first().apply {
            this.title = settings?.photo?.title?.takeIf { it.isNotBlank() }
            this.description = settings?.photo?.description?.takeIf { it.isNotBlank() }
            saveAction(this)
        }

        filterActionsByIds(listOf(SmartActionType.VIDEO)).first().apply {
            this.title = settings?.video?.title?.takeIf { it.isNotBlank() }
            this.description = settings?.video?.description?.takeIf { it.isNotBlank() }
            saveAction(this)
        }

        filterActionsByIds(listOf(SmartActionType.TEXT)).first().apply {
            this.title = settings?.text?.title?.takeIf { it.isNotBlank() }
            this.description = settings?.text?.description?.takeIf { it.isNotBlank() }
            saveAction(this)
        }
    }

    /**
     * Save current input text
     *
     * @param inputText
     */
    fun saveInputText(inputText: String) {
        // apply() writes the edit asynchronously and the new value is readable at once; the text
        // is stored under the key "input_text".
        sharedPreferences?.edit()?.putString("input_text", inputText)?.apply()
    }

    /**
     * Remove saved input text from persistent storage.
     */
    fun clearInputText() {
        sharedPreferences?.edit()?.remove("input_text")?.apply()
    }

    /**
     * Get the text of the text pre-session smart action
     *
     * @return
     */
    fun getTextRequestText(): String? {
        // The text is read from the in-memory TextPreSessionSmartAction, which must be registered
        // in the factory.
        return (SmartActionsFactory.actionsByClass[TextPreSessionSmartAction::class.java] as TextPreSessionSmartAction?)!!.text
    }

    /**
     * Changes the in-memory action only; nothing reaches the cache file until saveAction is called
     * for it.
     */
    fun setTextResult(text: String) {
        (SmartActionsFactory.actionsByClass[TextPreSessionSmartAction::class.java] as TextPreSessionSmartAction?)!!.text = text
    }

    /**
     * Get the label for a pre-session [SmartActionType]
     *
     * @param type
     * @return
     */
    fun getPreSessionActionLabel(type: SmartActionType): String? {
        // The label is the action's description, while getPreSessionActionHint returns its title.
        // Types other than these four return null.
        return when (type) {
            SmartActionType.PHOTO -> {
                (SmartActionsFactory.actionsByClass[PhotoPreSessionSmartAction::class.java] as PhotoPreSessionSmartAction?)!!.description
            }

            SmartActionType.VERIFY -> {
                (SmartActionsFactory.actionsByClass[VerificationPreSessionSmartAction::class.java] as VerificationPreSessionSmartAction?)!!.description
            }

            SmartActionType.TEXT -> {
                (SmartActionsFactory.actionsByClass[TextPreSessionSmartAction::class.java] as TextPreSessionSmartAction?)!!.description
            }

            SmartActionType.VIDEO -> {
                (SmartActionsFactory.actionsByClass[VideoPreSessionSmartAction::class.java] as VideoPreSessionSmartAction?)!!.description
            }
            else -> null
        }
    }

    /**
     * Get the hint for a pre-session [SmartActionType]
     *
     * @param type
     * @return
     */
    fun getPreSessionActionHint(type: SmartActionType): String? {
        // The hint is the action's title, the counterpart of the description used as the label.
        return when (type) {
            SmartActionType.PHOTO -> {
                (SmartActionsFactory.actionsByClass[PhotoPreSessionSmartAction::class.java] as PhotoPreSessionSmartAction?)!!.title
            }

            SmartActionType.VERIFY -> {
                (SmartActionsFactory.actionsByClass[VerificationPreSessionSmartAction::class.java] as VerificationPreSessionSmartAction?)!!.title
            }

            SmartActionType.TEXT -> {
                (SmartActionsFactory.actionsByClass[TextPreSessionSmartAction::class.java] as TextPreSessionSmartAction?)!!.title
            }

            SmartActionType.VIDEO -> {
                (SmartActionsFactory.actionsByClass[VideoPreSessionSmartAction::class.java] as VideoPreSessionSmartAction?)!!.title
            }
            else -> null
        }
    }

    /**
     * Utility to transform a list of [SmartActionType] into a list of [PreSessionSmartAction]
     *
     * @param smartActionTypes
     * @return
     */
    fun filterActionsByIds(smartActionTypes: List<SmartActionType>): ArrayList<PreSessionSmartAction> {
        // Results follow the factory map's iteration order, not the order of the input. Duplicate
        // input types add nothing extra, and an empty input gives an empty list.
        val actions = ArrayList<PreSessionSmartAction>()
        for (action in smartActionsFactory.actions.values) {
            if (smartActionTypes.contains(action.type)) {
                actions.add(action)
            }
        }
        return actions
    }

    /**
     * Update the currently enabled smart actions list
     *
     * @param psas
     */
    fun updateEnabledActions(psas: PreSessionSmartActionSetting?) {
        // A fresh list is built on every call, so earlier holders of enabledActions keep the old
        // one.
        val actions = ArrayList<SmartActionType>()

        val withVerification = actions.addIfFlagAndNotNull(psas?.verification?.enabled, SmartActionType.VERIFY)
        val withPhoto = withVerification.addIfFlagAndNotNull(psas?.photo?.enabled, SmartActionType.PHOTO)
        val withVideo = withPhoto.addIfFlagAndNotNull(psas?.video?.enabled, SmartActionType.VIDEO)

        enabledActions = withVideo.addIfFlagAndNotNull(psas?.text?.enabled, SmartActionType.TEXT)
    }

    /**
     * Send the pre-session smart action results for [Communication] unless they were already sent
     *
     * @param c
     */
    fun sendPreSessionResults(c: Communication?) {
        // The communication is stored on the delegate even when the method then returns early.
        SmartActionResultsDelegate.communication = c

        // Results are skipped for a null communication, while an agent-requested action is
        // ongoing, or when they were already sent.
        if (c == null || SmartActionResultsDelegate.localRepository.isOngoingSmartActionAgentRequest()
            || SmartActionResultsDelegate.localRepository.isPendingPsaResultsSent()) {
            return
        }

        val verifyPreSessionSmartAction = SmartActionsFactory.actionsByClass[VerificationPreSessionSmartAction::class.java] as VerificationPreSessionSmartAction

        // Each of the four actions, in the order verification, photo, video, text, either sends
        // its result if completed or otherwise sends its status if non-null. For example, a
        // completed photo action with a video status of null starts a photo upload and sends
        // nothing for video.
        if (verifyPreSessionSmartAction.isCompleted) {
            SmartActionResultsDelegate.sendVerification()
        } else {
            verifyPreSessionSmartAction.status?.let {
                SmartActionResultsDelegate.sendActionStatus("verification", it)
            }
        }

        val photoPreSessionSmartAction = SmartActionsFactory.actionsByClass[PhotoPreSessionSmartAction::class.java] as PhotoPreSessionSmartAction

        if (photoPreSessionSmartAction.isCompleted) {
            SmartActionResultsDelegate.communication?.let {
                // Completed media actions are uploaded with the ongoing smart action id taken from
                // the repository, not with the communication's own id.
                SmartActionResultsDelegate.mediaUploader.uploadMedia(it,
                    MediaFile.Type.Photo, SmartActionResultsDelegate.localRepository.getOngoingSmartActionId())
            }
        } else {
            photoPreSessionSmartAction.status?.let {
                SmartActionResultsDelegate.sendActionStatus("photo", it)
            }
        }

        val videoPreSessionSmartAction = SmartActionsFactory.actionsByClass[VideoPreSessionSmartAction::class.java] as VideoPreSessionSmartAction

        if (videoPreSessionSmartAction.isCompleted) {
            SmartActionResultsDelegate.communication?.let {
                SmartActionResultsDelegate.mediaUploader.uploadMedia(it,
                    MediaFile.Type.Video, SmartActionResultsDelegate.localRepository.getOngoingSmartActionId())
            }
        } else {
            videoPreSessionSmartAction.status?.let {
                SmartActionResultsDelegate.sendActionStatus("video", it)
            }
        }

        val textPreSessionSmartAction = SmartActionsFactory.actionsByClass[TextPreSessionSmartAction::class.java] as TextPreSessionSmartAction

        if (textPreSessionSmartAction.isCompleted) {
            SmartActionResultsDelegate.sendText(textPreSessionSmartAction.text)
        } else {
            textPreSessionSmartAction.status?.let {
                SmartActionResultsDelegate.sendActionStatus("text", it)
            }
        }

        // The flag is set as soon as every send has been requested, so a second call does nothing
        // until clearPendingUploads clears it.
        SmartActionResultsDelegate.localRepository.setPendingPsaResultsSent(true)
    }

    /**
     * Logic to show or hide a co-browse action
     *
     * @param channelType
     * @param smartActionView
     * @param enabled
     */
    fun updateViewVisibility(channelType: CommunicationType, smartActionView: View?, enabled: Boolean) {
        // communicationType is updated even when no co-browse UI exists and the view is left
        // untouched.
        communicationType = channelType

        val cobrowseUI = getCoBrowseUI()

        if (cobrowseUI != null) {
            val handler = cobrowseUI.handlerLazy.value

            // The view is shown only when Cobrowse reports enabled and the enabled argument is
            // also true.
            val cobrowseEnabled = Cobrowse.isEnabled() && enabled
            when (channelType) {
                // Chat expects a LinearLayout and Call a MaterialButton. A null view or a view of
                // the wrong type returns without any change.
                CommunicationType.Chat -> {
                    (smartActionView as? LinearLayout ?: return).visibility = if (cobrowseEnabled) View.VISIBLE else View.GONE
                }

                CommunicationType.Call -> {
                    (smartActionView as? MaterialButton ?: return).visibility = if (cobrowseEnabled) View.VISIBLE else View.GONE
                }
                else -> return
            }
        }
    }

    /**
     * Notify the result callback of every enabled pre-session smart action.
     */
    fun notifyResultCallbacks() {
        // Callbacks fire in factory map order, one per enabled action, each with its completion
        // flag.
        for (action in filterActionsByIds(enabledActions)) {
            smartActionResultCallback?.onSmartActionSelected(action.type, action.isCompleted)
        }
    }

    /**
     * Show the ongoing smart action again unless it is already showing
     *
     * @param verification
     * @param fragmentManager
     * @param resume
     */
    fun showOngoingSmartAction(verification: BiometricsVerification, fragmentManager: FragmentManager, resume: Boolean) {
        // Nothing happens when no action is ongoing.
        val ongoingSmartAction = localRepository.getOngoingSmartAction()?.type ?: return

        // Verification is left out of this check because hasSmartActionDialog does not count it;
        // the verification's own in-progress flag is checked below instead.
        if (ongoingSmartAction != SmartActionType.VERIFY && hasSmartActionDialog(fragmentManager)) {
            Logger.debug("Already the smart action is showing")
            return
        }

        if (ongoingSmartAction == SmartActionType.VERIFY && verification.verificationInProgress) {
            Logger.debug("Already the verify smart action is showing")
            return
        }

        when (ongoingSmartAction) {
            SmartActionType.COBROWSE -> {
                val cobrowseUI = getCoBrowseUI() ?: return

                SmartActionRouter.updateCoBrowse(cobrowseUI = cobrowseUI,
                        isRequested = true)
            }

            SmartActionType.SCREENSHOT -> {
                SmartActionRouter.showScreenshotConfirm(fragmentManager = fragmentManager)
            }

            else -> {
                Logger.debug("Show %s", ongoingSmartAction.name)
                // resume is passed through to the router together with the ongoing type.
                SmartActionRouter.showSmartAction(verification, fragmentManager, ongoingSmartAction, resume)
            }
        }

        (fragmentManager.findFragmentByTag("AlertDialogFragment") as? AlertDialogFragment)?.dismiss()
    }

    /**
     * Picks one of three paths. A smart-action dialog is already up: if locked, it is swapped for
     * the unlock prompt. An unlock prompt is pending: if still locked, it keeps waiting, otherwise
     * the action is shown. Neither is the case: if locked, the prompt is shown, otherwise the
     * action is.
     */
    fun showSmartAction(applicationContext: Context, fragmentManager: FragmentManager, smartActionType: SmartActionType) {
        if (hasSmartActionDialog(fragmentManager)) {
            // If the screen is locked show the screen unlock confirm
            if (isScreenLocked(applicationContext)) {
                // Dismiss the top smart action dialog before showing the unlock confirmation
                if (hasSmartActionDialog(fragmentManager)) {
                    val fragments = fragmentManager.fragments
                    // Only the topmost fragment is dismissed, and only if it is one of the listed
                    // dialog types. For example, with an alert on top, nothing is dismissed, but
                    // the prompt is still requested.
                    if (fragments.size != 0) {
                        val dialogFragment = fragments[fragments.size - 1]

                        when (dialogFragment) {
                            is PhotoSourceDialogFragment,
                            is PhotoSelectedDialogFragment,
                            is ScreenshotConfirmDialogFragment,
                            is ScreenshotPreviewDialogFragment,
                            is VideoSourceDialogFragment,
                            is VideoPreviewDialogFragment,
                            is TextRequestDialogFragment -> {
                                (dialogFragment as? BaseDialogFragment)
                                    ?.dismissAllowingStateLoss()
                            }
                            else -> {}
                        }
                    }
                }

                showUnlockConfirmation(applicationContext, fragmentManager, smartActionType)

                ApplicationUtil.notifyUser(applicationContext)
                Logger.debug("Dismiss smart action and show unlock screen: %s", smartActionType.name)
            } else {
                Logger.debug("Already the smart action is showing")
            }
        } else if (waitingForUnlockConfirm) {
            // If the screen is still locked wait for a different notification
            if (isScreenLocked(applicationContext)) {
                Logger.debug("Waiting for confirming of screen unlock")
            } else {
                // The flag is cleared only when InCallFragment is added. Otherwise
                // waitingForUnlockConfirm stays true while the action is still shown.
                val fragment = fragmentManager.findFragmentByTag("InCallFragment")
                if (fragment?.isAdded == true) {
                    if (waitingForUnlockConfirm) {
                        waitingForUnlockConfirm = false

                        (fragmentManager.fragments.lastOrNull() as? AlertDialogFragment)
                            ?.dismissAllowingStateLoss()
                    }
                }

                smartActionListener?.onShowSmartAction()
                Logger.debug("Dismiss unlock screen confirm and show smart action: %s", smartActionType.name)
            }
        } else {
            if (isScreenLocked(applicationContext)) {
                // The prompt appears only if InCallFragment is added, but the user is notified and
                // the line is logged either way.
                showUnlockConfirmation(applicationContext, fragmentManager, smartActionType)
                ApplicationUtil.notifyUser(applicationContext)
                Logger.debug("Show unlock screen: %s", smartActionType.name)
            } else {
                smartActionListener?.onShowSmartAction()
                ApplicationUtil.notifyUser(applicationContext)
                Logger.debug("Show smart action: %s", smartActionType.name)
            }
        }
    }

    /**
     * Only fragments of this manager are checked, and only the seven listed dialog types count.
     * Verification and co-browse screens return false.
     */
    fun hasSmartActionDialog(fragmentManager: FragmentManager): Boolean {
        val fragments = fragmentManager.fragments
        // An empty manager means no dialog.
        if (fragments.size == 0) return false

        for (dialogFragment in fragments) {
            when (dialogFragment) {
                is PhotoSourceDialogFragment,
                is PhotoSelectedDialogFragment,
                is ScreenshotConfirmDialogFragment,
                is ScreenshotPreviewDialogFragment,
                is VideoSourceDialogFragment,
                is VideoPreviewDialogFragment,
                is TextRequestDialogFragment -> return true
            }
        }

        return false
    }

    fun showUnlockConfirmation(context: Context, fragmentManager: FragmentManager, smartActionType: SmartActionType) {
        val fragment = fragmentManager.findFragmentByTag("InCallFragment")
        // Without an added InCallFragment, or while a prompt is already pending, nothing is shown
        // and the flag is not changed.
        if (fragment?.isAdded == true) {
            if (!waitingForUnlockConfirm) {
                waitingForUnlockConfirm = true

                // The prompt text names the requested action. Types without their own string, such
                // as co-browse, fall back to the generic unlock message.
                val hintText = when (smartActionType) {
                    SmartActionType.PHOTO -> context.getString(R.string.ujet_push_photo_request)
                    SmartActionType.VERIFY -> context.getString(R.string.ujet_push_verify)
                    SmartActionType.SCREENSHOT -> context.getString(R.string.ujet_push_screenshot_request)
                    SmartActionType.TEXT -> context.getString(R.string.ujet_push_text_request)
                    SmartActionType.VIDEO -> context.getString(R.string.ujet_push_video_request)
                    else -> context.getString(R.string.ujet_common_unlock_phone)
                }

                val alertDialogFragment = AlertDialogFragment.newInstance("InCallFragment",
                        2,
                        hintText,
                        false)

                // Dismissing the prompt clears the pending flag, so a later push can prompt again.
                alertDialogFragment.onDismissListener = {
                    resetWaitingForUnlock()
                }
                // showOngoingSmartAction looks the prompt up by this tag to dismiss it.
                alertDialogFragment.show(fragmentManager, "AlertDialogFragment")
            }
        }
    }

    /**
     * Counts as locked only when the keyguard is both showing and secured. A swipe-only keyguard
     * returns false, so the action is shown directly.
     */
    fun isScreenLocked(applicationContext: Context): Boolean {
        val keyguardManager = applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager

        return keyguardManager != null && keyguardManager.isKeyguardLocked && keyguardManager.isKeyguardSecure
    }

    fun getSmartActionView(): View? {
        // Null whenever no listener is set.
        return smartActionListener?.getSmartActionView()
    }

    fun getCoBrowseUI(): CoBrowseUI? {
        // Null whenever no listener is set; every co-browse path above stops when this is null.
        return smartActionListener?.getCoBrowseUI()
    }

    fun createPushEventProvider(): SmartActionPushEventProvider {
        // Called once, through pushEventProviderLazy.
        return SmartActionPushEventProviderImpl()
    }

    /**
     * Brings the smart action screen back after the delay, once the SDK's own screen has gone and
     * the host app shows.
     */
    fun delayReturnToUjet(delayMillis: Long) {
        // The listener is read after the delay, so the listener set at that moment is used, and
        // nothing happens if it is null by then.
        launchMain {
            delay(delayMillis)
            smartActionListener?.onShowSmartAction()
        }
    }

    fun resetWaitingForUnlock() {
        waitingForUnlockConfirm = false
    }

    fun markUnlockRequested() {
        unlockRequested = true
    }

    // Chat session view state that the chat service clears when it stops.
    var shouldReorderMessages = false
    var overlayView: View? = null
    var floatingView: View? = null
    var pendingAction: SmartActionType? = null

    /**
     * Clears the session state: the timer, processed ids, dialog and unlock flags and the channel.
     */
    fun reset() {
        // Cancelling a Timer stops its future tasks; the field is then cleared so a new timer can
        // be assigned.
        timer?.cancel()
        timer = null
        processedIds.clear()
        dialogShowing = false
        waitingForUnlockConfirm = false
        unlockRequested = false
        channelType = ChannelType.ChannelNone
        // enabledActions, the listeners, the ongoing action in localRepository and the chat view
        // fields above are not touched here.
        communicationType = null
    }

    /**
     * Starts the smart actions of [communication]: its pre-session results are sent (at most once).
     */
    fun start(communication: Communication) {
        // The same skip rules as sendPreSessionResults apply, including the already-sent flag.
        sendPreSessionResults(communication)
    }

    /**
     * Sets the enabled pre-session actions from the menu's settings.
     */
    fun initialize(setting: PreSessionSmartActionSetting?) {
        // Unlike the four-argument initialize, this neither checks push permission nor starts
        // event collection.
        updateEnabledActions(setting)
    }
}
