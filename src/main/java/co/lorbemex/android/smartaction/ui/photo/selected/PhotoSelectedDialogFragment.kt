/*
 * Shows the photos whose status is Selected or Pending in the upload repository as a grid dialog,
 * with a send-or-cancel button and an add-more button. The presenter owns the repository and
 * decides the button states, and the dialog reflects them through the contract's view methods.
 * onCreate builds the presenter, onCreateDialog wires the views and adapter, and onResume calls
 * refresh to set the buttons. Send marks Selected photos Pending, sends them and completes the
 * selection. Cancel and dismissal report a "photo" result and complete the selection, which also
 * clears the smart action screen.
 */
package co.lorbemex.android.smartaction.ui.photo.selected

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.BottomSheetUtil
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilder
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.clean.presentation.psa.PsaPresenter
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.libs.graffiti.Graffiti
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.extensions.applyScreenSizeToDialog
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.helper.SmartActionResultsDelegate
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.routers.SmartActionRouter
import co.lorbemex.android.smartaction.ui.photo.source.PhotoSourceDialogFragment
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil

class PhotoSelectedDialogFragment : BaseDialogFragment(), PhotoSelectedContract.View {

    private var presenter: PhotoSelectedPresenter? = null
    private var gridView: GridView? = null
    private var sendButton: FancyButton? = null
    private var addMoreButton: FancyButton? = null
    private var imageAdapter: ImageAdapter? = null
    /**
     * The action type comes from the arguments and is passed unchanged to each photo source
     * dialog.
     */
    private var actionType: String = ""

    override fun notifyDataChanged() {
        // The adapter reads the presenter's list on every call, so a redraw alone picks up
        // repository changes.
        imageAdapter?.notifyDataSetChanged()
    }

    override fun dismissDialog() {
        // When onCreate found no context, the presenter stays null and dismissal does nothing.
        presenter?.also {
            SmartActionManager.reportActionResult("photo")
            it.completeSelection()
        }
    }

    override fun setAddMoreEnabled(enabled: Boolean) {
        addMoreButton?.isEnabled = enabled
    }

    override fun updateSendButton(hasSelected: Boolean) {
        // A detached fragment cannot load strings, so the button is left unchanged.
        val context: Context = context ?: return

        // Any selected photo turns the button into a primary-styled Send. With no photos it
        // becomes an inverted-styled Cancel that only reports and completes.
        if (hasSelected) {
            sendButton?.also { UjetViewStyler.stylePrimaryButton(ujetStyle, it) }
            sendButton?.text = context.getString(R.string.ujet_common_send)
            sendButton?.setOnClickListener {
                val presenter = presenter ?: return@setOnClickListener
                // The list is read again at click time, because photos may have been removed since
                // the button was styled.
                if (presenter.getSelectedPhotos().size == 0) {
                    Logger.debug("No photo to send")
                    return@setOnClickListener
                }

                // Mark the selected photos to be uploaded
                presenter.uploadRepository?.also { repository ->
                    val selectedStatus = MediaFile.Status.Selected
                    val pendingStatus = MediaFile.Status.Pending
                    val photoType = MediaFile.Type.Photo

                    // The repository is loaded before editing and saved afterwards so the stored
                    // list matches memory. Changing Selected to Pending also keeps these photos
                    // through completeSelection, which removes only Selected ones; for example, A
                    // Selected and B Pending both end up Pending.
                    repository.loadFromPreferences()
                    repository
                        .mediaFiles
                        .filter { it.type == photoType && it.status == selectedStatus }
                        .forEach { it.status = pendingStatus }

                    repository.saveToPreferences()
                }

                // The send goes through the manager's current result callback, cast to
                // PsaPresenter.
                SmartActionResultsDelegate.sendMedia(
                    MediaFile.Type.Photo,
                    false,
                    SmartActionManager.smartActionResultCallback as PsaPresenter?
                )
                BottomSheetUtil.hide()
                // Runs after the status change, so no Selected photo of this batch is removed.
                presenter.completeSelection()
            }
        } else {
            sendButton?.also { UjetViewStyler.styleInvertedButton(ujetStyle, it) }
            sendButton?.text = context.getString(R.string.ujet_common_cancel)
            sendButton?.setOnClickListener {
                // Cancel follows the same path as dismissDialog: report a "photo" result, then
                // complete the selection.
                presenter?.also {
                    SmartActionManager.reportActionResult("photo")
                    it.completeSelection()
                }
            }
        }
    }

