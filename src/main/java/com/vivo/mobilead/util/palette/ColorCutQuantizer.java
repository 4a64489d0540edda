/*
 * Reduces an array of ARGB pixels to at most a given number of representative color swatches, in
 * median-cut style. The constructor packs each pixel into a 15-bit RGB index (5 bits per channel)
 * and counts the pixels per index in a histogram. It then drops colors the filters reject and
 * collects the rest, in ascending order, in colors. If few enough remain, each becomes its own
 * swatch; otherwise ColorBox ranges over colors sit in a volume-ordered queue, and the largest box
 * is repeatedly split at its population median along its widest channel. Boxes share and reorder
 * the outer colors array, and each box's average becomes a swatch unless filtered.
 */
package com.vivo.mobilead.util.palette;

import app.security.crypto.codec.text.StringDecoder2;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

public final class ColorCutQuantizer {
    /**
     * Orders boxes by descending volume so the queue's head is the box spanning the largest RGB
     * region; volumes are at most 32 × 32 × 32, so the subtraction cannot overflow.
     */
    private static final Comparator<ColorBox> VOLUME_COMPARATOR = new Comparator<ColorBox>() {
        @Override
        public int compare(ColorBox colorBox, ColorBox colorBox2) {
            return colorBox2.getVolume() - colorBox.getVolume();
        }
    };
    /**
     * May be null or empty, in which case no color is rejected.
     */
    public final PaletteModel.ColorFilter2[] filters;
    /**
     * Indexed by packed color (red in bits 10–14, green 5–9, blue 0–4), giving 32768 slots; each
     * holds that color's pixel count, or zero once the color is filtered out.
     */
    public final int[] histogram;
    // distinct quantized colors that remain after filtering
    public final int[] colors;
    /**
     * Scratch HSL buffer overwritten by each isFilteredColor call instead of allocating one per
     * color.
     */
    private final float[] tempHsl = new float[3];
    public final List<PaletteModel.Swatch> swatches;

    /**
     * Overwrites colorPixels in place with packed indices, so the caller's array no longer holds
     * the original pixels afterwards.
     */
    public ColorCutQuantizer(int[] colorPixels, int maxColors, PaletteModel.ColorFilter2[] colorFilters) {
        int i;
        this.filters = colorFilters;
        this.histogram = new int[32768];
        for (int i2 = 0; i2 < colorPixels.length; i2++) {
            int quantized = quantizeColor(colorPixels[i2]);
            colorPixels[i2] = quantized;
            this.histogram[quantized] = this.histogram[quantized] + 1;
        }
        int distinctColorCount = 0;
        for (int i4 = 0; i4 < 32768; i4++) {
            // Filtering judges the color expanded back to 8 bits per channel; zeroing the count
            // makes the counting and collecting steps skip it.
            if (this.histogram[i4] > 0 && isFilteredColor(i4)) {
                this.histogram[i4] = 0;
            }
            if (this.histogram[i4] > 0) {
                distinctColorCount++;
            }
        }
        int[] distinctColors = new int[distinctColorCount];
        this.colors = distinctColors;
        int i5 = 0;
        // Walking indices in ascending order leaves colors sorted by packed value: by red, then
        // green, then blue.
        for (int i6 = 0; i6 < 32768; i6++) {
            if (this.histogram[i6] > 0) {
                this.colors[i5] = i6;
                i5++;
            }
        }
        // Example: 3 distinct colors with maxColors 16 give three swatches with exact pixel counts
        // and no averaging.
        if (distinctColorCount <= maxColors) {
            this.swatches = new ArrayList();
            for (i = 0; i < this.colors.length; i++) {
                int i7 = this.colors[i];
                this.swatches.add(new PaletteModel.Swatch(packedToColor(i7), this.histogram[i7]));
            }
            return;
        }
        this.swatches = quantizeWithBoxes(maxColors);
    }

    private List<PaletteModel.Swatch> quantizeWithBoxes(int maxColors) {
        // Starts with one box spanning every distinct color; maxColors below 1 makes the
        // PriorityQueue constructor throw IllegalArgumentException.
        PriorityQueue priorityQueue = new PriorityQueue(maxColors, VOLUME_COMPARATOR);
        priorityQueue.offer(new ColorBox(0, this.colors.length - 1));
        splitBoxes(priorityQueue, maxColors);
        return createSwatches(priorityQueue);
    }

    private boolean isFilteredColor(int position) {
        int packedToColor = packedToColor(position);
        ColorUtils.colorToHSL(packedToColor, this.tempHsl);
        return shouldIgnoreColor(packedToColor, this.tempHsl);
    }

    public List<PaletteModel.Swatch> getSwatches() {
        return this.swatches;
    }

    private void splitBoxes(PriorityQueue<ColorBox> queue, int maxSize) {
        ColorBox poll;
        // Each pass takes the largest-volume box, splits it and re-queues both halves, growing the
        // queue by one; the loop stops at maxSize boxes, on an empty queue, or when the polled box
        // holds a single color.
        while (queue.size() < maxSize && (poll = queue.poll()) != null && poll.canSplit()) {
            // split() shrinks poll to its lower half, so poll is offered only after splitting,
            // letting the queue order it by its new volume.
            queue.offer(poll.split());
            queue.offer(poll);
        }
    }

