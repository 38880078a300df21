package com.h5g.math.util.logic;

/**
 * The window of symbols that the reels show.
 */
public class VisibleWindow {

    /**
     * @param stops top row's stop of each reel
     * @param reelStrips reelStrips
     * @param numberOfReels numberOfReels
     * @param numberOfStops rows shown per reel
     * @return window[reel][row], wrapping around each strip
     */
    public static byte[][] generateVisibleWindow(int[] stops, byte[][] reelStrips, int numberOfReels, int numberOfStops){
        byte[][] window = new byte[numberOfReels][numberOfStops];
        for (int reel = 0; reel < numberOfReels; reel++) {
            for (int row = 0; row < numberOfStops; row++) {
                window[reel][row] = reelStrips[reel][(stops[reel] + row) % reelStrips[reel].length];
            }
        }
        return window;
    }

    /**
     * @return how often the symbol shows on the reel
     */
    public static int countSymbolAppearancesOnCertainReel(byte[][] visibleWindow, int symbol, int reel){
        int count = 0;
        for (byte shown : visibleWindow[reel]) {
            if (shown == symbol)
                count++;
        }
        return count;
    }
}
