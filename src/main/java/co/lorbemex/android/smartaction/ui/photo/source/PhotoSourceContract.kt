/*
 * Declares the view operations a photo-source screen must offer, and a presenter type that adds
 * nothing beyond BasePresenter.
 */
package co.lorbemex.android.smartaction.ui.photo.source

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

class PhotoSourceContract {
    interface View : BaseView {
        fun showPhotoSelected()
        fun dismissAndRoute(routed: Boolean)
        fun requestPermission()
        fun openGallery()
        fun openCamera()
    }

    interface Presenter : BasePresenter
}
