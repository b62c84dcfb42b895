package vcc.mobilenewsreader.mutilappnews.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end. Declared in Java so that
 * subclasses may override onLoadMore with a nullable or a non-null RecyclerView.
 * After each onLoadMore the listener stays locked until the caller reports the page with
 * changeStatus(true); changeStatus(false) keeps it locked, e.g. after the last page.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    /** Rows left below the last visible one when the next page is requested. */
    private static final int VISIBLE_THRESHOLD = 5;
    private final RecyclerView.LayoutManager layoutManager;
    private int startingPageIndex = 1;
    private int currentPage = startingPageIndex;
    private boolean canLoad = true;

    /** The layout manager must be a LinearLayoutManager (or a subclass). */
    public EndlessRecyclerViewScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (!canLoad) return;
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (totalItemCount > 0 && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
            canLoad = false;
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
        }
    }

    /** true: the requested page arrived (or failed), loading may go on; false: stop loading. */
    public void changeStatus(boolean status) {
        canLoad = status;
    }

    /** Back to the first page, e.g. on pull-to-refresh. */
    public void resetState() {
        currentPage = startingPageIndex;
        canLoad = true;
    }

    /** Pages count from 0 instead of 1, so the first load-more asks for page 1. */
    public void setStartPageZero() {
        startingPageIndex = 0;
        currentPage = 0;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
