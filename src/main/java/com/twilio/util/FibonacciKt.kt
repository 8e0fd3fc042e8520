/*
 * Uses Binet's formula: n=10 gives phi^10/sqrt5 = 55.0036, which rounds to 55.0.
 */
package com.twilio.util

import java.lang.Math.pow
import java.lang.Math.rint
import java.lang.Math.sqrt

private val kSqrt5 = sqrt(5.0)
private val kFi = (1.0 + kSqrt5) / 2.0
fun fibonacci(n: Int) = rint(pow(kFi, n.toDouble()) / kSqrt5)
