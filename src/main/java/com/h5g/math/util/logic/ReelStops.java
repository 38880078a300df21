package com.h5g.math.util.logic;

import com.h5g.math.RNG;
import com.h5g.math.util.beans.Gaffe;

/**
 * Where the reels stop.
 */
public class ReelStops {

    /**
     * @return one uniform stop per reel
     */
    public static int[] randomStops(RNG rng, int numberOfReels, byte[][] reelStrips){
        int[] stops = new int[numberOfReels];
        for (int reel = 0; reel < numberOfReels; reel++) {
            stops[reel] = rng.nextRangeLimitedInt(reelStrips[reel].length);
        }
        return stops;
    }

    /**
     * @return the gaffe's base stops, each wrapped to its strip
     */
    public static int[] gaffeBaseStops(Gaffe gaffe, byte[][] reelStrips){
        return wrap(gaffe.getStops(), reelStrips);
    }

    /**
     * @return the gaffe's stops for free spin {@code spin} where it sets them, else random stops
     */
    public static int[] gaffeBonusStops(Gaffe gaffe, byte[][] bonusReelStrips, int spin, RNG rng, int numberOfReels){
        if (gaffe.getBonusStops() != null && spin < gaffe.getBonusStops().length)
            return wrap(gaffe.getBonusStops()[spin], bonusReelStrips);
        return randomStops(rng, numberOfReels, bonusReelStrips);
    }

    private static int[] wrap(int[] stops, byte[][] reelStrips){
        int[] wrapped = new int[stops.length];
        for (int reel = 0; reel < stops.length; reel++) {
            wrapped[reel] = Math.floorMod(stops[reel], reelStrips[reel].length);
        }
        return wrapped;
    }
}