    private List<PaletteModel.Swatch> createSwatches(Collection<ColorBox> colorData) {
        ArrayList arrayList = new ArrayList(colorData.size());
        for (ColorBox colorBox : colorData) {
            PaletteModel.Swatch averageSwatch = colorBox.getAverageSwatch();
            // Averages are filtered again because a blend of allowed colors can itself be
            // rejected, so fewer swatches than boxes may come back.
            if (!isIgnoredSwatch(averageSwatch)) {
                arrayList.add(averageSwatch);
            }
        }
        return arrayList;
    }

    // Moves the given dimension into the most significant bits so that sorting orders by it; applying it twice restores the layout.
    public static void modifySignificantOctet(int[] data, int dimension, int lower, int upper) {
        // -2 swaps the red and green fields, -1 swaps red and blue; -3 (red) needs no change
        // because red already holds the top bits.
        if (dimension == -2) {
            while (lower <= upper) {
                int i2 = data[lower];
                data[lower] = (getGreen(i2) << 10) | (getRed(i2) << 5) | getBlue(i2);
                lower++;
            }
        } else if (dimension == -1) {
            while (lower <= upper) {
                int i3 = data[lower];
                data[lower] = (getBlue(i3) << 10) | (getGreen(i3) << 5) | getRed(i3);
                lower++;
            }
        }
    }

    private boolean isIgnoredSwatch(PaletteModel.Swatch swatch) {
        return shouldIgnoreColor(swatch.getRgb(), swatch.getHsl());
    }

