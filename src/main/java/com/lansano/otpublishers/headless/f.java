/*
 * Holds twenty integer values in public static fields that are not final, so they can be
 * reassigned at runtime.
 */
package com.lansano.otpublishers.headless;

public abstract class f {
    public static int a = 2132018149;
    public static int b = 2132018150;
    public static int c = 2132019275;
    public static int d = 2132019278;
    public static int e = 2132019286;
    public static int f = 2132019288;
    public static int g = 2132019289;
    public static int h = 2132019291;
    public static int i = 2132019292;
    /**
     * j through q hold eight consecutive values, 2132019303 to 2132019310, while c to i have gaps
     * between them.
     */
    public static int j = 2132019303;
    public static int k = 2132019304;
    public static int l = 2132019305;
    public static int m = 2132019306;
    public static int n = 2132019307;
    public static int o = 2132019308;
    public static int p = 2132019309;
    public static int q = 2132019310;
    public static int r = 2132020126;
    public static int s = 2132020864;
    public static int t = 2132020865;
}
