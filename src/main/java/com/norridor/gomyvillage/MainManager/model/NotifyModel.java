/*
 * Bean for the notice list: state, message and a list of DataDTO notices, each carrying an id,
 * full name, image URL and creation time as strings.
 */
package com.norridor.gomyvillage.MainManager.model;

import java.util.List;

/**
 * Response of the system notices.
 */
public class NotifyModel {

    private String state;
    private String message;
    /**
     * Null until set, so check it before use.
     */
    private List<DataDTO> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One notice; F_CreatorTime is shown as raw text.
     */
    public static class DataDTO {
        private String F_Id;
        private String F_FullName;
        private String F_ImgUrl;
        /**
         * A string, not a date, so any formatting or sorting must parse it first.
         */
        private String F_CreatorTime;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String f_Id) {
            F_Id = f_Id;
        }

        public String getF_FullName() {
            return F_FullName;
        }

        public void setF_FullName(String f_FullName) {
            F_FullName = f_FullName;
        }

        public String getF_ImgUrl() {
            return F_ImgUrl;
        }

        public void setF_ImgUrl(String f_ImgUrl) {
            F_ImgUrl = f_ImgUrl;
        }

        public String getF_CreatorTime() {
            return F_CreatorTime;
        }

        public void setF_CreatorTime(String f_CreatorTime) {
            F_CreatorTime = f_CreatorTime;
        }
    }
}
