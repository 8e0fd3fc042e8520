package com.renmero.mobile.android;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Abstract and bodyless, so the listed interfaces' methods need no implementations here.
 */
public abstract class BaseHiltFragment
    implements
    dagger.hilt.android.components.b,
    dagger.hilt.android.internal.managers.a.a_2,
    dagger.hilt.android.internal.managers.b.d,
    GeneratedComponent {}
