/*
 * Checks Painter's icon lookup and colour matrix helpers under Robolectric. One test walks every
 * tinted icon name in both bar orientations, the numeric badges, an untinted base, null and
 * unknown names. The other two tests pin down how adjustHue turns the matrix and how
 * adjustBrightness writes the offset column.
 */
package com.blogspot.dordenix.underground.other.moscow.stations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PainterTest {
    /**
     * Each pattern takes "h" or "v" through %s, giving 24 names. An "h" icon is expected to be
     * wider than it is tall, and a "v" icon is expected not to be.
     */
    private static final String[] TINTED = {"ic_list_station_%s_blue", "ic_list_station_%s_brown",
            "ic_list_station_%s_cyan", "ic_list_station_%s_green", "ic_list_station_%s_light_cyan",
            "ic_list_station_%s_light_green", "ic_list_station_%s_orange", "ic_list_station_%s_purple",
            "ic_list_station_%s_very_cyan", "ic_list_station_%s_yellow", "black_%s", "rose_%s"};
    /**
     * Badge names, each expected to come back as a square BitmapDrawable with no colour filter.
     */
    private static final String[] SHORT = {"1", "2", "3", "4", "5", "6", "6x", "7", "7x"};

    /**
     * Reads back the 20-float matrix of an icon's filter. The cast throws ClassCastException for
     * any other filter kind, and a null filter gives NullPointerException.
     */
    private static float[] matrix(Drawable icon) {
        ColorMatrix cm = new ColorMatrix();
        ((ColorMatrixColorFilter) icon.getColorFilter()).getColorMatrix(cm);
        return cm.getArray();
    }

    @Test
    public void everyListedNameGivesItsIconAndAnUnknownNameFailsWithIt() {
        // A started activity supplies a Context whose resources Painter can load icons from.
        Activity ctx = Robolectric.buildActivity(StationSearchActivity.class).setup().get();
        for (String pattern : TINTED) {
            for (String bar : new String[] {"h", "v"}) {
                String name = String.format(pattern, bar);
                Drawable icon = Painter.getIconFromStr(name, ctx);
                assertNotNull(name, icon.getColorFilter());
                assertEquals(name, bar.equals("h"), icon.getIntrinsicWidth() > icon.getIntrinsicHeight());
            }
        }
        // The expected green is a hue turn of 112 followed by brightness -0.2. It is compared with
        // tolerance 0, so Painter must produce exactly the matrix these two calls give.
        ColorMatrix green = new ColorMatrix();
        Painter.adjustHue(green, 112);
        Painter.adjustBrightness(green, -0.2f);
        assertArrayEquals(green.getArray(), matrix(Painter.getIconFromStr("ic_list_station_h_green", ctx)), 0f);
        // Black is a pure brightness change of 0.7, with no hue turn.
        ColorMatrix black = new ColorMatrix();
        Painter.adjustBrightness(black, 0.7f);
        assertArrayEquals(black.getArray(), matrix(Painter.getIconFromStr("black_v", ctx)), 0f);

        for (String name : SHORT) {
            BitmapDrawable badge = (BitmapDrawable) Painter.getIconFromStr(name, ctx);
            assertNull(badge.getColorFilter());
            assertEquals(badge.getIntrinsicWidth(), badge.getIntrinsicHeight());
        }
        // The red base is drawn as it is, so it carries no filter at all.
        assertNull(Painter.getIconFromStr("ic_list_station_h_red", ctx).getColorFilter());
        // A null name gives no drawable rather than an exception.
        assertNull(Painter.getIconFromStr(null, ctx));
        // Both an unknown badge and an unknown colour must throw a RuntimeException whose message
        // contains the name that was asked for.
        for (String unknown : new String[] {"8", "ic_list_station_h_pink"}) {
            try {
                Painter.getIconFromStr(unknown, ctx);
                fail(unknown);
            } catch (RuntimeException e) {
                assertTrue(e.getMessage(), e.getMessage().contains(unknown));
            }
        }
    }

    @Test
    public void hueTurnsColoursKeepsGreysAndIsClampedTo180() {
        // A zero turn must leave the identity matrix, within 1e-6.
        ColorMatrix none = new ColorMatrix();
        Painter.adjustHue(none, 0);
        assertArrayEquals(new ColorMatrix().getArray(), none.getArray(), 1e-6f);

        ColorMatrix turned = new ColorMatrix();
        Painter.adjustHue(turned, 90);
        float[] m = turned.getArray();
        // m[row*5], m[row*5+1] and m[row*5+2] are the red, green and blue weights of one output
        // colour. Each such row must sum to 1, so a grey with equal R, G and B comes out as the
        // same grey.
        for (int row = 0; row < 3; row++) {
            assertEquals(1f, m[row * 5] + m[row * 5 + 1] + m[row * 5 + 2], 1e-5f);
        }
        // At 90 degrees, red keeps less than half of its own weight, which shows the turn really
        // happened.
        assertTrue(m[0] < 0.5f);

        // 200 must give exactly the 180 matrix, because degrees above 180 are clamped rather than
        // wrapped.
        ColorMatrix over = new ColorMatrix();
        Painter.adjustHue(over, 200);
        ColorMatrix limit = new ColorMatrix();
        Painter.adjustHue(limit, 180);
        assertArrayEquals(limit.getArray(), over.getArray(), 0f);
    }

    @Test
    public void brightnessOverwritesTheOffsetsAndKeepsTheRest() {
        ColorMatrix cm = new ColorMatrix();
        // The hue turn fills the 3x3 part, so the test can tell kept values from rewritten ones.
        Painter.adjustHue(cm, 90);
        float[] rotation = cm.getArray().clone();
        // Two calls in a row: the second replaces the first call's offsets instead of adding to
        // them.
        Painter.adjustBrightness(cm, 0.7f);
        Painter.adjustBrightness(cm, -0.2f);
        float[] m = cm.getArray();
        for (int i = 0; i < 20; i++) {
            // Indices 4, 9 and 14 are the red, green and blue offsets. After -0.2 they must hold
            // 25.5, while every other entry, the alpha row included, still equals the rotation.
            assertEquals(i == 4 || i == 9 || i == 14 ? 25.5f : rotation[i], m[i], 1e-4f);
        }
        Painter.adjustBrightness(cm, -1.2f);
        // -1.2 lies beyond -1 yet is not clamped. The expected values fit offset = -b × 127.5:
        // -0.2 gives 25.5 and -1.2 gives 153.
        assertEquals(153f, cm.getArray()[9], 1e-4f);
        Painter.adjustBrightness(cm, 0f);
        // 0 must set the offset to exactly 0, clearing the earlier 153.
        assertEquals(0f, cm.getArray()[14], 0f);
    }
}
