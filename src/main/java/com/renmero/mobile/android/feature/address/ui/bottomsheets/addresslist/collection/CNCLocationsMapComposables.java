/*
 * Holds three prebuilt composable lambdas for a map of collection points: a marker icon, a cluster
 * bubble and a single cluster item. Each field is created once, at class initialization, by
 * handing a fixed key, false and a forwarding lambda to p.b, and each getter returns that same
 * instance. The cluster lambda labels a circle with the cluster's item count in the theme's
 * cluster color. The marker and item lambdas draw the same collection point icon in the theme's
 * icon color, sized by CNCLocationsMapKt.getDefaultIconSize.
 */
package com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.collection;

import androidx.compose.foundation.layout.a4;
import androidx.compose.material3.n6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.d;
import androidx.compose.ui.unit.h;

import com.google.maps.android.clustering.Cluster;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.feature.address.ui.addresslist.collection.map.AddressClusterItem;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CNCLocationsMapComposables {
    public static final CNCLocationsMapComposables INSTANCE = new CNCLocationsMapComposables();
    public static Function2 markerIcon = p.b(-448243191, false,
            (Function2) (given0, given1) -> renderMarkerIcon((r) given0, (Integer) given1));
    public static Function3 clusterContent = p.b(2071547100, false,
            (Function3) (given0, given1, given2) -> renderCluster((Cluster) given0, (r) given1, (Integer) given2));
    public static Function3 clusterItemContent = p.b(722999848, false,
            (Function3) (given0, given1, given2) -> renderClusterItem((AddressClusterItem) given0, (r) given1,
            (Integer) given2));

    public static Unit renderCluster(Cluster cluster, r composer, int changed) {
        // The cluster is checked only when its slot bits 0x6 are empty. Bit 8 selects G over W,
        // and a true result records 4 while false records 2.
        if ((changed & 6) == 0) {
            changed |= ((changed & 8) == 0 ? composer.W(cluster) : composer.G(cluster)) ? 4 : 2;
        }
        // 0x13 keeps the cluster slot's low bit, bit 16 and bit 0. The draw test is therefore
        // false only for 18, for example when the cluster recorded 2, changed already carried 16
        // and bit 0 is clear.
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(2071547100, changed, -1,
                        "com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.collection.ComposableSingletons$CNCLocationsMapKt.lambda$2071547100.<anonymous> (CNCLocationsMap.kt:353)");
            }
            androidx.compose.ui.r circleModifier = a4.q(androidx.compose.ui.r.M0, h.g(40.0F));
            // Cluster.getSize gives the number of items grouped in the cluster, so a cluster of 12
            // locations shows the text 12.
            String sizeText = String.valueOf(cluster.getSize());
            CNCLocationsMapKt.CircleContent(SaltTheme.INSTANCE.getColors(composer, 6).getClusterColor(), sizeText,
                    circleModifier, composer, 384, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit renderClusterItem(AddressClusterItem item, r composer, int changed) {
        // Only changed & 0x11 decides here, and the first argument is false exactly when that
        // value equals 16.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(722999848, changed, -1,
                        "com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.collection.ComposableSingletons$CNCLocationsMapKt.lambda$722999848.<anonymous> (CNCLocationsMap.kt:360)");
            }
            androidx.compose.ui.r iconModifier = a4.q(androidx.compose.ui.r.M0, CNCLocationsMapKt.getDefaultIconSize());
            n6.d(d.c(DrawableIds.collectionPointIcon, composer, 0), null, iconModifier,
                    SaltTheme.INSTANCE.getColors(composer, 6).getIconColor(), composer,
                    androidx.compose.ui.graphics.painter.d.g_3 | 0x1b0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit renderMarkerIcon(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-448243191, changed, -1,
                        "com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.collection.ComposableSingletons$CNCLocationsMapKt.lambda$-448243191.<anonymous> (CNCLocationsMap.kt:271)");
            }
            // Draws the same icon as renderClusterItem, so changing one without the other makes
            // plain markers and cluster items look different.
            androidx.compose.ui.r iconModifier = a4.q(androidx.compose.ui.r.M0, CNCLocationsMapKt.getDefaultIconSize());
            n6.d(d.c(DrawableIds.collectionPointIcon, composer, 0), null, iconModifier,
                    SaltTheme.INSTANCE.getColors(composer, 6).getIconColor(), composer,
                    androidx.compose.ui.graphics.painter.d.g_3 | 0x1b0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getMarkerIcon() {
        return markerIcon;
    }

    public final Function3 getClusterContent() {
        return clusterContent;
    }

    public final Function3 getClusterItemContent() {
        return clusterItemContent;
    }
}
