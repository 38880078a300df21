package com.h5g.math.util.beans;

import com.h5g.math.RNG;

/**
 * A coin whose sides have weights.
 */
public class UnfairCoin {

    private int trueWeight;
    private int falseWeight;

    /**
     * @param rng rng
     * @return true with the chance trueWeight / (trueWeight + falseWeight)
     */
    public boolean flip(RNG rng){
        return rng.nextRangeLimitedInt(this.trueWeight + this.falseWeight) < this.trueWeight;
    }
}
