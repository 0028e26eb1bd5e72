package com.norridor.gomyvillage.HomeManager.model;

import java.util.List;

/**
 * Response in the older envelope: status 1 means success.
 */
public class HomeListModel {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the "my messages" list; no field of it is shown.
     */
    public static class DataBean {
    }
}