    /**
     * A color is ignored as soon as any filter disallows it; with no filters every color is kept.
     */
    private boolean shouldIgnoreColor(int rgb, float[] hsl) {
        PaletteModel.ColorFilter2[] colorFilters = this.filters;
        if (colorFilters != null && colorFilters.length > 0) {
            int length = colorFilters.length;
            for (int i = 0; i < length; i++) {
                if (!this.filters[i].isAllowed(rgb, hsl)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static int createColor(int red, int green, int blue) {
        return Color.rgb(modifyWordWidth(red, 5, 8), modifyWordWidth(green, 5, 8), modifyWordWidth(blue, 5, 8));
    }

    private static int packedToColor(int index) {
        return createColor(getRed(index), getGreen(index), getBlue(index));
    }

    /**
     * Rescales a channel between bit widths by shifting, then masks to the target width. Example:
     * 200 from 8 to 5 bits is 200 >> 3 = 25, and 25 back to 8 bits is 200; 255 comes back as 248
     * because the low bits are lost.
     */
    public static int modifyWordWidth(int value, int current, int target) {
        if (target > current) {
            value <<= target - current;
        } else {
            value >>= current - target;
        }
        return value & ((1 << target) - 1);
    }

    public static int getBlue(int index) {
        return index & 31;
    }

    public static int getGreen(int index) {
        return (index >> 5) & 31;
    }

    public static int getRed(int index) {
        return (index >> 10) & 31;
    }

    /**
     * Packs the layout that getRed, getGreen and getBlue read back; alpha is dropped.
     */
    private static int quantizeColor(int rgb) {
        int quantizedRed = modifyWordWidth(Color.red(rgb), 8, 5);
        int quantizedGreen = modifyWordWidth(Color.green(rgb), 8, 5);
        return (quantizedRed << 10) | (quantizedGreen << 5) | modifyWordWidth(Color.blue(rgb), 8, 5);
    }

    /**
     * An inclusive range [lowerIndex, upperIndex] of the outer colors array with cached
     * per-channel bounds and pixel count, which updateBounds must refresh whenever the range
     * changes.
     */
    public class ColorBox {
        private int pixelCount;
        private int minRed;
        private int maxRed;
        private int minGreen;
        private int maxGreen;
        private int minBlue;
        private int maxBlue;
        private int lowerIndex;
        private int upperIndex;

        public ColorBox(int lower, int upper) {
            this.lowerIndex = lower;
            this.upperIndex = upper;
            updateBounds();
        }

        public final boolean canSplit() {
            return getColorCount() > 1;
        }

        /**
         * Returns the last index of the lower half: the first index where the running pixel count
         * reaches half the box's population, capped at upperIndex - 1 so the upper half keeps at
         * least one color.
         */
        public final int findSplitPoint() {
            int longestDimension = getLongestDimension();
            int[] colorArray = ColorCutQuantizer.this.colors;
            int[] hist = ColorCutQuantizer.this.histogram;
            // The sort runs on the swapped layout; the second call restores the packed format that
            // histogram lookups and channel getters depend on.
            modifySignificantOctet(colorArray, longestDimension, this.lowerIndex, this.upperIndex);
            Arrays.sort(colorArray, this.lowerIndex, this.upperIndex + 1);
            modifySignificantOctet(colorArray, longestDimension, this.lowerIndex, this.upperIndex);
            int i = this.pixelCount / 2;
            int i2 = 0;
            for (int i3 = this.lowerIndex; i3 <= this.upperIndex; i3++) {
                i2 += hist[colorArray[i3]];
                if (i2 >= i) {
                    // Example: counts 1, 1, 8 give a half of 5, reached at the third color, so the
                    // cap returns the second index and the split is {1, 1} | {8}.
                    return Math.min(this.upperIndex - 1, i3);
                }
            }
            return this.lowerIndex;
        }

        public final void updateBounds() {
            int[] colorArray = ColorCutQuantizer.this.colors;
            int[] hist = ColorCutQuantizer.this.histogram;
            // Sentinels let the first color set every bound; an empty range would leave them
            // unchanged.
            int redMin = Integer.MAX_VALUE;
            int greenMin = Integer.MAX_VALUE;
            int blueMin = Integer.MAX_VALUE;
            int redMax = Integer.MIN_VALUE;
            int greenMax = Integer.MIN_VALUE;
            int blueMax = Integer.MIN_VALUE;
            int count = 0;
            for (int i = this.lowerIndex; i <= this.upperIndex; i++) {
                int color = colorArray[i];
                count += hist[color];
                int red = ColorCutQuantizer.getRed(color);
                int green = ColorCutQuantizer.getGreen(color);
                int blue = ColorCutQuantizer.getBlue(color);
                if (red > redMax) {
                    redMax = red;
                }
                if (red < redMin) {
                    redMin = red;
                }
                if (green > greenMax) {
                    greenMax = green;
                }
                if (green < greenMin) {
                    greenMin = green;
                }
                if (blue > blueMax) {
                    blueMax = blue;
                }
                if (blue < blueMin) {
                    blueMin = blue;
                }
            }
            this.minRed = redMin;
            this.maxRed = redMax;
            this.minGreen = greenMin;
            this.maxGreen = greenMax;
            this.minBlue = blueMin;
            this.maxBlue = blueMax;
            this.pixelCount = count;
        }

        /**
         * Averages the 5-bit channels weighted by pixel counts, rounds, and expands to 8 bits.
         * Example: red 10 with 3 pixels and red 20 with 1 give 50 / 4 = 12.5, rounded to 13,
         * expanded to 104.
         */
        public final PaletteModel.Swatch getAverageSwatch() {
            int[] colorArray = ColorCutQuantizer.this.colors;
            int[] hist = ColorCutQuantizer.this.histogram;
            int redMean = 0;
            int population = 0;
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int greenMean = 0;
            int blueMean = 0;
            for (int i = this.lowerIndex; i <= this.upperIndex; i++) {
                int color = colorArray[i];
                int colorPopulation = hist[color];
                population += colorPopulation;
                redSum += ColorCutQuantizer.getRed(color) * colorPopulation;
                greenSum += ColorCutQuantizer.getGreen(color) * colorPopulation;
                blueSum += ColorCutQuantizer.getBlue(color) * colorPopulation;
            }
            // A zero population leaves every mean at zero, which yields black.
            if (population != 0) {
                float total = population;
                redMean = Math.round(redSum / total);
                greenMean = Math.round(greenSum / total);
                blueMean = Math.round(blueSum / total);
            }
            return new PaletteModel.Swatch(ColorCutQuantizer.createColor(redMean, greenMean, blueMean), population);
        }

        public final int getColorCount() {
            return (this.upperIndex + 1) - this.lowerIndex;
        }

        /**
         * Returns -3 for red, -2 for green, -1 for blue, the codes modifySignificantOctet expects.
         * Red wins ties with either channel and green wins a tie with blue: spans 3, 5, 5 give -2.
         */
        public final int getLongestDimension() {
            int i = this.maxRed - this.minRed;
            int i2 = this.maxGreen - this.minGreen;
            int i3 = this.maxBlue - this.minBlue;
            if (i >= i2 && i >= i3) {
                return -3;
            }
            return (i2 < i || i2 < i3) ? -1 : -2;
        }

        /**
         * Counts the inclusive grid cells the box spans; red 2..5, green 0..0, blue 1..3 give 4 ×
         * 1 × 3 = 12.
         */
        public final int getVolume() {
            return ((this.maxRed - this.minRed) + 1) * ((this.maxGreen - this.minGreen) + 1) * ((this.maxBlue - this.minBlue) + 1);
        }

        /**
         * Keeps the lower part in this box and returns a new box for the indices after the split
         * point; both ranges stay non-empty because the split point is below upperIndex.
         */
        public final ColorBox split() {
            // Throws IllegalStateException when the box holds only one color.
            if (!canSplit()) {
                throw new IllegalStateException(StringDecoder2.decryptString(new byte[]{}, 21));
            }
            int findSplitPoint = findSplitPoint();
            ColorBox colorBox = new ColorBox(findSplitPoint + 1, this.upperIndex);
            this.upperIndex = findSplitPoint;
            updateBounds();
            return colorBox;
        }
    }
}
