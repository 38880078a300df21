package com.h5g.math.util.beans.outcome;

/**
 * A scatterbucks win of the symbol at one position.
 */
public class ScatterBucksOutcome extends Outcome {

    private final int reel;
    private final int row;

    public ScatterBucksOutcome(int reel, int row){
        this.reel = reel;
        this.row = row;
    }
}
