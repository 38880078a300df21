/*
 * Records one play step: the stops it was built with, the window set after construction, an
 * outcome list that only grows, and four flags that setters can only turn on. getSpinsWon reads
 * the outcomes when it is called, so it counts only pick bonus outcomes already added. The getters
 * return the stored array and list themselves.
 */
package com.h5g.math.util.beans;

import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.PickBonusOutcome;

import java.util.ArrayList;
import java.util.List;

/**
 * One spin: its stops, the window it shows, its outcomes and flags.
 */
public class SpinRecord {

    /**
     * Kept as passed in, so later writes to the caller's array show here too.
     */
    private final int[] stops;
    /**
     * Null until setVisibleWindow is called.
     */
    private byte[][] visibleWindow; // reel x row
    private final List<Outcome> outcomes = new ArrayList<>();
    /**
     * None of the four flags can be set back to false once it is on.
     */
    private boolean respinTriggered;
    private boolean isRespin;
    private boolean bonusTriggered;
    private boolean isBonus;

    public SpinRecord(int[] stops){
        this.stops = stops;
    }

    public void setVisibleWindow(byte[][] visibleWindow) {
        this.visibleWindow = visibleWindow;
    }

    /**
     * @param outcome outcome
     */
    public void addOutcome(Outcome outcome){
        this.outcomes.add(outcome);
    }

    /**
     * @param outcomes outcomes
     */
    public void addOutcomes(List<Outcome> outcomes){
        this.outcomes.addAll(outcomes);
    }

    /**
     * @return the spins won: the sum of the spins values of the pick bonus outcomes
     */
    public int getSpinsWon(){
        // Example: picks worth 2 and 3 spins give 5; other outcome types add nothing, and a record
        // with no picks gives 0.
        int spins = 0;
        for (Outcome outcome : this.outcomes) {
            if (outcome instanceof PickBonusOutcome)
                spins += ((PickBonusOutcome) outcome).getSpinsValue();
        }
        return spins;
    }

    public void setRespinTriggered() {
        this.respinTriggered = true;
    }

    public void setIsRespin() {
        this.isRespin = true;
    }

    public void setBonusTriggered() {
        this.bonusTriggered = true;
    }

    public void setIsBonus() {
        this.isBonus = true;
    }

    public boolean respinTriggered() {
        return this.respinTriggered;
    }

    public boolean isRespin() {
        return this.isRespin;
    }

    public boolean bonusTriggered() {
        return this.bonusTriggered;
    }

    public boolean isBonus() {
        return this.isBonus;
    }

    public int[] getStops() {
        return this.stops;
    }

    public byte[][] getVisibleWindow() {
        return this.visibleWindow;
    }

    public List<Outcome> getOutcomes() {
        return this.outcomes;
    }
}
