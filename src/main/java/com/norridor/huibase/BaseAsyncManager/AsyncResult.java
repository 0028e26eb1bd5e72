package com.norridor.huibase.BaseAsyncManager;

/**
 * One request: AsyncTaskManager makes a new one per request, the presenter fills in the response
 * and posts it through EventBus. Equality is identity, so each request stays apart.
 */
public class AsyncResult {

    private int requestCode;
    private String params;
    private String result;
    private int state;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /** The JSON given to AsyncTaskManager.request(String, int, listener), else null. */
    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /** The response body; null when there was no response. */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
