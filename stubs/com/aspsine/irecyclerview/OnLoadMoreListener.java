// Stand-in for IRecyclerView (com.aspsine:irecyclerview), which no registry serves.
package com.aspsine.irecyclerview;

import android.view.View;

public interface OnLoadMoreListener {
    void onLoadMore(View loadMoreView);
}
