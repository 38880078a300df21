package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.outcome.LineOutcome;
import com.h5g.math.util.beans.outcome.Outcome;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Left-to-right line wins, looked up in a paytable with one index per reel.
 */
public class LinesEvaluation {

    private static final int MAX_REELS = 6;

    /**
     * Builds the paytable: for every line of symbols (reels beyond numberOfReels have index 0 only),
     * its best left-to-right win or null. A symbol named WILD stands for any symbol.
     * @param symbols symbols
     * @param pays pays[symbol][n-1] is the pay for n of a kind
     * @param numberOfReels numberOfReels, up to six
     * @param maxOfAKind maxOfAKind
     * @return paytable
     */
    public static EvalStruct[][][][][][] generatePaytable(String[] symbols, short[][] pays, int numberOfReels, int maxOfAKind){
        int[] sizes = new int[MAX_REELS];
        for (int reel = 0; reel < MAX_REELS; reel++) {
            sizes[reel] = reel < numberOfReels ? symbols.length : 1;
        }
        EvalStruct[][][][][][] paytable = new EvalStruct[sizes[0]][sizes[1]][sizes[2]][sizes[3]][sizes[4]][sizes[5]];
        int wild = Arrays.asList(symbols).indexOf("WILD");
        int lines = (int) Math.pow(symbols.length, numberOfReels);
        for (int index = 0; index < lines; index++) {
            int[] line = new int[MAX_REELS];
            for (int reel = 0, rest = index; reel < numberOfReels; reel++, rest /= symbols.length) {
                line[reel] = rest % symbols.length;
            }
            paytable[line[0]][line[1]][line[2]][line[3]][line[4]][line[5]] = bestWin(line, numberOfReels, wild, pays, maxOfAKind);
        }
        return paytable;
    }

    /**
     * Leading wilds pay as wilds or as the first other symbol, whichever pays more.
     */
    private static EvalStruct bestWin(int[] line, int numberOfReels, int wild, short[][] pays, int maxOfAKind){
        int wilds = 0;
        while (wilds < numberOfReels && line[wilds] == wild) {
            wilds++;
        }
        int symbol = wilds < numberOfReels ? line[wilds] : wild;
        int count = wilds;
        while (count < numberOfReels && (line[count] == symbol || line[count] == wild)) {
            count++;
        }
        int wildCount = Math.min(wilds, maxOfAKind);
        int wildPay = wilds > 0 ? pays[wild][wildCount - 1] : 0;
        int symbolCount = Math.min(count, maxOfAKind);
        int symbolPay = symbol != wild ? pays[symbol][symbolCount - 1] : 0;
        if (symbolPay > wildPay)
            return new EvalStruct(symbol, symbolCount);
        return wildPay > 0 ? new EvalStruct(wild, wildCount) : null;
    }

    /**
     * @return a line outcome for each payline that pays, its credits the pay x the bet multiplier
     */
    public static List<Outcome> evaluate(byte[][] visibleWindow, Bet bet, byte[][] paylines, EvalStruct[][][][][][] paytable, short[][] pays){
        List<Outcome> wins = new ArrayList<>();
        for (int line = 0; line < paylines.length; line++) {
            int[] symbols = new int[MAX_REELS];
            for (int reel = 0; reel < visibleWindow.length; reel++) {
                symbols[reel] = visibleWindow[reel][paylines[line][reel]];
            }
            EvalStruct win = paytable[symbols[0]][symbols[1]][symbols[2]][symbols[3]][symbols[4]][symbols[5]];
            if (win != null)
                wins.add(new LineOutcome(line, win.getSymbol(), win.getCount(), pays[win.getSymbol()][win.getCount() - 1] * bet.getMultiplierAsLong()));
        }
        return wins;
    }
}
