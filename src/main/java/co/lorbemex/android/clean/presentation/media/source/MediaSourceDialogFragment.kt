package co.lorbemex.android.clean.presentation.media.source

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import co.lorbemex.android.R
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.internal.UjetInternal

/**
 * The e-mail screen's attachment source: the end user picks photos or videos from the device, the
 * presenter adds them to the upload repository, and the screen reports back under the request key
 * and code its arguments carry (args_request_key, args_request_code), with RESULT_OK.
 */
class MediaSourceDialogFragment : BaseDialogFragment(), MediaSourceContract.View {

    private var presenter: MediaSourcePresenter? = null

    private val pickMedia = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris: List<Uri> ->
        val presenter = presenter
        if (presenter == null || uris.isEmpty()) {
            close()
            return@registerForActivityResult
        }
        for (uri in uris) {
            presenter.uploadMedia(uri, uri.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        presenter = MediaSourcePresenter(
            UjetInternal.getCurrentUploadRepository(context),
            this,
            Injection.provideUseCaseHandler(),
            ChooseLanguage(Injection.provideLanguageChooser(context)),
            0
        )
        presenter?.register()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = arrayOf(getString(R.string.ujet_chat_select_from_library))
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.ujet_email_attachments_title)
            .setItems(items) { _, _ -> pickMedia.launch("*/*") }
            .create()
    }

    override fun showSourceOptions() {
        // The options are the dialog's items.
    }

    override fun showError() {
        Toast.makeText(requireContext(), R.string.ujet_error_request, Toast.LENGTH_SHORT).show()
    }

    override fun close() {
        val arguments = arguments
        val requestKey = arguments?.getString("args_request_key")
        if (requestKey != null && isAdded) {
            parentFragmentManager.setFragmentResult(
                requestKey,
                bundleOf(
                    "request_code" to arguments.getInt("args_request_code"),
                    "result_code" to Activity.RESULT_OK
                )
            )
        }
        dismissAllowingStateLoss()
    }

    override fun showLanguage(language: String?) {
        // The options are shown in the app's language.
    }
}
