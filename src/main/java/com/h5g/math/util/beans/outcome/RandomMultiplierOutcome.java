/*
 * Pairs a multiplier with its reel; the credits value keeps the base class default of 0.
 */
package com.h5g.math.util.beans.outcome;

/**
 * The multiplier applied to a reel.
 */
public class RandomMultiplierOutcome extends Outcome {

    private final int multiplier;
    private final int reel;

    public RandomMultiplierOutcome(int multiplier, int reel){
        this.multiplier = multiplier;
        this.reel = reel;
    }

    public int getMultiplier() {
        return this.multiplier;
    }
}
