package com.h5g.math.util.beans;

/**
 * A forced result, for testing the game.
 */
public class Gaffe {

    private int[] stops; // base stops
    private String option; // "values;multipliers;nudgeFlag"
    private String bonusOption; // pick indices, such as "0,3,5"
    private String overlay; // value-table indices per reel
    private int[][] bonusStops; // stops per free spin

    public int[] getStops() {
        return this.stops;
    }

    public String getOption() {
        return this.option;
    }

    public String getBonusOption() {
        return this.bonusOption;
    }

    public String getOverlay() {
        return this.overlay;
    }

    public int[][] getBonusStops() {
        return this.bonusStops;
    }
}
