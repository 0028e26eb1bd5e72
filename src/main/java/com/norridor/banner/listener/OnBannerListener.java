package com.norridor.banner.listener;

/**
 * Told which banner item was tapped; position is the item's index in the adapter's list.
 */
public interface OnBannerListener<T> {

    void OnBannerClick(T data, int position);
}
