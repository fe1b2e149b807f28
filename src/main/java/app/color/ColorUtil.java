/*
 * Color math on packed ARGB ints: source-over compositing of two colors, swapping the alpha byte,
 * and converting CIE XYZ coordinates to a clamped sRGB color. compositeColors works out the
 * combined alpha first and then passes it to blendChannel once each for red, green and blue. The
 * methods share no state.
 */
package app.color;

import android.graphics.Color;

public abstract class ColorUtil {

    static {
        new ThreadLocal();
    }

    /**
     * Porter-Duff source-over: foreground is drawn on top of background. Result alpha e.g. 128
     * over 128 gives 255 - 127*127/255 = 192.
     */
    public static int compositeColors(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        int alpha = 255 - (255 - foregroundAlpha) * (255 - backgroundAlpha) / 255;
        return Color.argb(
                alpha,
                blendChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha),
                blendChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha),
                blendChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    /**
     * Weights the foreground by its alpha and the background by its alpha times the foreground's
     * remaining transparency, then divides by alpha*255. Example: red 255 at alpha 128 over red 0
     * at alpha 128, with combined alpha 192, gives 255*255*128 / (192*255) = 170.
     */
    public static int blendChannel(int foreground, int foregroundAlpha, int background, int backgroundAlpha, int alpha) {
        // A combined alpha of 0 would make the divisor zero, so a fully transparent result gets
        // channel 0.
        if (alpha == 0) {
            return 0;
        }
        return (foreground * 255 * foregroundAlpha
                + background * backgroundAlpha * (255 - foregroundAlpha))
                / (alpha * 255);
    }

    public static int withAlpha(int color, int alpha) {
        // Values outside one byte are rejected rather than masked.
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Keeps the RGB bytes and puts alpha in the top byte, e.g. 0xFF336699 with alpha 0x80
        // gives 0x80336699.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    public static int xyzToRgb(double x, double y, double z) {
        double[] rgb = new double[3];
        // Inputs are on a 0–100 scale; the division brings linear sRGB into roughly 0..1.
        rgb[0] = (x * 3.2406d + (-1.5372d * y) + (z * -0.4986d)) / 100.0d;
        rgb[1] = (x * -0.9689d + (y * 1.8758d) + (z * 0.0415d)) / 100.0d;
        rgb[2] = (x * 0.0557d + (y * -0.204d) + (z * 1.057d)) / 100.0d;
        // sRGB gamma companding
        for (int i = 0; i < 3; i++) {
            double d = rgb[i];
            // The exponent 0.41666 is 1/2.4; values at or below 0.0031308 use the linear segment
            // instead.
            rgb[i] = d > 0.0031308d ? (Math.pow(d, 0.4166666666666667d) * 1.055d) - 0.055d : d * 12.92d;
        }
        int red = (int) Math.round(rgb[0] * 255.0d);
        int green = (int) Math.round(rgb[1] * 255.0d);
        int blue = (int) Math.round(rgb[2] * 255.0d);
        // Out-of-gamut channels are clamped to 0..255 separately.
        return Color.rgb(
                red < 0 ? 0 : Math.min(red, 255),
                green < 0 ? 0 : Math.min(green, 255),
                blue < 0 ? 0 : Math.min(blue, 255));
    }
}
