/*
 * Holds forty-five integer values in public static fields named by single letters; Java tells
 * upper and lower case apart, so A and a are separate fields. None is final, so readers fetch the
 * current value at runtime instead of having it copied in at compile time, and an assignment
 * anywhere changes what every later reader sees.
 */
package com.lansano.otpublishers.headless;

public abstract class e {
    /**
     * A to S run consecutively from 2131558607 to 2131558625, starting one above z.
     */
    public static int A = 2131558607;
    public static int B = 2131558608;
    public static int C = 2131558609;
    public static int D = 2131558610;
    public static int E = 2131558611;
    public static int F = 2131558612;
    public static int G = 2131558613;
    public static int H = 2131558614;
    public static int I = 2131558615;
    public static int J = 2131558616;
    public static int K = 2131558617;
    public static int L = 2131558618;
    public static int M = 2131558619;
    public static int N = 2131558620;
    public static int O = 2131558621;
    public static int P = 2131558622;
    public static int Q = 2131558623;
    public static int R = 2131558624;
    public static int S = 2131558625;
    /**
     * a to i take consecutive values; j to z rise by one with single gaps after l, q, u and y.
     */
    public static int a = 2131558497;
    public static int b = 2131558498;
    public static int c = 2131558499;
    public static int d = 2131558500;
    public static int e = 2131558501;
    public static int f = 2131558502;
    public static int g = 2131558503;
    public static int h = 2131558504;
    public static int i = 2131558505;
    public static int j = 2131558586;
    public static int k = 2131558587;
    public static int l = 2131558588;
    public static int m = 2131558590;
    public static int n = 2131558591;
    public static int o = 2131558592;
    public static int p = 2131558593;
    public static int q = 2131558594;
    public static int r = 2131558596;
    public static int s = 2131558597;
    public static int t = 2131558598;
    public static int u = 2131558599;
    public static int v = 2131558601;
    public static int w = 2131558602;
    public static int x = 2131558603;
    public static int y = 2131558604;
    public static int z = 2131558606;
}
