package com.norridor.huibase.BaseAsyncManager;

import android.content.Context;

import com.norridor.huibase.BaseAction.BaseDataListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Sends the screens' requests and hands each answer back to the screen that asked. It is the one
 * EventBus subscriber: the presenter posts the filled AsyncResult, and the pending request it
 * belongs to gets onSuccess with the body, or onFailure when there is no body.
 * Requests are kept by their AsyncResult, weakly, so one that never answers is dropped.
 */
public class AsyncTaskManager {

    /** State given to onFailure: no response body, or doInBackground failed. */
    private static final int REQUEST_ERROR_CODE = -1;

    private static AsyncTaskManager instance;

    private final Map<AsyncResult, BaseDataListener> requests = new WeakHashMap<>();

    private AsyncTaskManager() {
        EventBus.getDefault().register(this);
    }

    public static synchronized AsyncTaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new AsyncTaskManager();
        }
        return instance;
    }

    /**
     * Runs listener.doInBackground(requestCode, ...) at once on the caller's thread. The screens
     * show their own wait dialog, so isShowLoad changes nothing here.
     */
    public void request(int requestCode, boolean isShowLoad, BaseDataListener listener) {
        start(requestCode, null, listener);
    }

    /** The same, with jsonParams readable in doInBackground through AsyncResult.getParams(). */
    public void request(String jsonParams, int requestCode, BaseDataListener listener) {
        start(requestCode, jsonParams, listener);
    }

    /** Forgets every pending request: their answers are ignored. */
    public void cancelRequest() {
        requests.clear();
    }

    private void start(int requestCode, String jsonParams, BaseDataListener listener) {
        AsyncResult asyncResult = new AsyncResult();
        asyncResult.setRequestCode(requestCode);
        asyncResult.setParams(jsonParams);
        requests.put(asyncResult, listener);
        try {
            listener.doInBackground(requestCode, asyncResult);
        } catch (HttpException e) {
            requests.remove(asyncResult);
            listener.onFailure(requestCode, REQUEST_ERROR_CODE, e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAsyncResult(AsyncResult asyncResult) {
        BaseDataListener listener = requests.remove(asyncResult);
        if (listener == null) {
            return;
        }
        if (asyncResult.getResult() != null) {
            listener.onSuccess(asyncResult.getRequestCode(), asyncResult.getResult());
        } else {
            listener.onFailure(asyncResult.getRequestCode(), REQUEST_ERROR_CODE, null);
        }
    }
}
