package com.h5g.math;

import com.h5g.math.util.beans.SpinRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a spin request: its spin records in the order they were played.
 */
public class EngineResponse {

    private final List<SpinRecord> spins = new ArrayList<>();

    /**
     * Appends a spin record.
     * @param spin spin
     */
    public void addSpin(SpinRecord spin){
        this.spins.add(spin);
    }

    public List<SpinRecord> getSpins() {
        return this.spins;
    }
}
