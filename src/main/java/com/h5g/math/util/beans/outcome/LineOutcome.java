package com.h5g.math.util.beans.outcome;

/**
 * A payline win: count of a kind of a symbol, from the left.
 */
public class LineOutcome extends Outcome {

    private final int line;
    private final int symbol;
    private final int count;

    public LineOutcome(int line, int symbol, int count, long creditsValue){
        this.line = line;
        this.symbol = symbol;
        this.count = count;
        this.setCreditsValue(creditsValue);
    }
}
