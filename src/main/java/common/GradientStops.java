/*
 * Turns gradient colors and offsets into two parallel arrays of equal length. They are either
 * copied from lists or built with stops spaced evenly from 0 to 1.
 */
package common;

import java.util.List;

/**
 * The colors of a gradient and where each one sits, from 0 at the start to 1 at the end.
 */
public final class GradientStops {
    public final int[] colors;
    public final float[] offsets;

    public GradientStops(List<Integer> colorList, List<Float> offsetList) {
        // The size comes from colorList alone. offsetList must hold at least as many entries, and
        // a null entry in either list fails when it is unboxed.
        int size = colorList.size();
        colors = new int[size];
        offsets = new float[size];
        for (int i = 0; i < size; i++) {
            colors[i] = colorList.get(i);
            offsets[i] = offsetList.get(i);
        }
    }

    public GradientStops(int startColor, int endColor) {
        colors = new int[] {startColor, endColor};
        offsets = new float[] {0f, 1f};
    }

    public GradientStops(int startColor, int centerColor, int endColor) {
        colors = new int[] {startColor, centerColor, endColor};
        // Three colors get the offsets 0, 0.5 and 1, which puts the center color midway.
        offsets = new float[] {0f, 0.5f, 1f};
    }
}
