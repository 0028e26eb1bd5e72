/*
 * Plain bean mapped from the login response. It holds state and message strings plus a list of
 * DataDTO users, each with id, nickname, account and head-icon strings, and has no logic beyond
 * getters and setters.
 */
package com.norridor.gomyvillage.LoginManager.model;

import java.util.List;

/**
 * Response of the password and code logins; on success data[0] is the user.
 */
public class UserLoginModel {

    /**
     * Kept as a string, unlike the int status of the older envelope in HomeListModel.
     */
    private String state;
    private String message;
    /**
     * Null until set, so read data[0] only after checking that the list is non-empty.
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
     * The user kept in the preferences after login.
     */
    public static class DataDTO {
        private String F_Id;
        private String F_NickName;
        private String F_Account;
        private String F_HeadIcon;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String f_Id) {
            F_Id = f_Id;
        }

        public String getF_NickName() {
            return F_NickName;
        }

        public void setF_NickName(String f_NickName) {
            F_NickName = f_NickName;
        }

        public String getF_Account() {
            return F_Account;
        }

        public void setF_Account(String f_Account) {
            F_Account = f_Account;
        }

        public String getF_HeadIcon() {
            return F_HeadIcon;
        }

        public void setF_HeadIcon(String f_HeadIcon) {
            F_HeadIcon = f_HeadIcon;
        }
    }
}
