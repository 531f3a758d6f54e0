// Stand-in for IRecyclerView (com.aspsine:irecyclerview), which no registry serves.
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
