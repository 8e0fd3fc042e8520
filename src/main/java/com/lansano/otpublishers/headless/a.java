/*
 * Holds six integer values in public static fields; the class is abstract and cannot be
 * instantiated.
 */
package com.lansano.otpublishers.headless;

public abstract class a {
    public static int a = 2131099694;
    public static int b = 2131099722;
    public static int c = 2131099768;
    public static int d = 2131099834;
    public static int e = 2131099844;
    public static int f = 2131100895;
}
