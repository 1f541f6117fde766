package com.jalnotro.helpservice.view.discussImage;

/**
 * Geometry of a joined group avatar: up to five round tiles on a ring inside a square of the
 * given side, each tile overlapping the next one clockwise. size gives the tile scale, offset the
 * top-left corner of a tile, rotation the direction (degrees, clockwise from the right) of the
 * neighbour whose overlap is cut out of the tile; 360 means no cut (a single tile).
 */
public class JoinLayout {
    private static final int MAX = 5;
    /** Tile diameter as a part of the side, by tile count 1..5. */
    private static final float[] SCALES = {1f, 0.52f, 0.5f, 0.44f, 0.4f};
    /** Part of a tile diameter by which two neighbours overlap. */
    private static final float OVERLAP = 0.15f;

    public static int max() {
        return MAX;
    }

    public static float[] size(int num) {
        return new float[]{SCALES[clamp(num) - 1]};
    }

    public static float[] rotation(int num) {
        int n = clamp(num);
        float[] rotation = new float[n];
        if (n == 1) {
            rotation[0] = 360;
            return rotation;
        }
        for (int i = 0; i < n; i++) {
            double a = angle(n, i);
            double b = angle(n, (i + 1) % n);
            double dx = Math.cos(b) - Math.cos(a);
            double dy = Math.sin(b) - Math.sin(a);
            rotation[i] = (float) Math.toDegrees(Math.atan2(dy, dx));
        }
        return rotation;
    }

    public static float[] offset(int num, int index, float side, float[] size) {
        int n = clamp(num);
        float diameter = side * size[0];
        if (n == 1) {
            return new float[]{(side - diameter) / 2, (side - diameter) / 2};
        }
        // Neighbouring centres are one diameter less the overlap apart.
        double radius = diameter * (1 - OVERLAP) / (2 * Math.sin(Math.PI / n));
        double a = angle(n, index);
        float cx = (float) (side / 2 + radius * Math.cos(a));
        float cy = (float) (side / 2 + radius * Math.sin(a));
        return new float[]{cx - diameter / 2, cy - diameter / 2};
    }

    /** Angle of tile i on the ring: the first at the top (two tiles on the diagonal), then clockwise. */
    private static double angle(int n, int i) {
        double start = n == 2 ? -3 * Math.PI / 4 : -Math.PI / 2;
        return start + 2 * Math.PI * i / n;
    }

    private static int clamp(int num) {
        return Math.max(1, Math.min(MAX, num));
    }
}
