/*
 * Runs the median-cut ColorCutQuantizer over flat-colour pixel arrays and checks each swatch's
 * colour and population. One case has enough boxes for every colour; the others force colours to
 * merge into fewer boxes.
 */
package com.vivo.mobilead.util.palette;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ColorCutQuantizerTest {

    /**
     * Lays out red, then green, then blue runs of the given lengths in one array, so each count
     * becomes that colour's population.
     */
    private static int[] pixels(int red, int green, int blue) {
        int[] pixels = new int[red + green + blue];
        Arrays.fill(pixels, 0, red, Color.RED);
        Arrays.fill(pixels, red, red + green, Color.GREEN);
        Arrays.fill(pixels, red + green, pixels.length, Color.BLUE);
        return pixels;
    }

    @Test
    public void threeFlatColoursGiveThreeSwatchesAndFewerBoxesMergeThem() {
        // Sixteen boxes exceed the three distinct colours, so nothing merges and each colour
        // becomes its own swatch.
        List<PaletteModel.Swatch> swatches = new ColorCutQuantizer(pixels(10, 20, 30), 16, null).getSwatches();

        Map<Integer, Integer> populations = new HashMap<>();
        for (PaletteModel.Swatch swatch : swatches) {
            populations.put(swatch.getRgb(), swatch.getPopulation());
        }
        Map<Integer, Integer> expected = new HashMap<>();
        // 8-bit channels keep their top 5 bits: 255 comes back as 248
        expected.put(Color.rgb(248, 0, 0), 10);
        expected.put(Color.rgb(0, 248, 0), 20);
        expected.put(Color.rgb(0, 0, 248), 30);
        assertEquals(expected, populations);

        // Two boxes for three colours: the median cut puts blue alone and averages red with green
        List<PaletteModel.Swatch> two = new ColorCutQuantizer(pixels(10, 20, 30), 2, null).getSwatches();
        assertEquals(2, two.size());
        Map<Integer, Integer> merged = new HashMap<>();
        for (PaletteModel.Swatch swatch : two) {
            merged.put(swatch.getRgb(), swatch.getPopulation());
        }
        Map<Integer, Integer> expectedMerged = new HashMap<>();
        expectedMerged.put(Color.rgb(0, 0, 248), 30);
        // createColor takes 5-bit channels. Red 10 and green 21 are population-weighted averages
        // over 30 pixels: 31*10/30 ≈ 10.3 rounds to 10, and 31*20/30 ≈ 20.7 rounds to 21.
        expectedMerged.put(ColorCutQuantizer.createColor(10, 21, 0), 30);
        assertEquals(expectedMerged, merged);
    }

    @Test
    public void aBoxIsNeverSplitOnItsUpperIndex() {
        // A 20x10 bitmap: teal 10 px, magenta 10 px, yellow 180 px (yellow sorts last)
        int[] pixels = new int[200];
        Arrays.fill(pixels, 0, 10, Color.rgb(0, 128, 128));
        Arrays.fill(pixels, 10, 20, Color.MAGENTA);
        Arrays.fill(pixels, 20, 200, Color.YELLOW);

        Map<Integer, Integer> populations = new HashMap<>();
        // With two boxes, yellow keeps a swatch of its own at 180 while teal and magenta share the
        // other box.
        for (PaletteModel.Swatch swatch : new ColorCutQuantizer(pixels, 2, null).getSwatches()) {
            populations.put(swatch.getRgb(), swatch.getPopulation());
        }
        Map<Integer, Integer> expected = new HashMap<>();
        expected.put(Color.rgb(248, 248, 0), 180);
        // teal (0, 16, 16) and magenta (31, 0, 31) in 5-bit channels, averaged
        expected.put(ColorCutQuantizer.createColor(16, 8, 24), 20);
        assertEquals(expected, populations);
    }
}
