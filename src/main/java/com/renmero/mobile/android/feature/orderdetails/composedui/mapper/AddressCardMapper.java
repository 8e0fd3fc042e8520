/*
 * Turns an order's click-and-collect data into the UI model for the collection card. mapOrderCard
 * asks OrderDetailsMapper2 for the collection model and returns null when there is none. Otherwise
 * it converts each optional text to a String, and builds a map link through mapLocation when a map
 * address exists. The result is one OrderClickAndCollectUiModel holding texts, an optional alert
 * banner and two display flags.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.AlertUiModel;
import com.renmero.mobile.android.core.util.CharSequenceUnwrapper;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ClickAndCollect;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.CollectionPoint;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderClickAndCollectUiModel;
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails2;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;

public final class AddressCardMapper {

    public final OrderDetailsMapper2 detailsMapper;
    public final Resources resources;

    @javax.inject.Inject
    public AddressCardMapper(OrderDetailsMapper2 detailsMapper, Resources resources) {
        this.detailsMapper = detailsMapper;
        this.resources = resources;
    }

    /**
     * The link is the mapSearchUrl resource template filled with latitude, longitude and the query
     * escaped by Uri.encode, so a query such as 1 Main St enters the link as 1%20Main%20St. The
     * same LatLng object is kept beside the link.
     */
    @NonNull
    public final CollectionPoint mapLocation(ClickAndCollect.MapAddress mapAddress) {
        String string = this.resources.getString(ResourceIds.mapSearchUrl, Double.valueOf(mapAddress.getLatLng().latitude), Double.valueOf(mapAddress.getLatLng().longitude), Uri.encode(mapAddress.getQuery()));
        return new CollectionPoint(mapAddress.getLatLng(), string);
    }

    @Nullable
    public final OrderClickAndCollectUiModel mapOrderCard(@NonNull OrderDetails2 order) {
        String plainString;
        ClickAndCollect clickAndCollect = this.detailsMapper.createCustomerCollectionModel(order.getPlacedOrder());
        // No collection model means the order's slot is not a customer collection, so there is no
        // card at all.
        if (clickAndCollect == null) {
            return null;
        }
        CharSequence title = clickAndCollect.getTitle();
        String str = null;
        if (title != null) {
            str = title.toString();
        }
        // A missing title becomes an empty string rather than null.
        String str2 = str == null ? "" : str;
        ClickAndCollect.MapAddress mapAddress = clickAndCollect.getMapAddress();
        CollectionPoint mapLocation = mapAddress != null ? mapLocation(mapAddress) : null;
        CharSequence date = clickAndCollect.getDate();
        // The date is passed twice: once as its toString text and once as the result of
        // CharSequenceUnwrapper.toPlainString. Either stays null when there is no date.
        String obj = date != null ? date.toString() : null;
        CharSequence date2 = clickAndCollect.getDate();
        if (date2 == null) {
            plainString = null;
        } else {
            plainString = CharSequenceUnwrapper.toPlainString(date2);
        }
        CharSequence direction = clickAndCollect.getDirection();
        // The direction text is placed into the addressFormat template. A missing direction leaves
        // this field null.
        String string = direction != null ? this.resources.getString(ResourceIds.addressFormat, direction) : null;
        CharSequence alertMessage = clickAndCollect.getAlertMessage();
        // Any alert message is shown as a warning banner.
        AlertUiModel alertUiModel = alertMessage != null ? new AlertUiModel(alertMessage.toString(), AlertBannerType.Warning) : null;
        // This flag is true exactly when a map location was built above, since both depend on the
        // same map address.
        boolean z = clickAndCollect.getMapAddress() != null;
        boolean showCode = clickAndCollect.getShowCode();
        return new OrderClickAndCollectUiModel(str2, mapLocation, obj, plainString, string, alertUiModel, showCode, z);
    }
}
