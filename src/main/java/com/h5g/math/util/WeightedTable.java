package com.h5g.math.util;

import com.h5g.math.RNG;

/**
 * Values with weights, one row each (a row is a reel).
 */
public class WeightedTable {

    private int[][] values;
    private int[][] weights;

    /**
     * Draws one value of a row, each with the chance of its weight.
     * @param row row
     * @param rng rng
     * @return value
     */
    public int drawValue(int row, RNG rng){
        int total = 0;
        for (int weight : this.weights[row]) {
            total += weight;
        }
        int pick = rng.nextRangeLimitedInt(total);
        int index = 0;
        while (pick >= this.weights[row][index]) {
            pick -= this.weights[row][index];
            index++;
        }
        return this.values[row][index];
    }

    public int[][] getValues() {
        return this.values;
    }
}
