/*
 * Holds a status string, a message and a list of entries, each with an id, an account, F_WeChat, a
 * head icon, a nickname, a gender and a personal tag, all as text. Values go in and out unchanged
 * through getters and setters; the list is kept by reference and fields read null until set.
 */
package com.norridor.gomyvillage.MainManager.model;

import java.util.List;

public class PersonModel {


    private String state;
    private String message;
    /**
     * A list, so reading one person means taking an element, which fails on a null or empty list
     * unless the caller checks first.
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

    public static class DataDTO {
        private String F_Id;
        private String F_WeChat;
        private String F_Account;
        private String F_HeadIcon;
        private String F_NickName;
        /**
         * A String, with no set of allowed values enforced here.
         */
        private String F_Gender;
        /**
         * The only entry field starting in lower case. Its accessors are getCustPersonalTag and
         * setCustPersonalTag, and the setter needs this. because the parameter shares the field's
         * name.
         */
        private String custPersonalTag;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String f_Id) {
            F_Id = f_Id;
        }

        public String getF_Account() {
            return F_Account;
        }

        public void setF_Account(String f_Account) {
            F_Account = f_Account;
        }

        public String getF_WeChat() {
            return F_WeChat;
        }

        public void setF_WeChat(String f_WeChat) {
            F_WeChat = f_WeChat;
        }

        public String getF_HeadIcon() {
            return F_HeadIcon;
        }

        public void setF_HeadIcon(String f_HeadIcon) {
            F_HeadIcon = f_HeadIcon;
        }

        public String getF_NickName() {
            return F_NickName;
        }

        public void setF_NickName(String f_NickName) {
            F_NickName = f_NickName;
        }

        public String getF_Gender() {
            return F_Gender;
        }

        public void setF_Gender(String f_Gender) {
            F_Gender = f_Gender;
        }

        public String getCustPersonalTag() {
            return custPersonalTag;
        }

        public void setCustPersonalTag(String custPersonalTag) {
            this.custPersonalTag = custPersonalTag;
        }

    }
}
