/*
 * Holds a status string, a message and a list of entries shaped like the food entries. On top of
 * the name, media, place and id fields, these entries add F_Audio, F_OpenTime, F_Ticket,
 * F_PlayTime and a list of string tags. Lists are kept by reference, so setData, setLunbolist and
 * setF_AudioTags store the caller's list and the getters return that same object. There is no
 * logic beyond plain field access, and every field reads null until set.
 */
package com.norridor.gomyvillage.MainManager.model;

import java.util.List;

public class HomeHotModel {


    private String state;
    private String message;
    /**
     * Null before setData runs. A null list and an empty one are different states that the caller
     * has to tell apart.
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
     * The id field here is JingQuId where the food entry has MeiShiId, so code shared between the
     * two lists cannot rely on a common getter name. The two classes also have no common supertype
     * beyond Object.
     */
    public static class DataDTO {

        private String JingQuId;
        private String F_FullName;
        private String F_Brief;
        private String F_Lever;
        private String F_MainImg;
        private String F_Video;
        private String F_Audio;
        private String F_OpenTime;
        private String F_Ticket;
        private String F_PlayTime;
        private String F_Proname; //省份名称
        private String F_Cityname;  //城市名称
        private String F_Areaname;  //所在地名称
        private String F_Address;
        private String F_Lat;
        /**
         * Coordinates are stored as text. Turning them into numbers is left to the caller, which
         * must handle null or malformed strings.
         */
        private String F_Lng;
        private String CollectId;
        private String ThumbID;
        /**
         * Kept as a String. Adding one to a count of "12" means parsing it to 12, adding one, and
         * storing "13" through setThumbNums.
         */
        private String ThumbNums;
        /**
         * One entry can carry several tags. The list is null when never set, which is distinct
         * from an empty list.
         */
        private List<String> F_AudioTags;

        private List<LunbolistDTO> Lunbolist;

        public List<LunbolistDTO> getLunbolist() {
            return Lunbolist;
        }

        public void setLunbolist(List<LunbolistDTO> lunbolist) {
            // Assigns without this. because the field name starts with a capital and so differs in
            // case from the parameter.
            Lunbolist = lunbolist;
        }

        public String getJingQuId() {
            return JingQuId;
        }

        public void setJingQuId(String jingQuId) {
            JingQuId = jingQuId;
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

        public String getF_Audio() {
            return F_Audio;
        }

        public void setF_Audio(String f_Audio) {
            F_Audio = f_Audio;
        }

        public String getF_OpenTime() {
            return F_OpenTime;
        }

        public void setF_OpenTime(String f_OpenTime) {
            F_OpenTime = f_OpenTime;
        }

        public String getF_Ticket() {
            return F_Ticket;
        }

        public void setF_Ticket(String f_Ticket) {
            F_Ticket = f_Ticket;
        }

        public String getF_PlayTime() {
            return F_PlayTime;
        }

        public void setF_PlayTime(String f_PlayTime) {
            F_PlayTime = f_PlayTime;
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

        public List<String> getF_AudioTags() {
            return F_AudioTags;
        }

        public void setF_AudioTags(List<String> f_AudioTags) {
            F_AudioTags = f_AudioTags;
        }
    }

    /**
     * Separate from the identically shaped LunbolistDTO in HomeFoodModel, so an item of one cannot
     * be put into a list typed for the other.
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
