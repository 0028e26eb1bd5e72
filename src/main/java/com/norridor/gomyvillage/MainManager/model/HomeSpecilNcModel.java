/*
 * Holds a status string, a message and a list of entries, each with an id, name, brief, tag, image
 * address, description and creation time, all as text. The class only stores and returns values:
 * the list is kept by reference and every field reads null until set.
 */
package com.norridor.gomyvillage.MainManager.model;

import java.util.List;

public class HomeSpecilNcModel {

    private String state;
    private String message;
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
     * A flat entry with no nested list. F_CreatorTime is a String, so sorting by it compares text,
     * not time, unless the caller parses it first.
     */
    public static class DataDTO {
        private String F_Id;
        private String F_FullName;
        private String F_Brief;
        /**
         * A single String rather than a list, unlike F_AudioTags in the other models.
         */
        private String F_Tag;
        private String F_ImgUrl;
        private String F_Description;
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

        public String getF_Brief() {
            return F_Brief;
        }

        public void setF_Brief(String f_Brief) {
            F_Brief = f_Brief;
        }

        public String getF_Tag() {
            return F_Tag;
        }

        public void setF_Tag(String f_Tag) {
            F_Tag = f_Tag;
        }

        public String getF_ImgUrl() {
            return F_ImgUrl;
        }

        public void setF_ImgUrl(String f_ImgUrl) {
            F_ImgUrl = f_ImgUrl;
        }

        public String getF_Description() {
            return F_Description;
        }

        public void setF_Description(String f_Description) {
            F_Description = f_Description;
        }

        public String getF_CreatorTime() {
            return F_CreatorTime;
        }

        public void setF_CreatorTime(String f_CreatorTime) {
            F_CreatorTime = f_CreatorTime;
        }
    }
}
