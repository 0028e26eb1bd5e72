/*
 * Extends the base view callbacks with onShowNoMore for list screens.
 */
package com.norridor.gomyvillage.BaseViewManager;

public interface IBaseListView<T> extends IBaseView<T> {
    void onShowNetError();

    void onShowLoading();

    void onHideLoading();

    void onShowNoMore();
}
