/*
 * Holds a status string, a message and a list of entries, each entry carrying text fields for
 * name, brief, media, place, coordinates and ids, plus a list of file-path items. Lists are held
 * by reference: setData stores the list it is given and getData hands back that same object, so
 * edits through either side show in both. No method validates or converts anything, and every
 * getter returns null until its setter has run.
 */
package com.norridor.gomyvillage.MainManager.model;

import java.util.List;

public class HomeFoodModel {

    private String state;
    private String message;
    /**
     * Null until setData is called, which is a different state from an empty list; code iterating
     * it has to allow for both.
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
     * Each field is a String, so values that look numeric, such as F_Lat, F_Lng and ThumbNums,
     * stay as text. Any arithmetic or map use needs the caller to parse them first and to handle
     * null or unparsable text.
     */
    public static class DataDTO {

        private String MeiShiId;
        private String F_FullName;
        private String F_Brief;
        private String F_Lever;
        private String F_MainImg;
        private String F_Video;
        private String F_Proname;  //省份名称
        private String F_Cityname;  //城市名称
        private String F_Areaname;  //所在地名称
        private String F_Address;
        private String F_Lat;
        private String F_Lng;
        private String CollectId;
        private String ThumbID;
        private String ThumbNums;

        /**
         * The element type is the LunbolistDTO declared in this outer class, not the same-named
         * class in HomeHotModel. The two are separate types despite having identical fields.
         */
        private List<LunbolistDTO> Lunbolist;

        public List<LunbolistDTO> getLunbolist() {
            return Lunbolist;
        }

        public void setLunbolist(List<LunbolistDTO> lunbolist) {
            // Fields start with a capital letter, so the lower-case parameter does not shadow the
            // field and no this. is needed. Renaming the parameter to match the field would turn
            // this line into a self-assignment.
            Lunbolist = lunbolist;
        }

        public String getMeiShiId() {
            return MeiShiId;
        }

        public void setMeiShiId(String meiShiId) {
            MeiShiId = meiShiId;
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

        public String getF_Lever() {
            return F_Lever;
        }

        public void setF_Lever(String f_Lever) {
            F_Lever = f_Lever;
        }

        public String getF_MainImg() {
            return F_MainImg;
        }

        public void setF_MainImg(String f_MainImg) {
            F_MainImg = f_MainImg;
        }

        public String getF_Video() {
            return F_Video;
        }

        public void setF_Video(String f_Video) {
            F_Video = f_Video;
        }

        public String getF_Proname() {
            return F_Proname;
        }

        public void setF_Proname(String f_Proname) {
            F_Proname = f_Proname;
        }

        public String getF_Cityname() {
            return F_Cityname;
        }

        public void setF_Cityname(String f_Cityname) {
            F_Cityname = f_Cityname;
        }

        public String getF_Areaname() {
            return F_Areaname;
        }

        public void setF_Areaname(String f_Areaname) {
            F_Areaname = f_Areaname;
        }

        public String getF_Address() {
            return F_Address;
        }

        public void setF_Address(String f_Address) {
            F_Address = f_Address;
        }

        public String getF_Lat() {
            return F_Lat;
        }

        public void setF_Lat(String f_Lat) {
            F_Lat = f_Lat;
        }

        public String getF_Lng() {
            return F_Lng;
        }

        public void setF_Lng(String f_Lng) {
            F_Lng = f_Lng;
        }

        public String getCollectId() {
            return CollectId;
        }

        public void setCollectId(String collectId) {
            CollectId = collectId;
        }

        public String getThumbID() {
            return ThumbID;
        }

        public void setThumbID(String thumbID) {
            ThumbID = thumbID;
        }

        public String getThumbNums() {
            return ThumbNums;
        }

        public void setThumbNums(String thumbNums) {
            ThumbNums = thumbNums;
        }
    }

    /**
     * Declared beside DataDTO rather than inside it, so outside code names it
     * HomeFoodModel.LunbolistDTO. Being static, it can be created without any outer instance.
     */
    public static class LunbolistDTO {
        private String F_FilePath;

        public String getF_FilePath() {
            return F_FilePath;
        }

        public void setF_FilePath(String f_FilePath) {
            F_FilePath = f_FilePath;
        }
    }
}
