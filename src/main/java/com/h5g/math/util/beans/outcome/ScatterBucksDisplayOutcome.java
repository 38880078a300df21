package com.h5g.math.util.beans.outcome;

/**
 * Shows the scatterbucks value of reels, and where the symbol stands on their strip.
 */
public class ScatterBucksDisplayOutcome extends Outcome {

    private final int symbol;
    private final int value;
    private final int[] reels;
    private final int[] symbolStops;

    public ScatterBucksDisplayOutcome(int symbol, int value, int[] reels, int[] symbolStops){
        this.symbol = symbol;
        this.value = value;
        this.reels = reels;
        this.symbolStops = symbolStops;
    }
}
