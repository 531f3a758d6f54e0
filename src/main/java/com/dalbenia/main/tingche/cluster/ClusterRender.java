package com.dalbenia.main.tingche.cluster;

import android.graphics.drawable.Drawable;

/**
 * Chooses the background of a cluster marker.
 */
public interface ClusterRender {

    /**
     * The background for a cluster of clusterNum items.
     */
    Drawable getDrawAble(int clusterNum);
}
