/*
 * Holds a fixed array of nine cell settings, filled once by the constructor, beside a count of
 * cells in use that is set on its own.
 */
package com.privilin.sdk.config;

/**
 * The nine broadcast cells of a multi-ID beacon, in the order it sends them, and how many of them
 * are in use.
 */
public class PriviLinCellsSituation {
    /**
     * The getter returns this array itself, so a caller's changes to its entries change this
     * object.
     */
    private final PriviLinBroadcastID[] usedCellsSituation;
    /**
     * Nothing ties this to the array: it stays 0 until setUsedCellsNum is called, and it is not
     * counted from the NONE entries.
     */
    private int usedCellsNum;

    public PriviLinCellsSituation(PriviLinBroadcastID cell1, PriviLinBroadcastID cell2,
                                  PriviLinBroadcastID cell3, PriviLinBroadcastID cell4,
                                  PriviLinBroadcastID cell5, PriviLinBroadcastID cell6,
                                  PriviLinBroadcastID cell7, PriviLinBroadcastID cell8,
                                  PriviLinBroadcastID cell9) {
        usedCellsSituation = new PriviLinBroadcastID[]{cell1, cell2, cell3, cell4, cell5, cell6, cell7, cell8, cell9};
    }

    public PriviLinBroadcastID[] getUsedCellsSituation() {
        return usedCellsSituation;
    }

    public int getUsedCellsNum() {
        return usedCellsNum;
    }

    public void setUsedCellsNum(int usedCellsNum) {
        this.usedCellsNum = usedCellsNum;
    }
}
