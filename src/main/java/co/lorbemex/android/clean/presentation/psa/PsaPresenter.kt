/*
 * Runs a PSA screen by keeping the view in step with the smart actions held by the shared
 * SmartActionManager. Starting a session marks a PSA as ongoing and resets every registered
 * action. When no action is completed, it stamps and saves a common received time. It then
 * publishes and shows the enabled action types and loads the title and subtitle from the audible
 * messages. Result and selection callbacks pass straight to the view, and closing restarts the
 * whole session. Selection updates change the manager's shared selected set and control whether
 * Continue is enabled.
 */
package co.lorbemex.android.clean.presentation.psa

import android.os.Bundle
import co.lorbemex.android.app.channel.ChannelRouter
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.audiblemessage.usecase.GetAudibleMessages
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.repository.UploadRepository
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.helper.SmartActionHelper
import co.lorbemex.android.smartaction.helper.SmartActionResultCallback
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.ui.verification.BiometricsVerification

internal class PsaPresenter(
    val view: PsaContract.View,
    val verification: BiometricsVerification,
    private val useCaseHandler: UseCaseHandler,
    private val getAudibleMessages: GetAudibleMessages,
    val localRepository: LocalRepository,
    val uploadRepository: UploadRepository,
    private val smartActionTypes: ArrayList<SmartActionType>,
    val skipRequirement: Boolean,
    val channelRouter: ChannelRouter,
) : PsaContract.Presenter,
    SmartActionResultCallback,
    ChannelRouter.Delegate {

    /**
     * Starts a new PSA session, resetting every smart action.
     */
    fun startPsaSession() {
        // Mark as ongoing PSA
        localRepository.setOngoingPsa(true)

        SmartActionManager.smartActionsFactory.actionsByClass.values.forEach {
            it.reset()
        }

        // This check runs after the reset loop, so it sees whatever completion state reset leaves
        // behind.
        val isFirstSession = SmartActionManager.smartActionsFactory.actionsByClass.values.none {
            it.isCompleted()
        }

        if (isFirstSession) {
            // One timestamp is read once and shared, so every action records the same received
            // time.
            val timestamp = SmartActionHelper.getUtcTimestamp()
            SmartActionManager.smartActionsFactory.actionsByClass.values.forEach {
                it.setReceivedTimestamp(timestamp)
                SmartActionManager.saveAction(it)
            }
        }

        // This must be set before updateSelectedAction runs, because the Continue check compares
        // against its size.
        SmartActionManager.enabledActions = smartActionTypes

        view.showActions(smartActionTypes)
        SmartActionManager.notifyResultCallbacks()

        useCaseHandler.executeOnMainThread(getAudibleMessages, GetAudibleMessages.RequestValues(false),
            object : UseCase.UseCaseCallback<GetAudibleMessages.ResponseValue> {
                override fun onSuccess(response: GetAudibleMessages.ResponseValue?) {
                    // ifEmpty { null } makes empty text behave like missing text, so the view gets
                    // null in both cases.
                    view.setTitleAndSubtitle(
                        response?.audibleMessages?.getTitleMessage()?.getText()?.ifEmpty { null },
                        response?.audibleMessages?.getSubtitleMessage()?.getText()
                            ?.ifEmpty { null }
                    )
                }

                // On failure, the title and subtitle the view already shows stay unchanged.
                override fun onError() {
                }
            })
    }

    override fun onResult(type: String, bundle: Bundle) {
        view.onDialogResult(type, bundle)
    }

    override fun onSmartActionSelected(action: SmartActionType, selected: Boolean) {
        view.setSmartActionSelected(action, selected)
    }

    /**
     * Closing restarts everything, including resetting the actions and reloading the audible
     * messages.
     */
    override fun onClosed() {
        startPsaSession()
    }

    fun updateSelectedAction(action: SmartActionType, selected: Boolean) {
        val enabledActionSet = SmartActionManager.enabledActionSet
        if (selected) {
            enabledActionSet.add(action)
        } else {
            enabledActionSet.remove(action)
        }

        // With 3 enabled actions and 2 selected, 2 != 3 keeps Continue disabled unless
        // skipRequirement is set. Selecting the third gives 3 == 3 and enables it.
        val continueEnabled =
            skipRequirement || enabledActionSet.size == SmartActionManager.enabledActions.size
        view.setContinueEnabled(continueEnabled)
    }

    companion object {
        /**
         * first() throws NoSuchElementException when the filter returns no match for the action.
         */
        fun getActionKey(action: SmartActionType): String? {
            return SmartActionManager
                .filterActionsByIds(listOf(action))
                .first().title
        }
    }

}
