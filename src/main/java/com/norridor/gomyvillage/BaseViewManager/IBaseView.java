/*
 * View callbacks for a network error and for showing or hiding loading.
 */
package com.norridor.gomyvillage.BaseViewManager;

public interface IBaseView<T> {
    void onShowNetError();

    void onShowLoading();

    void onHideLoading();
}
