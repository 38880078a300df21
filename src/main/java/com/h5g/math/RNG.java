package com.h5g.math;

import java.security.SecureRandom;

/**
 * The engine's random number generator, backed by SecureRandom.
 */
public class RNG {

    private final SecureRandom random = new SecureRandom();

    /**
     * @param range number of possible results
     * @return a uniform int in 0..range-1
     */
    public int nextRangeLimitedInt(int range){
        return this.random.nextInt(range);
    }
}
