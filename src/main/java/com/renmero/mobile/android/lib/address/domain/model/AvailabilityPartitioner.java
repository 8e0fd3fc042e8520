/*
 * Splits delivery locations by the deliverable-in-current-region flag on each location's address
 * and wraps both lists in Addresses, deliverable ones first.
 */
package com.renmero.mobile.android.lib.address.domain.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class AvailabilityPartitioner {
    // Splits the locations into those deliverable in the current region and the rest.
    public static final Addresses partitionByAvailability(List<? extends DeliveryLocation> locations) {
        // A null list is rejected here, before any iteration.
        Intrinsics.checkNotNullParameter(locations, "<this>");
        Iterable iterable = locations;
        ArrayList available = new ArrayList();
        ArrayList unavailable = new ArrayList();
        for (Object element : iterable) {
            DeliveryLocation it = (DeliveryLocation) element;
            // Each location lands in exactly one list, keeping its input order; an empty input
            // yields two empty lists.
            ArrayList destination = it.getDeliveryLocationAddress().getDeliverableInCurrentRegion() ? available : unavailable;
            destination.add(element);
        }
        Pair pair = new Pair(available, unavailable);
        List list = (List) pair.component1();
        List list2 = (List) pair.component2();
        return new Addresses(list, list2);
    }
}
