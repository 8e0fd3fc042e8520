/*
 * Runtime-retained annotation holding one Class, which reflection can read while the program runs.
 */
package com.renmero.mobile.android.lib.webservices.rest.errorhandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HandleErrorWith {
    Class value();
}
