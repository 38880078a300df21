/*
 * Plays one slot round. It picks reel stops, either at random or from a gaffe. Each reel showing
 * the wysiwyg symbol gets a value and a multiplier, and such a reel may be nudged so the symbol
 * fills it; the pre-nudge window is then kept as its own spin record. The final base window is
 * scored for line pays, a bonus trigger with picks, and scatterbucks awards. A triggered bonus
 * runs free spins on the bonus strips, each with a multiplier equal to its 1-based number. Helpers
 * share state through int arrays and one-element boolean arrays that they change in place, and
 * initializeEngine must run before doSpin.
 */
package com.h5g.math.games.unobar;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.RNG;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.UnfairCoin;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.PickBonusOutcome;
import com.h5g.math.util.beans.outcome.RandomMultiplierOutcome;
import com.h5g.math.util.beans.outcome.ScatterBucksDisplayOutcome;
import com.h5g.math.util.beans.outcome.ScatterBucksOutcome;
import com.h5g.math.util.beans.outcome.ScatterOutcome;
import com.h5g.math.util.evaluators.LinesEvaluation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Holds the game configuration set through the setters, plus a paytable derived from it in
 * initializeEngine.
 */
public class UNoBar extends SlotEngine{

    private short[][] pays; // pays file
    private WeightedTable wysiwygWeights; //reel x val
    private WeightedTable bonusWysiwygWeights; //bonus reel x val
    /**
     * Drawn per reel alongside the wysiwyg value in the base game only; free spins use the spin
     * number as the multiplier instead.
     */
    private WeightedTable multiplierPicksWT; // val x reel
    /**
     * Row is chosen by the reel's wysiwyg count minus minWildNumTrigNudge, and only column 0 is
     * ever flipped.
     */
    private UnfairCoin[][] nudgeUnfairCoin;
    private int bonusSymbolType;
    private int wysiwygSymbol;

    /**
     * Passed to the bonus scatter check, and its length becomes the value of the bonus
     * ScatterOutcome.
     */
    private int[] bonusSpinAwards;
    private int minPickNum;
    /**
     * Entry i is the free spins value awarded when pick index i is chosen.
     */
    private int[] bonusPickList;
    /**
     * Minimum wysiwyg count on one reel for a nudge to be considered; it is also the row offset
     * into nudgeUnfairCoin.
     */
    private int minWildNumTrigNudge;
    //paytable
    private EvalStruct[][][][][][] paytable;


    /**
     * Needs symbols, pays, reel count and max-of-a-kind set beforehand; doSpin reads this.paytable
     * and cannot score lines until this has run.
     */
    public void initializeEngine(){
        this.paytable = LinesEvaluation.generatePaytable(this.getSymbols(), this.getPays(), this.getNumberOfReels(), this.getMaxOfAKind());
    }

    /**
     * UNoBar engine
     */
    public EngineResponse doSpin(EngineRequest request){
        // The one-element boolean arrays act as out-parameters that the nudge helpers set to true.
        EngineResponse response = new EngineResponse();
        int[] wysiWinArray = new int[this.getNumberOfReels()];
        int[] multiplierArray = new int[this.getNumberOfReels()];
        boolean[] doNudge = new boolean[]{false};
        boolean[] gaffeDoNudge = new boolean[]{false};
        boolean[] canDoNudge = new boolean[]{false};

        // True only when a gaffe with an option string is present; then wysiwyg values and
        // multipliers come from the gaffe instead of the weight tables.
        boolean gaffeOption = request.getGaffe() != null && request.getGaffe().getOption() != null;
        // Any gaffe, even one without an option, selects the base stops.
        int[] stops = (request.getGaffe() != null)? ReelStops.gaffeBaseStops(request.getGaffe(), this.getReelStrips()):ReelStops.randomStops(this.getRng(), this.getNumberOfReels(), this.getReelStrips());
        byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops, this.getReelStrips(), this.getNumberOfReels(), this.getNumberOfStops());

