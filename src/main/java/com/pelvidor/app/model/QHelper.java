/*
 * Tracks paging state: a page size of 100, an offset, a loading flag and a more-items flag.
 */
package com.pelvidor.app.model;

public class QHelper {

    private int limit = 100;
    private int skip = 0;
    private boolean loading = false;
    private boolean moreItems = true;

    public int getLimit() {
        return this.limit;
    }

    public int getSkip() {
        return this.skip;
    }

    public boolean hasMoreItems() {
        return this.moreItems;
    }

    public boolean isLoading() {
        return this.loading;
    }


    /**
     * Advances the offset by one page, e.g. 0 to 100 to 200; it does not check loading or
     * moreItems.
     */
    public void next() {
        this.skip += limit;
    }

    public void doneLoading() {
        this.loading = false;
    }


    public void setHasMoreItems(boolean moreItems) {
        this.moreItems = moreItems;
    }

    public void startLoading() {
        this.loading = true;
    }

    /**
     * Restores the starting state but leaves limit as is.
     */
    public void reset() {
        this.skip = 0;
        this.loading = false;
        this.moreItems = true;
    }

}
