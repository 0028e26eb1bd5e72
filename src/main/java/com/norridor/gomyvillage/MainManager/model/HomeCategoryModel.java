/*
 * Bean for the category tag response: state, message and a list of DataDTO categories, with
 * getters and setters only.
 */
package com.norridor.gomyvillage.MainManager.model;

import java.util.List;

/**
 * Response of the home category tags.
 */
public class HomeCategoryModel {

    /**
     * A string status, not the int used by HomeListModel.
     */
    private String state;
    private String message;
    /**
     * Null until set, so callers must check it before iterating.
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
     * One category: its id, name and icon URL.
     */
    public static class DataDTO {
        /**
         * Id, full name and icon URL are all kept as strings.
         */
        private String F_Id;
        private String F_FullName;
        private String F_IconUrl;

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

        public String getF_IconUrl() {
            return F_IconUrl;
        }

        public void setF_IconUrl(String f_IconUrl) {
            F_IconUrl = f_IconUrl;
        }
    }
}
