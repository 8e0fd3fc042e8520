/*
 * Presenter for the smart action host; it takes the view, communication type and action, keeping
 * only the view.
 */
package co.lorbemex.android.smartaction.ui.host

import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.smartaction.SmartAction

class SmartActionPresenter (
    private val view: SmartActionContract.View,
    communicationType: CommunicationType?,
    smartAction: SmartAction?
) : SmartActionContract.Presenter {

}