    override fun showPhotoSourceDialog() {
        // A new source dialog is created on every call, carrying the same action type, and is
        // shown on the parent manager.
        PhotoSourceDialogFragment().apply {
            val args = Bundle()
            args.putString("ujet_smart_action_type", actionType)
            arguments = args
        }.show(parentFragmentManager, "PhotoSourceDialogFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a context, neither the action type nor the presenter is set. Every later
        // presenter?. call then does nothing.
        val context: Context = context ?: return

        arguments?.also {
            actionType = it.getString("ujet_smart_action_type", "")
        }

        presenter = PhotoSelectedPresenter(UjetInternal.getCurrentUploadRepository(context), this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: DialogBuilder = DialogBuilderImpl(this, ujetStyle)
        builder.layoutResId = R.layout.ujet_dialog_selected_photo
        builder.title = builder.context.resources.getString(R.string.ujet_photo_title)
        builder.gravity = Gravity.CENTER
        // The exit button is hidden, so the dialog closes only through its own buttons or
        // dismissal.
        val hideExitButton = builder.setExitVisible(false)
        val dialog = hideExitButton.applyScreenSizeToDialog(context)
            .build()

        // Without a context, the dialog is returned with no buttons or grid wired.
        val context = context ?: return dialog
        sendButton = dialog.findViewById(R.id.send)
        sendButton?.also { UjetViewStyler.stylePrimaryButton(ujetStyle, it) }

        addMoreButton = dialog.findViewById(R.id.add_more)
        addMoreButton?.also { UjetViewStyler.stylePrimaryButton(ujetStyle, it) }
        addMoreButton?.setOnClickListener {
            val presenter = presenter
            // onSelectionDone(false) dismisses this dialog but keeps the smart action screen open
            // while the source dialog is shown.
            if (presenter != null && presenter.view.isActive) {
                presenter.view.onSelectionDone(false)
                presenter.view.showPhotoSourceDialog()
            }
        }

        val grid = dialog.findViewById<GridView>(R.id.grid_view)
        imageAdapter = ImageAdapter(context)
        grid.adapter = imageAdapter
        // In landscape the grid uses 4 columns with no horizontal spacing. Each cell's image is
        // also fixed at 130dp in getView.
        if (Degrees.isLandscape(Degrees.getDisplayRotation(context))) {
            grid.numColumns = 4
            grid.horizontalSpacing = 0
        }
        gridView = grid

        return dialog
    }

    /**
     * The view references are cleared because they belong to the destroyed dialog view. The
     * adapter and presenter stay.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        gridView = null
        sendButton = null
        addMoreButton = null
    }

    override fun onResume() {
        super.onResume()
        // The buttons are recomputed from the repository each time this fragment resumes.
        presenter?.refresh()
    }

    override fun onSelectionDone(shouldCloseScreen: Boolean) {
        dismiss()
        // true comes from completeSelection and also clears the smart action from the activity.
        // false, from add more, only dismisses.
        if (shouldCloseScreen) {
            activity?.also { SmartActionRouter.clearSmartAction(it) }
        }
    }

    /**
     * Every method calls getSelectedPhotos, which builds a fresh list from the repository. A null
     * presenter gives a count of 0.
     */
    private inner class ImageAdapter(private val context: Context) : BaseAdapter() {
        private val inflater: LayoutInflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

        override fun getCount(): Int {
            return presenter?.getSelectedPhotos()?.size ?: 0
        }

        override fun getItem(position: Int): Any? {
            return presenter?.getSelectedPhotos()?.get(position)
        }

        override fun getItemId(position: Int): Long {
            val photo: MediaFile = presenter?.getSelectedPhotos()?.get(position) ?: return 0
            // The item id is the photo's localId, or 0 when it has none.
            return photo.localId?.toLong() ?: 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var view: View? = convertView
            val holder: ViewHolder
            if (view == null) {
                // The view is inflated without a parent, so grid layout params are set by hand: a
                // square cell one column wide. The params are null when the grid is gone.
                view = inflater.inflate(R.layout.ujet_layout_photo_request, null) as RelativeLayout
                view.layoutParams = gridView?.let {
                    AbsListView.LayoutParams(it.columnWidth,
                                             it.columnWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                }

                holder = ViewHolder()
                holder.imageView = view.findViewById(R.id.imageView)
                holder.removeButton = view.findViewById(R.id.removeButton)

                // One listener is made per recycled view. Its target is rewritten on every bind,
                // so a reused view removes the photo it currently shows.
                val listener = RemoveClickListener(this)
                holder.listener = listener
                holder.removeButton?.setOnClickListener(listener)

                view.tag = holder
            } else {
                holder = view.tag as ViewHolder
            }

            val photo: MediaFile? = presenter?.getSelectedPhotos()?.get(position)
            if (photo != null) {
                // The listener stores the photo's localId, not its grid index, with 0 when the id
                // is absent.
                holder.listener?.position = photo.localId?.toInt()?: 0
                holder.imageView?.also { imageView ->
                    if (Degrees.isLandscape(Degrees.getDisplayRotation(context))) {
                        val layoutParams = imageView.layoutParams
                        layoutParams.height = DesignUtil.dpToPx(context, 130).toInt()
                        layoutParams.width = DesignUtil.dpToPx(context, 130).toInt()
                        (layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        imageView.layoutParams = layoutParams
                    }

                    // The thumbnail file is loaded with disk caching turned off.
                    Graffiti
                        .with(context)
                        .from(photo.thumbnailFilename)
                        .diskCache(false)
                        .into(imageView)
                    // The original filename and an image role give screen readers something to
                    // announce.
                    imageView.contentDescription = photo.originalFilename
                    AccessibilityUtil.addImageRole(imageView)
                }
            }

            return view
        }
    }

    private inner class RemoveClickListener(private val adapter: ImageAdapter) :
            View.OnClickListener {

        var position: Int = 0

        /**
         * The stored localId is handed to the manager for a PHOTO action. Send and add-more state
         * is then recomputed from the repository, and the grid is redrawn.
         */
        override fun onClick(view: View) {
            presenter?.also {
                SmartActionManager.attachUploadedMedia(SmartActionType.PHOTO, position)
                it.updateSendState()

                if (it.view.isActive) {
                    it.view.notifyDataChanged()
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    private inner class ViewHolder {
        var imageView: ImageView? = null
        var removeButton: ImageButton? = null
        var listener: RemoveClickListener? = null
    }
}
