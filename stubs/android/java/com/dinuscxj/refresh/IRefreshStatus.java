/*
 * Stand-in for RecyclerRefreshLayout's refresh-view contract (com.dinuscxj:recyclerrefreshlayout,
 * not served by the registry): the layout tells its refresh view each stage of a pull.
 */
package com.dinuscxj.refresh;

public interface IRefreshStatus {
    /** Back at rest, nothing pulled. */
    void reset();

    /** The refresh has started. */
    void refreshing();

    /** The refresh is over. */
    void refreshComplete();

    /** Pulled, not yet far enough to refresh on release. */
    void pullToRefresh();

    /** Pulled far enough: a release starts the refresh. */
    void releaseToRefresh();

    /** @param pullProgress pulled distance over the refresh distance (1 = far enough) */
    void pullProgress(float pullDistance, float pullProgress);
}
