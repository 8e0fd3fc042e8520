/*
 * Handles the selected menu fetched while a call connects. It shows either a recording notice or,
 * during a transfer, the no-agents state, then ends the view's loading state. It also sets the
 * presenter's loaded and single-channel flags, even when the view is inactive.
 */
package co.lorbemex.android.app.call.incall

import android.text.TextUtils

import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenu
import co.lorbemex.android.internal.Configuration

class ConnectingMessageCallback(
    private val presenter: InCallPresenter
) : UseCase.UseCaseCallback<GetSelectedMenu.ResponseValue> {
    override fun onSuccess(response: GetSelectedMenu.ResponseValue) {
        presenter.selectedMenuLoaded = true

        val recordingOption = response.menu.recordingOption
        // && binds tighter than ||, so recording is on for record_always, or for record_ask_user
        // only when the view reports the permission granted; an empty option means no recording.
        val isRecording = if (!TextUtils.isEmpty(recordingOption)) {
            val recordingPermission = presenter.view.getRecordingPermission()
            "record_always" == recordingOption || "record_ask_user" == recordingOption &&
                    recordingPermission == "recording_permission_granted"
        } else {
            false
        }

        if (presenter.view.isActive) {
            // A transfer in progress replaces the recording notice.
            if (presenter.localRepository.getIsCallTransferring()) {
                presenter.view.showNoAgents()
            } else {
                presenter.view.showRecordingNotice(isRecording)
            }

            presenter.view.setLoading(false)
            presenter.view.setMenuLoaded(true)
        }

        val menu = response.menu
        // True only for exactly one available channel with single-channel display turned off.
        presenter.singleChannelMenu = when {
            menu == null -> false
            menu.channels.getAvailableChannels(null).size != 1 || Configuration.getInstance().isShowSingleChannelEnabled -> false
            else -> true
        }
    }

    override fun onError() {
        if (presenter.view.isActive) {
            presenter.view.setLoading(true)
            presenter.view.setMenuLoaded(false)
        }
    }
}
