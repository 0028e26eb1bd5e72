package com.norridor.huibase.BaseAction;

import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;

/**
 * A screen that sends requests through AsyncTaskManager. doInBackground starts the request for
 * requestCode with the given AsyncResult; the answer comes back on the main thread.
 */
public interface BaseDataListener {

    void doInBackground(int requestCode, AsyncResult asyncResult) throws HttpException;

    /** result is the response body. */
    void onSuccess(int requestCode, Object result);

    void onFailure(int requestCode, int state, Object errorMsg);
}
