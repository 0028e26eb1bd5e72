/*
 * Holds a two-level tree of plain mutable values: the outer object carries state, message and a
 * list of DataDTO entries, and each DataDTO carries scalar strings plus a JingQuList of
 * JingQuListDTO entries. Every getter returns its field as stored and every setter overwrites it,
 * with no validation or derived values. Unlike HomeRouteModel, DataDTO here has F_XingChengId and
 * none of F_LuXianId, CollectId, ThumbID or ThumbNums, and JingQuListDTO adds F_IsDisplay but has
 * no Lunbolist or currentFullName. Reference fields start null, booleans false and positionNum 0.
 */
package com.norridor.huibase.BaseModel;

import java.util.List;

/**
 * Although its nested type names match HomeRouteModel's, MyJourneyModel.DataDTO and
 * HomeRouteModel.DataDTO are unrelated types, so moving data between them means copying field by
 * field through the getters and setters.
 */
public class MyJourneyModel {

    /**
     * state is a String, not a flag or number, so a caller must compare it with equals; message is
     * likewise kept as given.
     */
    private String state;
    private String message;
    /**
     * getData returns this exact list reference, so changes made through it alter this object; it
     * is null, not empty, until setData is called.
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
     * Static nested class, so instances need no enclosing MyJourneyModel and are created with new
     * MyJourneyModel.DataDTO().
     */
    public static class DataDTO {

        /**
         * Each value here is a String, including F_JingQuNum and F_AudioNum; nothing in this class
         * parses them, so numeric use needs conversion and handling of null or bad text by the
         * caller.
         */
        private String F_XingChengId;
        private String F_FullName;
        private String F_Lever;
        private String F_PlayTime;
        private String F_SumMileage;
        private String F_BestTime;
        private String F_JingQuNum;
        private String F_AudioNum;
        private String F_MainImg;
        /**
         * JingQuList is stored and returned by reference and stays null until setJingQuList runs.
         */
        private List<JingQuListDTO> JingQuList;

        public String getF_XingChengId() {
            return F_XingChengId;
        }

        public void setF_XingChengId(String F_XingChengId) {
            this.F_XingChengId = F_XingChengId;
        }

        public String getF_FullName() {
            return F_FullName;
        }

        public void setF_FullName(String F_FullName) {
            this.F_FullName = F_FullName;
        }

        public String getF_Lever() {
            return F_Lever;
        }

        public void setF_Lever(String F_Lever) {
            this.F_Lever = F_Lever;
        }

        public String getF_PlayTime() {
            return F_PlayTime;
        }

        public void setF_PlayTime(String F_PlayTime) {
            this.F_PlayTime = F_PlayTime;
        }

        public String getF_SumMileage() {
            return F_SumMileage;
        }

        public void setF_SumMileage(String F_SumMileage) {
            this.F_SumMileage = F_SumMileage;
        }

        public String getF_BestTime() {
            return F_BestTime;
        }

        public void setF_BestTime(String F_BestTime) {
            this.F_BestTime = F_BestTime;
        }

        public String getF_JingQuNum() {
            return F_JingQuNum;
        }

        public void setF_JingQuNum(String F_JingQuNum) {
            this.F_JingQuNum = F_JingQuNum;
        }

        public String getF_AudioNum() {
            return F_AudioNum;
        }

        public void setF_AudioNum(String F_AudioNum) {
            this.F_AudioNum = F_AudioNum;
        }

        public String getF_MainImg() {
            return F_MainImg;
        }

        public void setF_MainImg(String F_MainImg) {
            this.F_MainImg = F_MainImg;
        }

        public List<JingQuListDTO> getJingQuList() {
            return JingQuList;
        }

        public void setJingQuList(List<JingQuListDTO> JingQuList) {
            this.JingQuList = JingQuList;
        }

        /**
         * Element type of JingQuList; the fields below the conversion comment are never derived
         * from those above it, so each group changes only through its own setters.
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
             * F_Lat and F_Lng are Strings; Double.parseDouble("30.5") yields 30.5 for numeric use,
             * while a null value throws NullPointerException.
             */
            private String F_Lat;
            private String F_Lng;
            /**
             * The setter for this list assigns without this. because its parameter, f_AudioTags,
             * differs in case from the field name.
             */
            private List<String>F_AudioTags;
            private String jingdianType;


