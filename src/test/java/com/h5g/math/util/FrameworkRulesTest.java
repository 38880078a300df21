/*
 * Checks the shared helpers on small hand-built tables, with no engine or config. Draws use a real
 * RNG, so the draw test repeats 200 times and relies on zero weights that leave only one possible
 * result.
 */
package com.h5g.math.util;

import com.google.gson.Gson;
import com.h5g.math.RNG;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.UnfairCoin;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.ScatterOutcome;
import com.h5g.math.util.evaluators.LinesEvaluation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.VisibleWindow;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The rules that the jobs rest on.
 */
class FrameworkRulesTest {

    private static final Gson GSON = new Gson();
    private static final RNG RNG = new RNG();

    private static void assertWin(int symbol, int count, EvalStruct win){
        assertEquals(symbol, win.getSymbol());
        assertEquals(count, win.getCount());
    }

    @Test
    void paytableTakesTheBetterOfWildAndFirstSymbol(){
        // WILD pays 5 for two and 100 for three, A 50 for three, B 1 for three
        short[][] pays = {{0, 5, 100}, {0, 0, 50}, {0, 0, 1}};
        // Three reels of three symbols, so reels 3 to 5 have size 1. WILD WILD B pays 5 as two
        // wilds, which beats B's 1 for three. WILD A B has one wild paying 0 and two A paying 0,
        // so it gets null.
        EvalStruct[][][][][][] paytable = LinesEvaluation.generatePaytable(new String[]{"WILD", "A", "B"}, pays, 3, 3);
        assertWin(0, 3, paytable[0][0][0][0][0][0]);
        assertWin(1, 3, paytable[0][0][1][0][0][0]);
        assertWin(0, 2, paytable[0][0][2][0][0][0]);
        assertWin(1, 3, paytable[1][0][1][0][0][0]);
        assertNull(paytable[0][1][2][0][0][0]);
        // B A A: a single B pays 0.
        assertNull(paytable[2][1][1][0][0][0]);
        // The fourth dimension has length 1 because only three reels are used.
        assertEquals(1, paytable[0][0][0].length);
    }

    @Test
    void bonusAwardCountsTheSymbolAndCapsAtTheLastEntry(){
        int[] awards = {0, 2, 5};
        // One symbol shown takes award 0, so there is no outcome; four shown is past the table and
        // takes the last entry, 5. symbols is not read, so null is passed.
        assertTrue(ScattersEvaluation.evaluateBonus(new byte[][]{{5, 1, 1}, {1, 1, 1}}, null, 5, awards).isEmpty());
        List<Outcome> two = ScattersEvaluation.evaluateBonus(new byte[][]{{5, 1, 1}, {1, 5, 1}}, null, 5, awards);
        assertEquals(2, ((ScatterOutcome) two.get(0)).getValue());
        List<Outcome> four = ScattersEvaluation.evaluateBonus(new byte[][]{{5, 5, 1}, {5, 5, 1}}, null, 5, awards);
        assertEquals(5, ((ScatterOutcome) four.get(0)).getValue());
    }

    @Test
    void drawsNeverTakeAZeroWeight(){
        WeightedTable table = GSON.fromJson("{\"values\":[[7,8,9]],\"weights\":[[0,1,0]]}", WeightedTable.class);
        UnfairCoin never = GSON.fromJson("{\"trueWeight\":0,\"falseWeight\":1}", UnfairCoin.class);
        UnfairCoin always = GSON.fromJson("{\"trueWeight\":1,\"falseWeight\":0}", UnfairCoin.class);
        for (int draw = 0; draw < 200; draw++) {
            // Weights 0,1,0 total 1, so the pick is 0; index 0 is skipped for its weight of 0, and
            // the pick stops at weight 1, giving 8. Each coin draws from 1, which is always 0.
            assertEquals(8, table.drawValue(0, RNG));
            assertFalse(never.flip(RNG));
            assertTrue(always.flip(RNG));
        }
    }

    @Test
    void stopsAndWindowsWrapAroundTheStrip(){
        byte[][] strips = {{0, 1, 2, 3}, {4, 5, 6}};
        Gaffe gaffe = GSON.fromJson("{\"stops\":[7,-1],\"bonusStops\":[[5,3]]}", Gaffe.class);
        int[] stops = ReelStops.gaffeBaseStops(gaffe, strips);
        // 7 mod 4 is 3, and floorMod(-1, 3) is 2.
        assertArrayEquals(new int[]{3, 2}, stops);
        // Reel 0 wraps from stop 3 to 0, and reel 1 from 2 to 0.
        assertArrayEquals(new byte[][]{{3, 0}, {6, 4}}, VisibleWindow.generateVisibleWindow(stops, strips, 2, 2));
        // Bonus stops 5 and 3 wrap to 1 and 0.
        assertArrayEquals(new int[]{1, 0}, ReelStops.gaffeBonusStops(gaffe, strips, 0, RNG, 2));
        // past the gaffe's free spins the stops are random, still on the strips
        int[] random = ReelStops.gaffeBonusStops(gaffe, strips, 1, RNG, 2);
        assertTrue(random[0] < 4 && random[1] < 3);
    }
}
