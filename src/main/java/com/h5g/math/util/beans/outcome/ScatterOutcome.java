package com.h5g.math.util.beans.outcome;

import java.util.List;

/**
 * A scatter: a symbol or reel, its value and the positions ({reel, row}) that make it.
 */
public class ScatterOutcome extends Outcome {

    private final int symbolOrReel;
    private final int value;
    private final List<int[]> positions;

    public ScatterOutcome(int symbolOrReel, int value, List<int[]> positions){
        this.symbolOrReel = symbolOrReel;
        this.value = value;
        this.positions = positions;
    }

    public int getValue() {
        return this.value;
    }
}
