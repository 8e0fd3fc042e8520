/*
 * Integer gcd and lcm helpers; lcmOfList folds lcm pairwise over a list and logs the result
 * through Timber.
 */
package com.renmero.mobile.android.core.util;

import app.core.tk;

import java.math.BigInteger;
import java.util.List;

public abstract class MathUtils {
    public static final int gcd(int i, int i2) {
        BigInteger valueOf = BigInteger.valueOf((long) i);
        BigInteger valueOf2 = BigInteger.valueOf((long) i2);
        return valueOf.gcd(valueOf2).intValue();
    }

    /**
     * Dividing before multiplying keeps the middle value small: lcm(4, 6) is 4/2*6 = 12.
     * multiplyExact throws ArithmeticException on overflow, and two zeros throw from the division.
     */
    public static final int lcm(int i, int i2) {
        return Math.multiplyExact(i / gcd(i, i2), i2);
    }

    public static final int lcmOfList(List<Integer> list) {
        if (!list.isEmpty()) {
            int intValue2 = list.get(0).intValue();
            // For [4, 6, 10] the fold gives 12, then lcm(12, 10) = 60.
            for (int i = 1; i < list.size(); i++) {
                intValue2 = lcm(intValue2, list.get(i).intValue());
            }
            StringBuilder sb = new StringBuilder("lcm ");
            sb.append(list);
            sb.append(" = ");
            sb.append(intValue2);
            timber.log.Timber.Forest.i(sb.toString());
            return intValue2;
        }
        tk.a("List is empty");
        return 0;
    }
}