        // Copied before the nudge helper moves entries of stops in place, so the first spin record
        // keeps the original positions.
        int[] preNudgeStops = stops.clone();

        // Fills wysiWinArray, multiplierArray and gaffeDoNudge from the option string.
        if (gaffeOption)
            getWysiGaffeInfo(request.getGaffe(), wysiWinArray, multiplierArray, gaffeDoNudge);

        // Reads a copy of the window, while stops is changed directly and becomes the post-nudge
        // base position.
        this.updateWysiwygInfoAndMayDoNudge(wysiWinArray, multiplierArray, stops,
                ArrayHelper.deepCopyByteMatrix(visibleWindow), doNudge, this.getWysiwygWeights(), this.getMultiplierPicksWT(), canDoNudge,
                gaffeDoNudge, gaffeOption);

        //nudge case respin
        if (canDoNudge[0] && doNudge[0]) {
            // Reached only when at least one reel was actually nudged; this record shows the
            // pre-nudge window and is added before the base spin.
            SpinRecord firstSpin = new SpinRecord(preNudgeStops);
            firstSpin.setVisibleWindow(visibleWindow);
            for (int reel = 0; reel < this.getNumberOfReels(); reel++) {

                //if wysi === valPick
                int wysiWin = wysiWinArray[reel];
                // Reels with a zero value add nothing, and the respin flag is set only if some
                // valued reel shows the symbol.
                if (wysiWin > 0) {
                    List<int[]> pairs = getSymbolPairsOnCertainReel(visibleWindow, reel, this.getWysiwygSymbol());
                    if (pairs.size() > 0) {
                        ScatterOutcome wysiOutcome = new ScatterOutcome(reel, wysiWinArray[reel], pairs);
                        firstSpin.addOutcome(wysiOutcome);
                        firstSpin.setRespinTriggered();
                    }
                }
            }
            response.addSpin(firstSpin);
        }

