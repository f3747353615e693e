/*
 * Records, for one group of rush items, a countdown value, a start time and the positions of the
 * group's first and last items. It holds these four values with plain accessors and no checks.
 */
package com.brinolor.shoppingguide.model;

public class EveryRushSortBean {
    /**
     * These fields have package access, so code in this package can read or write them without
     * going through the getters and setters.
     */
    long countTime;
    long startTime;
    /**
     * Nothing checks that firstItemPosition is at most lastItemPosition, and both read 0 when
     * unset.
     */
    int firstItemPosition;
    int lastItemPosition;

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getFirstItemPosition() {
        return firstItemPosition;
    }

    public void setFirstItemPosition(int firstItemPosition) {
        this.firstItemPosition = firstItemPosition;
    }

    public int getLastItemPosition() {
        return lastItemPosition;
    }

    public void setLastItemPosition(int lastItemPosition) {
        this.lastItemPosition = lastItemPosition;
    }
}
