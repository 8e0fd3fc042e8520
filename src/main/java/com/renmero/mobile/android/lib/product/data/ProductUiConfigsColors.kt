/*
 * Maps a palette name plus a tone string to an Android colour resource id, with one lookup
 * function per palette and semanticColor choosing among them by name. Each tone function accepts
 * exactly the ten tones "50", "100" and "200" through "900" in steps of 100, and returns null for
 * any other text or for null. semanticColor therefore returns null for a known palette with an
 * unknown tone, but a non-null resource for an unknown or null palette name. The results are
 * resource ids, not ARGB values, so callers must resolve them through resources before drawing.
 */
package com.renmero.mobile.android.lib.product.data

import androidx.annotation.ColorRes
import com.renmero.mobile.android.lib.product.R

/**
 * Matching is exact string equality, so a tone must arrive as the text "500"; "500.0", "0500" or "
 * 500" all give null.
 */
@ColorRes
public fun actionColor(tone: String?): Int? = when (tone) {
    "50" -> R.color.e
    "100" -> R.color.a
    "200" -> R.color.b
    "300" -> R.color.c
    "400" -> R.color.d
    "500" -> R.color.f
    "600" -> R.color.g
    "700" -> R.color.h
    "800" -> R.color.i
    "900" -> R.color.j
    else -> null
}

@ColorRes
public fun contentColor(tone: String?): Int? = when (tone) {
    "50" -> R.color.o
    "100" -> R.color.k
    "200" -> R.color.l
    "300" -> R.color.m
    "400" -> R.color.n
    "500" -> R.color.p
    "600" -> R.color.q
    "700" -> R.color.r
    "800" -> R.color.s
    "900" -> R.color.t
    else -> null
}

/**
 * Takes no tone because this palette has a single resource, so semanticColor("contrast", tone)
 * returns it even when the tone is null or unknown.
 */
@ColorRes
public fun contrastColor(): Int = R.color.u

@ColorRes
public fun errorColor(tone: String?): Int? = when (tone) {
    "50" -> R.color.z
    "100" -> R.color.v
    "200" -> R.color.w
    "300" -> R.color.x
    "400" -> R.color.y
    "500" -> R.color.A
    "600" -> R.color.B
    "700" -> R.color.C
    "800" -> R.color.D
    "900" -> R.color.E
    else -> null
}

/**
 * For example primaryColor("500") returns R.color.M, while primaryColor("550") and
 * primaryColor(null) both return null.
 */
@ColorRes
public fun primaryColor(tone: String?): Int? = when (tone) {
    "50" -> R.color.L
    "100" -> R.color.H
    "200" -> R.color.I
    "300" -> R.color.J
    "400" -> R.color.K
    "500" -> R.color.M
    "600" -> R.color.N
    "700" -> R.color.O
    "800" -> R.color.P
    "900" -> R.color.Q
    else -> null
}

@ColorRes
public fun promotionColor(tone: String?): Int? = when (tone) {
    "50" -> R.color.V
    "100" -> R.color.R
    "200" -> R.color.S
    "300" -> R.color.T
    "400" -> R.color.U
    "500" -> R.color.W
    "600" -> R.color.X
    "700" -> R.color.Y
    "800" -> R.color.Z
    "900" -> R.color.a0
    else -> null
}

/**
 * Its "300" entry, R.color.d0, is also the resource semanticColor returns for an unknown or null
 * palette name.
 */
@ColorRes
public fun secondaryColor(tone: String?): Int? = when (tone) {
    "50" -> R.color.f0
    "100" -> R.color.b0
    "200" -> R.color.c0
    "300" -> R.color.d0
    "400" -> R.color.e0
    "500" -> R.color.g0
    "600" -> R.color.h0
    "700" -> R.color.i0
    "800" -> R.color.j0
    "900" -> R.color.k0
    else -> null
}

@ColorRes
public fun successColor(tone: String?): Int? = when (tone) {
    "50" -> R.color.p0
    "100" -> R.color.l0
    "200" -> R.color.m0
    "300" -> R.color.n0
    "400" -> R.color.o0
    "500" -> R.color.q0
    "600" -> R.color.r0
    "700" -> R.color.s0
    "800" -> R.color.t0
    "900" -> R.color.u0
    else -> null
}

@ColorRes
public fun utilityColor(tone: String?): Int? = when (tone) {
    "50" -> R.color.z0
    "100" -> R.color.v0
    "200" -> R.color.w0
    "300" -> R.color.x0
    "400" -> R.color.y0
    "500" -> R.color.A0
    "600" -> R.color.B0
    "700" -> R.color.C0
    "800" -> R.color.D0
    "900" -> R.color.E0
    else -> null
}

@ColorRes
public fun warningColor(tone: String?): Int? = when (tone) {
    "50" -> R.color.J0
    "100" -> R.color.F0
    "200" -> R.color.G0
    "300" -> R.color.H0
    "400" -> R.color.I0
    "500" -> R.color.K0
    "600" -> R.color.L0
    "700" -> R.color.M0
    "800" -> R.color.N0
    "900" -> R.color.O0
    else -> null
}

// Resolves a palette colour resource from its name and tone; unknown names fall back to a default colour.
@ColorRes
public fun semanticColor(s: String?, tone: String?): Int? = when (s) {
    "success" -> successColor(tone)
    "warning" -> warningColor(tone)
    "error" -> errorColor(tone)
    "primary" -> primaryColor(tone)
    "secondary" -> secondaryColor(tone)
    "action" -> actionColor(tone)
    "utility" -> utilityColor(tone)
    "contrast" -> contrastColor()
    "content" -> contentColor(tone)
    "promotion" -> promotionColor(tone)
    else -> R.color.d0
}
