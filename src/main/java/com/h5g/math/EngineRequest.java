package com.h5g.math;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;

/**
 * A spin request: the bet and, for a forced result, the gaffe.
 */
public class EngineRequest {

    private Bet bet;
    private Gaffe gaffe; // null for a normal spin

    public Bet getBet() {
        return this.bet;
    }

    public Gaffe getGaffe() {
        return this.gaffe;
    }
}
