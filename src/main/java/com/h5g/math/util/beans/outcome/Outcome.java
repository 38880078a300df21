package com.h5g.math.util.beans.outcome;

/**
 * Base of every outcome of a spin; credits are paid through it.
 */
public abstract class Outcome {

    private long creditsValue;

    public long getCreditsValue() {
        return this.creditsValue;
    }

    public void setCreditsValue(long creditsValue) {
        this.creditsValue = creditsValue;
    }
}