            /*
             *  转换类
             */
            private boolean isCheck;//是否选中 装换用
            private boolean isDanCheck;//是否被单击
            /**
             * An unset positionNum reads 0, the same as an explicit 0, so callers cannot tell the
             * two apart from this field alone.
             */
            private int positionNum;//位置
            /**
             * Here isStartOrEndOrOther sits among the conversion fields but is still a String,
             * read through getIsStartOrEndOrOther.
             */
            private String isStartOrEndOrOther;
            private boolean isPlayIng;//是否在播放语音
            /**
             * Unlike the other F_ fields, F_IsDisplay is a primitive boolean, so an entry whose
             * setter is never called reads false.
             */
            private boolean F_IsDisplay;
            private String mapViewMarkName;

            public String getMapViewMarkName() {
                return mapViewMarkName;
            }

            public void setMapViewMarkName(String mapViewMarkName) {
                this.mapViewMarkName = mapViewMarkName;
            }

            public String getJingdianType() {
                return jingdianType;
            }

            public void setJingdianType(String jingdianType) {
                this.jingdianType = jingdianType;
            }

            /**
             * Per the JavaBeans boolean naming, isPlayIng and setPlayIng form a property named
             * playIng; check, danCheck and F_IsDisplay follow the same is/set pattern.
             */
            public boolean isPlayIng() {
                return isPlayIng;
            }

            public void setPlayIng(boolean playIng) {
                isPlayIng = playIng;
            }

            public boolean isF_IsDisplay() {
                return F_IsDisplay;
            }

            public void setF_IsDisplay(boolean f_IsDisplay) {
                F_IsDisplay = f_IsDisplay;
            }

            public String getIsStartOrEndOrOther() {
                return isStartOrEndOrOther;
            }

            public void setIsStartOrEndOrOther(String isStartOrEndOrOther) {
                this.isStartOrEndOrOther = isStartOrEndOrOther;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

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

            public String getJingQuId() {
                return JingQuId;
            }

            public void setJingQuId(String JingQuId) {
                this.JingQuId = JingQuId;
            }

            public String getF_FullName() {
                return F_FullName;
            }

            public void setF_FullName(String F_FullName) {
                this.F_FullName = F_FullName;
            }

            public String getF_Brief() {
                return F_Brief;
            }

            public void setF_Brief(String F_Brief) {
                this.F_Brief = F_Brief;
            }

            public String getF_Lever() {
                return F_Lever;
            }

            public void setF_Lever(String F_Lever) {
                this.F_Lever = F_Lever;
            }

            public String getF_MainImg() {
                return F_MainImg;
            }

            public void setF_MainImg(String F_MainImg) {
                this.F_MainImg = F_MainImg;
            }

            public String getF_Video() {
                return F_Video;
            }

            public void setF_Video(String F_Video) {
                this.F_Video = F_Video;
            }

            public String getF_Audio() {
                return F_Audio;
            }

            public void setF_Audio(String F_Audio) {
                this.F_Audio = F_Audio;
            }

            public String getF_OpenTime() {
                return F_OpenTime;
            }

            public void setF_OpenTime(String F_OpenTime) {
                this.F_OpenTime = F_OpenTime;
            }

            public String getF_Ticket() {
                return F_Ticket;
            }

            public void setF_Ticket(String F_Ticket) {
                this.F_Ticket = F_Ticket;
            }

            public String getF_PlayTime() {
                return F_PlayTime;
            }

            public void setF_PlayTime(String F_PlayTime) {
                this.F_PlayTime = F_PlayTime;
            }

            public String getF_Proname() {
                return F_Proname;
            }

            public void setF_Proname(String F_Proname) {
                this.F_Proname = F_Proname;
            }

            public String getF_Cityname() {
                return F_Cityname;
            }

            public void setF_Cityname(String F_Cityname) {
                this.F_Cityname = F_Cityname;
            }

            public String getF_Areaname() {
                return F_Areaname;
            }

            public void setF_Areaname(String F_Areaname) {
                this.F_Areaname = F_Areaname;
            }

            public String getF_Address() {
                return F_Address;
            }

            public void setF_Address(String F_Address) {
                this.F_Address = F_Address;
            }

            public String getF_Lat() {
                return F_Lat;
            }

            public void setF_Lat(String F_Lat) {
                this.F_Lat = F_Lat;
            }

            public String getF_Lng() {
                return F_Lng;
            }

            public void setF_Lng(String F_Lng) {
                this.F_Lng = F_Lng;
            }

            public List<String> getF_AudioTags() {
                return F_AudioTags;
            }

            /**
             * Keeps the caller's list itself rather than a copy, so later changes to that list
             * show through getF_AudioTags; pass a fresh list to keep them separate.
             */
            public void setF_AudioTags(List<String> f_AudioTags) {
                F_AudioTags = f_AudioTags;
            }

        }
    }
}
