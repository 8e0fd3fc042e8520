/*
 * Holds two integer values in reassignable public static fields.
 */
package com.lansano.otpublishers.headless;

public abstract class g {
    public static int a = 2132083215;
    public static int b = 2132083601;
}
