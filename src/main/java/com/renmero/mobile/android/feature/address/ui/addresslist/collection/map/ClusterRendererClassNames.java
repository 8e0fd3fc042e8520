/*
 * Keeps the same class name as ClusterManagerClassNames, in its own public, mutable static field.
 */
package com.renmero.mobile.android.feature.address.ui.addresslist.collection.map;

public abstract class ClusterRendererClassNames {
    public static String clusterItemClassName = "com.renmero.mobile.android.feature.address.ui.addresslist.collection.map.g";
}
