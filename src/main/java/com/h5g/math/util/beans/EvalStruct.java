package com.h5g.math.util.beans;

/**
 * One paytable entry: the symbol that pays and how many of a kind.
 */
public class EvalStruct {

    private final int symbol;
    private final int count;

    public EvalStruct(int symbol, int count){
        this.symbol = symbol;
        this.count = count;
    }

    public int getSymbol() {
        return this.symbol;
    }

    public int getCount() {
        return this.count;
    }
}
