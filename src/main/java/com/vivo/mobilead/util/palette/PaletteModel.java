package com.vivo.mobilead.util.palette;

/**
 * The palette's parts: a swatch (one colour and how many pixels have it) and a filter that turns colours away.
 */
public final class PaletteModel {
    private PaletteModel() {
    }

    /** Tells whether a colour may go into the palette. */
    public interface ColorFilter2 {
        boolean isAllowed(int rgb, float[] hsl);
    }

    public static final class Swatch {
        private final int rgb;
        private final int population;
        private float[] hsl;

        public Swatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
        }

        public int getRgb() {
            return rgb;
        }

        public int getPopulation() {
            return population;
        }

        public float[] getHsl() {
            if (hsl == null) {
                hsl = new float[3];
                ColorUtils.colorToHSL(rgb, hsl);
            }
            return hsl;
        }
    }
}
