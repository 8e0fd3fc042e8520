/*
 * Holds four integer values in public static, reassignable fields.
 */
package com.lansano.otpublishers.headless;

public abstract class c {
    public static int a = 2131230960;
    public static int b = 2131231000;
    public static int c = 2131231184;
    public static int d = 2131231185;
}
