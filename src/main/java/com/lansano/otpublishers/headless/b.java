/*
 * Holds seven integer values as public static fields that are not final, so any code may reassign
 * them.
 */
package com.lansano.otpublishers.headless;

public abstract class b {
    public static int a = 2131166450;
    public static int b = 2131166475;
    public static int c = 2131166476;
    public static int d = 2131166518;
    public static int e = 2131166523;
    public static int f = 2131166524;
    public static int g = 2131166525;
}
