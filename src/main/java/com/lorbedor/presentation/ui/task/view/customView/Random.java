package com.lorbedor.presentation.ui.task.view.customView;

/**
 * Random numbers for the snow animation.
 */
public class Random {
    private static final java.util.Random RANDOM = new java.util.Random();

    /**
     * Returns a whole number from 0 up to, but not including, bound; getRandom(3) gives 0, 1 or 2.
     */
    public int getRandom(int bound) {
        return RANDOM.nextInt(bound);
    }

    /**
     * Returns a number from lower up to, but not including, upper.
     */
    public float getRandom(float lower, float upper) {
        return lower + RANDOM.nextFloat() * (upper - lower);
    }
}
