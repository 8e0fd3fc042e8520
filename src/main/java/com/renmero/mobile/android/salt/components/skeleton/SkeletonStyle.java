package com.renmero.mobile.android.salt.components.skeleton;

/** The size of an icon skeleton (SaltIconSkeleton): S small, M medium (its default). */
public enum SkeletonStyle {
    S,
    M
}
