/*
 * Holds a status string, a message and a list of entries, each describing a group of places. Each
 * entry has totals and labels as text (F_SumMileage, F_JingQuNum, F_AudioNum and others) plus a
 * nested JingQuList of place items. Each place item repeats the fields of a single place and adds
 * two boolean flags, an int position and a string marker, all of which setters can change after
 * the item is built. Lists are held by reference, and no method validates, computes or keeps
 * fields in step with each other.
 */
package com.norridor.gomyvillage.MainManager.model;

import java.util.List;

public class HomeRouteModel {

    private String state;
    private String message;
    /**
     * Null until setData runs. Code that walks the entries and then each JingQuList can meet null
     * at either level if that list was never set.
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
     * Unlike the food and hot entries, this entry has no Lunbolist; its only list is JingQuList.
     */
    public static class DataDTO {

        private String F_LuXianId;
        private String F_FullName;
        private String F_Lever;
        private String F_PlayTime;
        /**
         * Stored as text, so summing or comparing mileages needs parsing first.
         */
        private String F_SumMileage;
        private String F_BestTime;
        /**
         * Held separately from JingQuList, and nothing in this class ties this text to
         * JingQuList.size(). For example, "5" can sit alongside a list of three items.
         */
        private String F_JingQuNum;
        private String F_AudioNum;
        private String F_MainImg;
        private String CollectId;
        private String ThumbID;
        private String ThumbNums;


        /**
         * The element type is the JingQuListDTO nested inside this DataDTO, so outside code names
         * it HomeRouteModel.DataDTO.JingQuListDTO.
         */
        private List<JingQuListDTO> JingQuList;

        public String getF_LuXianId() {
            return F_LuXianId;
        }

        public void setF_LuXianId(String f_LuXianId) {
            F_LuXianId = f_LuXianId;
        }

        public String getF_FullName() {
            return F_FullName;
        }

        public void setF_FullName(String f_FullName) {
            F_FullName = f_FullName;
        }

        public String getF_Lever() {
            return F_Lever;
        }

        public void setF_Lever(String f_Lever) {
            F_Lever = f_Lever;
        }

        public String getF_PlayTime() {
            return F_PlayTime;
        }

        public void setF_PlayTime(String f_PlayTime) {
            F_PlayTime = f_PlayTime;
        }

        public String getF_SumMileage() {
            return F_SumMileage;
        }

        public void setF_SumMileage(String f_SumMileage) {
            F_SumMileage = f_SumMileage;
        }

        public String getF_BestTime() {
            return F_BestTime;
        }

        public void setF_BestTime(String f_BestTime) {
            F_BestTime = f_BestTime;
        }

        public String getF_JingQuNum() {
            return F_JingQuNum;
        }

        public void setF_JingQuNum(String f_JingQuNum) {
            F_JingQuNum = f_JingQuNum;
        }

        public String getF_AudioNum() {
            return F_AudioNum;
        }

        public void setF_AudioNum(String f_AudioNum) {
            F_AudioNum = f_AudioNum;
        }

        public String getF_MainImg() {
            return F_MainImg;
        }

        public void setF_MainImg(String f_MainImg) {
            F_MainImg = f_MainImg;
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

        public List<JingQuListDTO> getJingQuList() {
            return JingQuList;
        }

        public void setJingQuList(List<JingQuListDTO> JingQuList) {
            // The parameter has the same name as the field here, so this. is what makes the
            // assignment reach the field. Without it, the parameter would be assigned to itself
            // and the field would stay null.
            this.JingQuList = JingQuList;
        }

        /**
         * Static, so instances can be created without an enclosing DataDTO and hold no reference
         * to one.
         */
        public static class JingQuListDTO {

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
            private String F_Proname;
            private String F_Cityname;
            private String F_Areaname;
            private String F_Address;
            /**
             * Coordinates are text here, as in the other entry types; parse them before any
             * numeric use.
             */
            private String F_Lat;
            private String F_Lng;
            /**
             * A per-place list of text tags, held by reference like the other lists.
             */
            private List<String> F_AudioTags;

            /**
             * Starts false. Under the JavaBeans convention, the isCheck and setCheck pair names
             * the property check, not isCheck.
             */
            private boolean isCheck;
            /**
             * Starts false and is independent of isCheck: setting one never changes the other, so
             * both can be true at once.
             */
            private boolean isDanCheck;
            /**
             * An int, so an item whose position was never set reads 0, the same as one set to 0.
             * Code that needs to tell these apart has to track that elsewhere.
             */
            private int positionNum;
            /**
             * A free-form String with no allowed values enforced here. It is null until
             * setIsStartOrEndOrOther is called.
             */
            private String isStartOrEndOrOther;

            public boolean isDanCheck() {
                return isDanCheck;
            }

            public void setDanCheck(boolean danCheck) {
                isDanCheck = danCheck;
            }

            public int getPositionNum() {
                return positionNum;
            }

            public void setPositionNum(int positionNum) {
                this.positionNum = positionNum;
            }

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * Changing this flag on an item taken from a JingQuList changes the item held by that
             * list, since the list holds references to its items.
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getIsStartOrEndOrOther() {
                return isStartOrEndOrOther;
            }

            public void setIsStartOrEndOrOther(String isStartOrEndOrOther) {
                this.isStartOrEndOrOther = isStartOrEndOrOther;
            }

            public String getJingQuId() {
                return JingQuId;
            }

            public void setJingQuId(String jingQuId) {
                JingQuId = jingQuId;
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
    }
}