        //base spin
        visibleWindow = VisibleWindow.generateVisibleWindow(stops, this.getReelStrips(), this.getNumberOfReels(), this.getNumberOfStops());
        // The window was just rebuilt from the possibly nudged stops, so every evaluation below
        // sees the post-nudge symbols.
        SpinRecord baseSpin = new SpinRecord(stops);
        baseSpin.setVisibleWindow(visibleWindow);
        if (doNudge[0])
            baseSpin.setIsRespin();
        // evaluate line pays here using evaluate method from LinesEvaluation class
        baseSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), this.getPaylines(), this.paytable, this.getPays()));

        // A non-empty result from the bonus scatter check triggers the bonus; the pick outcomes
        // and a scatter outcome covering every bonus symbol position are then added.
        if(ScattersEvaluation.evaluateBonus(visibleWindow, this.getSymbols(), this.getBonusSymbolType(), this.getBonusSpinAwards()).size()>0){
            baseSpin.addOutcomes(evaluateBonusWithPickChoice(this.getMinPickNum(), this.getBonusPickList(), this.getRng(), request.getGaffe()));
            baseSpin.setBonusTriggered();
            List<int[]> pairs = new ArrayList<>();
            for (int reel = 0; reel < visibleWindow.length; reel++) {
                for (int stop = 0; stop < visibleWindow[reel].length; stop++) {
                    if(visibleWindow[reel][stop]== this.getBonusSymbolType())
                        pairs.add(new int[]{reel, stop});
                }
            }
            // The award value reported is the number of entries in bonusSpinAwards, not any one
            // entry.
            baseSpin.addOutcome(new ScatterOutcome(this.getBonusSymbolType(), this.getBonusSpinAwards().length, pairs));
        }

        // Scatterbucks game here
        baseSpin.addOutcomes(evaluateScatterbucks(visibleWindow, wysiWinArray, multiplierArray, request.getBet(), false, this.getWysiwygWeights(), request.getGaffe() != null ? request.getGaffe().getOverlay() : null));
        // Scatterbucks runs before this is added, and its overlay can overwrite wysiWinArray in
        // place.
        response.addSpin(baseSpin);

        if (baseSpin.bonusTriggered()) {
            // The free spin count comes from the base spin record after the pick outcomes were
            // added.
            int totalFreeSpinsAwarded = baseSpin.getSpinsWon();

            for (int spin = 0; spin < totalFreeSpinsAwarded; spin++) {
                // Every reel gets the same multiplier, equal to the 1-based spin number, for
                // example the third free spin pays times 3.
                multiplierArray = new int[this.getNumberOfReels()];
                for (int index = 0; index < multiplierArray.length; index++) {
                    multiplierArray[index] = spin + 1;
                }
                // With any gaffe, the bonus stops for this spin index come from the gaffe.
                stops = (request.getGaffe() != null)? ReelStops.gaffeBonusStops(request.getGaffe(), this.getBonusReelStrips(), spin, this.getRng(), this.getNumberOfReels()): ReelStops.randomStops(this.getRng(), this.getNumberOfReels(), this.getBonusReelStrips());
                visibleWindow = VisibleWindow.generateVisibleWindow(stops, this.getBonusReelStrips(),this.getNumberOfReels(), this.getNumberOfStops());
                SpinRecord bonusSpin = new SpinRecord(stops.clone());
                bonusSpin.setIsBonus();
                bonusSpin.setVisibleWindow(visibleWindow);
                // Values are redrawn from the bonus weights on every free spin, and reels without
                // the symbol are reset to 0, so nothing carries over from the base spin. No nudge
                // is tried here.
                updateWysiwygInfo(wysiWinArray, visibleWindow, this.getBonusWysiwygWeights(), this.getWysiwygSymbol());
                bonusSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), this.getPaylines(), this.paytable, this.getPays()));
                // isBonusgame is true, so every wysiwyg symbol pays with the multiplier even on a
                // partly covered reel.
                bonusSpin.addOutcomes(evaluateScatterbucks(visibleWindow, wysiWinArray, multiplierArray, request.getBet(), true, this.getBonusWysiwygWeights(), request.getGaffe() != null ? request.getGaffe().getOverlay() : null));

                response.addSpin(bonusSpin);
            }
        }

        return response;
    }

    /**
     * update wysi info without doing nudges
     * @param wysiWinArray wysiWinArray
     * @param visibleWindow visibleWindow
     * @param bonusWysiWeights bonusWysiWeights
     * @param wysiwygSymbol wysiwygSymbol
     */
    private void updateWysiwygInfo(int[] wysiWinArray, byte[][] visibleWindow, WeightedTable bonusWysiWeights, int wysiwygSymbol){
        // Runs over the window's reels and leaves multipliers untouched.
        for (int reel = 0; reel < visibleWindow.length; reel++) {
            int wysiNum = VisibleWindow.countSymbolAppearancesOnCertainReel(visibleWindow, wysiwygSymbol, reel);
            if (wysiNum > 0) {
                wysiWinArray[reel] = bonusWysiWeights.drawValue(reel, this.getRng());

            } else {
                wysiWinArray[reel] = 0;
            }
        }
    }

    /**
     * BonusGame, use pre-picking tech
     * @param minPickNum minPickNum for bonusgame
     * @param bonusPickList bonusPickList
     * @param rng random generator
     * @param gaffe gaffe
     * @return list of Outcome
     */
    private List<Outcome> evaluateBonusWithPickChoice(int minPickNum, int[] bonusPickList, RNG rng, Gaffe gaffe){
        // Chooses minPickNum distinct indices into bonusPickList by redrawing repeats. minPickNum
        // must not exceed the list length, or the redraw loop never finds a new index.
        List<Outcome> pickOutcomes = new ArrayList<>();

        // A non-null gaffe set replaces the random picks entirely.
        Set<Integer> pickedList = getGaffePickList(gaffe);

        if(pickedList==null) {
            pickedList = new HashSet<>();

            // The first draw is kept for the first pick, since the set is still empty.
            int pickNum = rng.nextRangeLimitedInt(bonusPickList.length);

            for (int i = 0; i < minPickNum; i++) {
                while (pickedList.contains(pickNum))
                    pickNum = rng.nextRangeLimitedInt(bonusPickList.length);
                pickedList.add(pickNum);
            }
        }

        // Outcome order follows the HashSet iteration, not the draw order. A gaffe index outside
        // the list throws when the list is read.
        for (int pickIndex: pickedList) {
            PickBonusOutcome pickBonusOutcome = new PickBonusOutcome(pickIndex, bonusPickList);
            // For example, with list {5,8,10} and picks {0,2}, the spins values are 5 and 10.
            pickBonusOutcome.setSpinsValue(bonusPickList[pickIndex]);
            pickOutcomes.add(pickBonusOutcome);
        }
        return pickOutcomes;
    }

    /**
     * Returns null when there is no gaffe or bonus option, which tells the caller to pick at
     * random. Duplicates collapse, so "1,3,1" gives {1,3}.
     */
    private Set<Integer> getGaffePickList(Gaffe gaffe){
        if(gaffe==null || gaffe.getBonusOption()==null)
            return null;
        Set<Integer> set = new HashSet<>();
        set.addAll(Arrays.stream(ArrayHelper.stringArrToIntArr(gaffe.getBonusOption().split(","))).boxed()
                .collect(Collectors.toList()));
        return set;
    }

    /**
     * find what are the wysiWinArray[], multiplierArray[] output from gaffe
     * @param wysiWinArray wysiWinArray
     * @param multiplierArray multiplierArray
     * @param gaffe gaffe
     */
    private static void getWysiGaffeInfo(Gaffe gaffe, int[] wysiWinArray, int[] multiplierArray, boolean[] gaffeDoNudge){
        // Expects "values;multipliers;flag" once whitespace is removed. For example,
        // "10,0,5;2,1,3;1" gives values {10,0,5}, multipliers {2,1,3} and a nudge flag of true.
        // Fewer than three sections throws.
        String option = gaffe.getOption();
        option = option.replaceAll("\\s", "");

        String[] info = option.split(";");
        String wysiString = info[0];
        String multiplierString = info[1];
        String doNudge = info[2];

        String[] wysiWins = wysiString.split(",");
        String[] multiWins = multiplierString.split(",");

        // The count of values sets the loop bound, so the multiplier list needs at least as many
        // entries. Reels past the list keep 0, and more values than reels throws.
        for (int reel = 0; reel < wysiWins.length; reel++) {
            wysiWinArray[reel] = Integer.parseInt(wysiWins[reel]);
            multiplierArray[reel] = Integer.parseInt(multiWins[reel]);
        }
        // Only the value 1 turns the flag on.
        gaffeDoNudge[0] = Integer.parseInt(doNudge) == 1;
    }

    /**
     * update Wysiwyg info and may do nudge
     * @param wysiArray wysiArray
     * @param multiArray multiArray
     * @param stops stops []
     * @param visibleWindow visibleWindow
     * @param doNudge flag of doing nudge or not
     * @param wysiwygWeights wysiwygWeights
     * @param multiplierPicksWT multiplierPicksWT
     * @param canDoNudge flag of can do nudge
     * @param gaffeDoNudge flag for gaffe doing nudge
     * @param gaffeOption flag for gaffe to check if gaffe is active
     */
    private void updateWysiwygInfoAndMayDoNudge(int[] wysiArray, int[] multiArray, int[] stops, byte[][] visibleWindow, boolean[] doNudge,
                                                WeightedTable wysiwygWeights, WeightedTable multiplierPicksWT, boolean[] canDoNudge, boolean[] gaffeDoNudge, boolean gaffeOption){
        //check scatter num && check nudge
        if(!gaffeOption){
            // A value and a multiplier are drawn only for reels showing the symbol, and other
            // reels keep their zero defaults. canDoNudge is set even when no nudge follows.
            for (int reel = 0; reel < this.getNumberOfReels(); reel++) {
                //check wild syn
                int wysiCount = VisibleWindow.countSymbolAppearancesOnCertainReel(visibleWindow, this.getWysiwygSymbol(), reel);

                //rand
                int wysiWinUnit;

                //If not wysi syn, wysiWin = 0; else rand by wt
                if (wysiCount > 0) {
                    wysiWinUnit = wysiwygWeights.drawValue(reel, this.getRng());

                    //rand multiplier
                    multiArray[reel] = multiplierPicksWT.drawValue(reel, this.getRng());
                    wysiArray[reel] = wysiWinUnit;
                    //check nudge
                    if (wysiWinUnit > 0 && wysiCount >= this.getMinWildNumTrigNudge()) {
                        canDoNudge[0] = true;
                        this.doNudgeOrNot(visibleWindow, stops, reel, doNudge, wysiCount, gaffeDoNudge);
                    }
                }
            }
        }else{
            // With a gaffe, nothing is drawn: the gaffe values decide eligibility and its
            // multipliers stay as parsed.
            for (int reel = 0; reel < this.getNumberOfReels(); reel++) {
                //check wild syn
                int wysiCount = VisibleWindow.countSymbolAppearancesOnCertainReel(visibleWindow, this.getWysiwygSymbol(), reel);

                //check nudge
                if (wysiArray[reel] > 0 && wysiCount >= this.getMinWildNumTrigNudge()) {
                    canDoNudge[0] = true;
                    this.doNudgeOrNot(visibleWindow, stops, reel, doNudge, wysiCount, gaffeDoNudge);
                }
            }
        }
    }

    /**
     * A reel already full of the symbol is never nudged. For example, with 4 rows, 3 symbols and a
     * minimum of 2, coin row 1 is flipped and the nudge distance is 1. The flip runs before the
     * gaffe flag is checked, so it draws from the RNG even when the gaffe forces the nudge.
     */
    private void doNudgeOrNot(byte[][] visibleWindow, int[] stops, int reel, boolean[] doNudge, int wysiCount, boolean[] gaffeDoNudge){
        //check nudge
        if (wysiCount < visibleWindow[reel].length) {
            //if win, nudge
            if (this.getNudgeUnfairCoin()[wysiCount-this.getMinWildNumTrigNudge()][0].flip(this.getRng()) || gaffeDoNudge[0]){
                updateStops(stops, reel, (visibleWindow[reel].length - wysiCount), doNudge);
            }
        }
    }

    /**
     * given a reel and its stop, how many stops to move
     * update the stops array --> after nudge
     * @param stops
     * @param targetReel
     * @param nudgeDistance
     */
    private void updateStops(int[] stops, int targetReel, int nudgeDistance, boolean[] doNudge){
        // Tries moving the reel forward by the distance, then backward, wrapping around the base
        // strip. It takes the first position where the symbol fills every visible row. If neither
        // position works, stops and doNudge stay unchanged. For example, with a strip of length
        // 50, stop 1 and distance 3, the candidates are 4 and 48.
        byte[] targetReelStrips = getReelStrips()[targetReel];

        int startStopPlus = (stops[targetReel] + nudgeDistance) % (targetReelStrips.length);
        int startStopNegative = (stops[targetReel] - nudgeDistance) >= 0? (stops[targetReel] - nudgeDistance) : (targetReelStrips.length + (stops[targetReel] - nudgeDistance));
        if (UNoBar.isSymbolStackOnCertainPosition(targetReel, startStopPlus, this.getNumberOfStops(), this.getWysiwygSymbol(), this.getReelStrips())){
            stops[targetReel] = startStopPlus;
            doNudge[0] = true;
        } else if (UNoBar.isSymbolStackOnCertainPosition(targetReel, startStopNegative, this.getNumberOfStops(), this.getWysiwygSymbol(), this.getReelStrips())){
                stops[targetReel] = startStopNegative;
                doNudge[0] = true;
        }
    }

    /**
     * check this row of matrix reels if all symbols are stacked up
     * @param reel targetReel
     * @param startStop start
     * @param length length
     * @param symbolIndex symbolIndex
     * @param reelStrips reel
     * @return boolean
     */
    private static boolean isSymbolStackOnCertainPosition(int reel, int startStop, int length, int symbolIndex, byte[][] reelStrips){
        // Checks length consecutive strip positions, wrapping at the end. For example, with a
        // strip of length 10, start 8 and length 3, it checks positions 8, 9 and 0.
        int stop = startStop;
        for (int count = 0; count < length; count++) {
            if (reelStrips[reel][stop]!=symbolIndex)
                return false;
            stop = (stop + 1) % reelStrips[reel].length;
        }
        return true;
    }

    /**
     * Returns one {reel,row} pair for each visible row holding the symbol, top to bottom.
     */
    private static List<int[]> getSymbolPairsOnCertainReel(byte[][] visibleWindow, int targetReel, int targetSymbolIndex){
        List<int[]> pairs = new ArrayList<>();
        for (int row = 0; row < visibleWindow[targetReel].length; row++) {
            if (visibleWindow[targetReel][row]== targetSymbolIndex){
                int[] pair = {targetReel, row};
                pairs.add(pair);
            }
        }
        return pairs;
    }

    /**
     * evaluate scatterbucks
     * @param visibleWindow visibleWindow
     * @param wysiArray wysiArray
     * @param multiArray multiArray
     * @param bet bet
     * @param isBonusgame isBonusgame
     * @param wysiwygWeights wysiwygWeights
     * @param gaffe gaffe
     * @return list
     */
    private List<Outcome> evaluateScatterbucks(byte[][] visibleWindow, int[] wysiArray, int[] multiArray, Bet bet,
                                               boolean isBonusgame, WeightedTable wysiwygWeights, String gaffe){
        // An overlay gaffe such as "0,2" sets reel 0 to value table entry [0][0] and reel 1 to
        // [1][2]. This writes into the caller's array, and list entries beyond the reel count are
        // ignored.
        List<Outcome> wins = new ArrayList<>();

        //gaffe
        if(gaffe!=null && gaffe.length()>0){
            String[] gaffeIndex = gaffe.split(",");
            for (int i = 0; i < gaffeIndex.length && i < wysiArray.length; i++) {
                wysiArray[i] = wysiwygWeights.getValues()[i][Integer.parseInt(gaffeIndex[i])];
            }
        }

        for (int reel = 0; reel < visibleWindow.length; reel++) {
            // Only reels with a positive value produce outcomes.
            if(wysiArray[reel]>0) {
                //check wild syn
                int wysiCount = VisibleWindow.countSymbolAppearancesOnCertainReel(visibleWindow, this.getWysiwygSymbol(), reel);

                RandomMultiplierOutcome randomMultiplierOutcome = new RandomMultiplierOutcome(multiArray[reel], reel);
                // Lists every base-strip position of the symbol on this reel, even during free
                // spins.
                ScatterBucksDisplayOutcome scatterBucksDisplayOutcome = new ScatterBucksDisplayOutcome(this.getWysiwygSymbol(), wysiArray[reel], new int[]{reel}, getSymbolStopsOnCertainReel(this.getReelStrips()[reel], this.getWysiwygSymbol()));
                // On a full reel, or in free spins, each symbol pays value times bet multiplier
                // times reel multiplier. For example, 5 times 2 times 3 gives 30 credits per
                // symbol.
                if (wysiCount ==visibleWindow[reel].length || isBonusgame){
                    for (int row = 0; row < visibleWindow[reel].length; row++) {
                        if (visibleWindow[reel][row] == this.getWysiwygSymbol()){
                            ScatterBucksOutcome wysiOutcome = new ScatterBucksOutcome(reel, row);
                            wysiOutcome.setCreditsValue(wysiArray[reel]*bet.getMultiplierAsLong()*multiArray[reel]);
                            wins.add(wysiOutcome);
                        }
                    }
                }else {
                    // On a partly covered base reel, each symbol pays value times bet multiplier,
                    // with no reel multiplier.
                    if (wysiCount > 0) {
                        for (int row = 0; row < visibleWindow[reel].length; row++) {
                            if (visibleWindow[reel][row]==this.getWysiwygSymbol()){
                                ScatterBucksOutcome wysiOutcome = new ScatterBucksOutcome(reel, row);
                                wysiOutcome.setCreditsValue(wysiArray[reel]*bet.getMultiplierAsLong());
                                wins.add(wysiOutcome);
                            }
                        }
                    }
                }
                // The multiplier outcome appears only where the multiplied pay applied.
                if ((wysiCount ==visibleWindow[reel].length) || isBonusgame){
                    wins.add(randomMultiplierOutcome);
                }

                // Added for every valued reel, even one where no symbol shows.
                wins.add(scatterBucksDisplayOutcome);
            }
        }
        return wins;
    }

    /**
     * Collects matching strip indices in ascending order.
     */
    private int[] getSymbolStopsOnCertainReel(byte[] reelStrip, int symbolIndex){
        List<Integer> stops = new ArrayList<>();
        for (int stop = 0; stop < reelStrip.length; stop++) {
            if (reelStrip[stop] == symbolIndex){
                stops.add(stop);
            }
        }
        return stops.stream().mapToInt(i->i).toArray();
    }

    ////////////
    ///Getters and setters
    ////////////

    public short[][] getPays() {
        return pays;
    }

    public WeightedTable getWysiwygWeights(){ return wysiwygWeights; }

    public WeightedTable getBonusWysiwygWeights() {
        return bonusWysiwygWeights;
    }

    public int getBonusSymbolType(){
        return this.bonusSymbolType;
    }

    public int[] getBonusSpinAwards(){
        return this.bonusSpinAwards;
    }

    public int getWysiwygSymbol() {
        return this.wysiwygSymbol;
    }

    public WeightedTable getMultiplierPicksWT() {
        return multiplierPicksWT;
    }

    /**
     * Returned as is; nudge code indexes it by count offset and column 0.
     */
    public UnfairCoin[][] getNudgeUnfairCoin() {
        return nudgeUnfairCoin;
    }

    public int getMinPickNum(){
        return this.minPickNum;
    }

    public int[] getBonusPickList(){
        return this.bonusPickList;
    }

    /**
     * Also acts as the row offset into the nudge coin table.
     */
    public int getMinWildNumTrigNudge(){
        return this.minWildNumTrigNudge;
    }

    public void setPays(short[][] pays) {
        this.pays = pays;
    }

    public void setWysiwygWeights(WeightedTable wysiwygWeights){
        this.wysiwygWeights = wysiwygWeights;
    }

    public void setBonusWysiwygWeights(WeightedTable bonusWysiwygWeights) {
        this.bonusWysiwygWeights = bonusWysiwygWeights;
    }

    public void setBonusSymbolType(int bonusSymbolType) {
        this.bonusSymbolType = bonusSymbolType;
    }

    public void setBonusSpinAwards(int[] bonusSpinAwards) {
        this.bonusSpinAwards = bonusSpinAwards;
    }

    public void setWysiwygSymbol(int wysiwygSymbol) {
        this.wysiwygSymbol = wysiwygSymbol;
    }

    public void setMultiplierPicksWT(WeightedTable multiplierPicksWT) {
        this.multiplierPicksWT = multiplierPicksWT;
    }

    /**
     * Shifts which coin row each wysiwyg count uses, so it must match the coin table's layout.
     */
    public void setMinWildNumTrigNudge(int minWildNumTrigNudge) {
        this.minWildNumTrigNudge = minWildNumTrigNudge;
    }

    public void setNudgeUnfairCoin(UnfairCoin[][] nudgeUnfairCoin) {
        this.nudgeUnfairCoin = nudgeUnfairCoin;
    }

    public void setMinPickNum(int minPickNum){
        this.minPickNum = minPickNum;
    }

    /**
     * Its length must be at least the minimum pick count for random picking to finish.
     */
    public void setBonusPickList(int[] bonusPickList){
        this.bonusPickList = bonusPickList;
    }

}
