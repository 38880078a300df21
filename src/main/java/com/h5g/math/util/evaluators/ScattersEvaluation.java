package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.ScatterOutcome;

import java.util.ArrayList;
import java.util.List;

/**
 * Scatter evaluation.
 */
public class ScattersEvaluation {

    /**
     * Counts the bonus symbol in the window; spinAwards[n-1] is the award for n in view, the last
     * entry for more.
     * @return one outcome when the award is over 0, else an empty list
     */
    public static List<Outcome> evaluateBonus(byte[][] visibleWindow, String[] symbols, int bonusSymbol, int[] spinAwards){
        List<int[]> positions = new ArrayList<>();
        for (int reel = 0; reel < visibleWindow.length; reel++) {
            for (int row = 0; row < visibleWindow[reel].length; row++) {
                if (visibleWindow[reel][row] == bonusSymbol)
                    positions.add(new int[]{reel, row});
            }
        }
        List<Outcome> outcomes = new ArrayList<>();
        int award = positions.isEmpty() ? 0 : spinAwards[Math.min(positions.size(), spinAwards.length) - 1];
        if (award > 0)
            outcomes.add(new ScatterOutcome(bonusSymbol, award, positions));
        return outcomes;
    }
}
