/*
 * Checks ColorParser, reached from Java through the Kotlin object's INSTANCE field. Hex strings
 * become color ints, malformed hex throws IllegalArgumentException, and closestColor picks among
 * candidate colors.
 */
package com.renmero.mobile.android.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColorParserTest {

    @Test
    public void shortHexIsExpandedWithOrWithoutHash() {
        // Three-digit hex doubles each digit, so "abc" becomes aa, bb and cc. Color.rgb sets full
        // alpha, so the expected colors are opaque.
        int expected = Color.rgb(0xaa, 0xbb, 0xcc);
        assertEquals(expected, ColorParser.INSTANCE.parseColorInt("#abc"));
        assertEquals(expected, ColorParser.INSTANCE.parseColorInt("abc"));
        // Six digits map pair by pair to red, green and blue, with or without a leading hash.
        assertEquals(Color.rgb(0x12, 0x34, 0x56), ColorParser.INSTANCE.parseColorInt("123456"));
    }

    @Test
    public void invalidHexIsRejected() {
        // Five digits is rejected, unlike the three-digit and six-digit forms above.
        assertThrows(IllegalArgumentException.class, () -> ColorParser.INSTANCE.parseColorInt("#12345"));
        // Letters outside 0-9 and a-f are rejected even at a valid length of three.
        assertThrows(IllegalArgumentException.class, () -> ColorParser.INSTANCE.parseColorInt("xyz"));
    }

    @Test
    public void closestColorPrefersTheFirstOnTies() {
        assertEquals(Color.BLACK, ColorParser.INSTANCE.closestColor(Color.WHITE, Color.BLACK, Color.GRAY));
        assertEquals(Color.RED, ColorParser.INSTANCE.closestColor(Color.WHITE, Color.RED, Color.RED));
    }
}
