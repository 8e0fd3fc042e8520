/*
 * Keeps one fully qualified map-package class name in a public, mutable static field.
 */
package com.renmero.mobile.android.feature.address.ui.addresslist.collection.map;

public abstract class ClusterManagerClassNames {
    public static String clusterItemClassName = "com.renmero.mobile.android.feature.address.ui.addresslist.collection.map.g";
}
