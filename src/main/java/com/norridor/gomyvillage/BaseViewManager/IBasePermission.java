/*
 * Callback pair telling whether a requested permission was granted or denied.
 */
package com.norridor.gomyvillage.BaseViewManager;

public interface IBasePermission {

    void granted();

    void denied();
}
