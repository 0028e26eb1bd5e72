/*
 * Runs HTTP requests off the calling thread and delivers each response through the default
 * EventBus. Each request method starts a new Thread that calls the shared OpenApiClient, then
 * posts back through handler to the thread that built the presenter. There,
 * eventBusPostCommonAsyncResult stores the response text and state 200 on the caller's AsyncResult
 * and posts that object to subscribers.
 */
package com.norridor.huibase.BaseAction;

import android.content.Context;
import android.os.Handler;

import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.BaseHttpRequest.OpenApiClient;
import com.norridor.huibase.BaseViewManager.BaseHuiApp;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class BasePresenter<T> extends BaseJsonAction {

    /**
     * One client serves every request of this presenter, and because each request has its own
     * thread it may be used by several threads at once.
     */
    OpenApiClient openApiClient = new OpenApiClient();

    /**
     * new Handler() binds to the Looper of the constructing thread, so the presenter must be
     * created on a thread that has one, such as the main thread, and results are delivered there.
     */
    Handler handler = new Handler();

    public BasePresenter(Context context) {
        super(context);
    }

    /**
     * The full URL with query string is built on the calling thread before the worker starts. For
     * example, requestUrl "/a" with map {k=v} becomes APP_SERVER_URL + "/a?k=v".
     */
    public void requestGetHttpData(final AsyncResult asyncResult, final HashMap<String, String> mapParam, final String requestUrl) throws HttpException {
        String requestParamsUrl = RequestParamsModel.attachHttpGetParams(BaseHuiApp.APP_SERVER_URL + requestUrl, mapParam);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = openApiClient.httpClientGet(requestParamsUrl);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted even when null or empty, as in the three methods below, so the
                        // subscriber hears of a failed request too.
                        try {
                            // If eventBusPostCommonAsyncResult throws HttpException, this catch
                            // drops it and nothing is posted for this request.
                            eventBusPostCommonAsyncResult(asyncResult, result, 200);
                        } catch (HttpException e) {
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Sends requestParams as the POST body to APP_SERVER_URL + requestUrl, and delivers the reply
     * the same way as the GET above.
     */
    public void requestPostHttpData(final AsyncResult asyncResult, final String requestParams, final String requestUrl) throws HttpException {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = openApiClient.httpClientPost(BaseHuiApp.APP_SERVER_URL + requestUrl, requestParams);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            eventBusPostCommonAsyncResult(asyncResult, result, 200);
                        } catch (HttpException e) {
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Unlike requestPostHttpData, requestUrl is used as the complete address and is not prefixed
     * with APP_SERVER_URL.
     */
    public void requestUrlPostHttpData(final AsyncResult asyncResult, final String requestParams, final String requestUrl) throws HttpException {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = openApiClient.httpClientPost(requestUrl, requestParams);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            eventBusPostCommonAsyncResult(asyncResult, result, 200);
                        } catch (HttpException e) {
                        }
                    }
                });
            }
        }).start();
    }

    public void requestUrlGetHttpData(final AsyncResult asyncResult, final String requestParams, final String requestUrl) throws HttpException {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // requestUrl is a path under APP_SERVER_URL, as in requestPostHttpData. Any query
                // parameters must already be part of it; requestParams is not sent.
                final String result = openApiClient.httpClientGet(BaseHuiApp.APP_SERVER_URL + requestUrl);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            eventBusPostCommonAsyncResult(asyncResult, result, 200);
                        } catch (HttpException e) {
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Fills the caller's AsyncResult in place and posts that same object. All four callers pass
     * state 200, whatever result holds, so a subscriber has to inspect result to detect failure.
     * Reusing one AsyncResult for overlapping requests lets the later reply overwrite the earlier
     * one's fields.
     */
    public void eventBusPostCommonAsyncResult(AsyncResult asyncResult, String result, int state) throws HttpException {
        asyncResult.setResult(result);
        asyncResult.setState(state);
        EventBus.getDefault().post(asyncResult);
    }

}
