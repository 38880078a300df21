package com.h5g.math.util.beans;

/**
 * The bet: every credit win is multiplied by its multiplier.
 */
public class Bet {

    private long multiplier;

    public long getMultiplierAsLong() {
        return this.multiplier;
    }
}
