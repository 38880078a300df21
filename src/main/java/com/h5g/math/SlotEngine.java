package com.h5g.math;

/**
 * Base of a slot game's engine: holds the game config shared by every game and the engine's RNG.
 */
public abstract class SlotEngine {

    private String[] symbols; // a symbol's index is the byte on the strips and in the window
    private byte[][] reelStrips; // reel x stop
    private byte[][] bonusReelStrips; // reel x stop
    private byte[][] paylines; // line x reel = row
    private int numberOfReels;
    private int numberOfStops; // rows shown per reel
    private int maxOfAKind;
    // created with the engine, never read from the config
    private final transient RNG rng = new RNG();

    /**
     * Prepares the engine once its config is loaded.
     */
    public abstract void initializeEngine();

    /**
     * Plays one spin request.
     * @param request request
     * @return the spin records of the play
     */
    public abstract EngineResponse doSpin(EngineRequest request);

    public String[] getSymbols() {
        return this.symbols;
    }

    public byte[][] getReelStrips() {
        return this.reelStrips;
    }

    public byte[][] getBonusReelStrips() {
        return this.bonusReelStrips;
    }

    public byte[][] getPaylines() {
        return this.paylines;
    }

    public int getNumberOfReels() {
        return this.numberOfReels;
    }

    public int getNumberOfStops() {
        return this.numberOfStops;
    }

    public int getMaxOfAKind() {
        return this.maxOfAKind;
    }

    public RNG getRng() {
        return this.rng;
    }
}
