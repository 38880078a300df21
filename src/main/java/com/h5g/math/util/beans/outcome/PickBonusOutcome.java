/*
 * Records which pick was taken from which list. spinsValue starts at 0 until it is set, and
 * SpinRecord.getSpinsWon sums it over the picks.
 */
package com.h5g.math.util.beans.outcome;

/**
 * One pick of the pick bonus, and the spins it awards.
 */
public class PickBonusOutcome extends Outcome {

    private final int pickIndex;
    private final int[] pickList;
    private int spinsValue;

    public PickBonusOutcome(int pickIndex, int[] pickList){
        this.pickIndex = pickIndex;
        this.pickList = pickList;
    }

    public int getPickIndex() {
        return this.pickIndex;
    }

    public int getSpinsValue() {
        return this.spinsValue;
    }

    public void setSpinsValue(int spinsValue) {
        this.spinsValue = spinsValue;
    }
}
