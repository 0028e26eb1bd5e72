/*
 * Holds a three-level tree of plain mutable values: the outer object carries a state string, a
 * message string and a list of DataDTO entries; each DataDTO carries scalar strings plus a
 * JingQuList of JingQuListDTO entries; each of those can carry a Lunbolist of LunbolistDTO entries
 * holding one file path string. No method computes anything: every getter returns its field as
 * stored and every setter overwrites it, so the code calling the setters alone decides the
 * contents, in any order. Reference fields stay null until set, booleans start false and
 * positionNum starts at 0.
 */
package com.norridor.huibase.BaseModel;

import java.util.List;

/**
 * state and message are plain strings that nothing here checks, so a caller testing state must
 * compare with equals, because == on String compares references.
 */
public class HomeRouteModel {

    private String state;
    private String message;
    /**
     * getData hands back this very list reference, so adding to or removing from the returned list
     * changes this object; it is null, not empty, until setData runs.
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
     * One element of data; being a static nested class, it needs no enclosing HomeRouteModel and
     * is built with new HomeRouteModel.DataDTO().
     */
    public static class DataDTO {

        /**
         * Every value in this block is a String, including those ending in Num or Nums; this class
         * never parses them, so a caller doing arithmetic must convert first and handle null or
         * non-numeric text itself.
         */
        private String F_LuXianId;
        private String CollectId;
        private String F_FullName;
        private String F_Lever;
        private String F_PlayTime;
        private String F_SumMileage;
        private String F_BestTime;
        private String F_JingQuNum;
        private String F_AudioNum;
        private String F_MainImg;
        private String ThumbID;
        private String ThumbNums;
        /**
         * Like data, JingQuList is taken in and handed out by reference and stays null until
         * setJingQuList is called.
         */
        private List<JingQuListDTO> JingQuList;

        public String getF_LuXianId() {
            return F_LuXianId;
        }

        public void setF_LuXianId(String F_LuXianId) {
            this.F_LuXianId = F_LuXianId;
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

        /**
         * The CollectId, ThumbID and ThumbNums accessors sit after the F_ accessors although their
         * fields are declared among them; this order has no effect on behavior.
         */
        public String getCollectId() {
            return CollectId;
        }

        public void setCollectId(String CollectId) {
            this.CollectId = CollectId;
        }

        public String getThumbID() {
            return ThumbID;
        }

        public void setThumbID(String ThumbID) {
            this.ThumbID = ThumbID;
        }

        public String getThumbNums() {
            return ThumbNums;
        }

        public void setThumbNums(String ThumbNums) {
            this.ThumbNums = ThumbNums;
        }

        public List<JingQuListDTO> getJingQuList() {
            return JingQuList;
        }

        public void setJingQuList(List<JingQuListDTO> JingQuList) {
            this.JingQuList = JingQuList;
        }

        /**
         * Element type of JingQuList; its fields fall into those above the conversion comment and
         * those below it, and no accessor ties one group to the other, so setting F_FullName
         * leaves currentFullName unchanged and each must be set on its own.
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
             * F_Lat and F_Lng are Strings as well; code needing numbers must parse them, for
             * example Double.parseDouble("30.5") gives 30.5, while a null value makes it throw
             * NullPointerException.
             */
            private String F_Lat;
            private String F_Lng;
            private String jingdianType;
            private String isStartOrEndOrOther;
            /**
             * A list of plain strings; its setter assigns without this. because the parameter is
             * spelled f_AudioTags, which differs in case from the field.
             */
            private List<String>F_AudioTags;
            /**
             * Each LunbolistDTO wraps one F_FilePath; the list is exposed by reference and is null
             * until setLunbolist runs.
             */
            private List<LunbolistDTO> Lunbolist;

            /*
             *  转换类
             */
            private boolean isCheck;//是否选中 装换用
            private boolean isDanCheck;//是否被单击
            /**
             * As an int, positionNum reads 0 on an entry never given a position, the same as one
             * explicitly set to 0, so code needing to tell these apart must track that separately.
             */
            private int positionNum;//位置
            private boolean isPlayIng;//是否在播放语音
            private String currentFullName;//景区名称
            /**
             * Like the fields above it, mapViewMarkName is read and written only through its own
             * getter and setter in this class.
             */
            private String mapViewMarkName;

            public String getMapViewMarkName() {
                return mapViewMarkName;
            }

            public void setMapViewMarkName(String mapViewMarkName) {
                this.mapViewMarkName = mapViewMarkName;
            }

            public String getCurrentFullName() {
                return currentFullName;
            }

            public void setCurrentFullName(String currentFullName) {
                this.currentFullName = currentFullName;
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

            public String getJingdianType() {
                return jingdianType;
            }

            public void setJingdianType(String jingdianType) {
                this.jingdianType = jingdianType;
            }

            public List<String> getF_AudioTags() {
                return F_AudioTags;
            }

            /**
             * Stores the caller's list itself, so later changes to that list show through
             * getF_AudioTags; passing a fresh list keeps the two apart.
             */
            public void setF_AudioTags(List<String> f_AudioTags) {
                F_AudioTags = f_AudioTags;
            }

            public List<LunbolistDTO> getLunbolist() {
                return Lunbolist;
            }

            public void setLunbolist(List<LunbolistDTO> Lunbolist) {
                this.Lunbolist = Lunbolist;
            }
            /**
             * Despite the is prefix, isStartOrEndOrOther is a String, so its accessor is a
             * get-method rather than a boolean is-method, and it returns exactly the text last
             * set.
             */
            public String getIsStartOrEndOrOther() {
                return isStartOrEndOrOther;
            }

            public void setIsStartOrEndOrOther(String isStartOrEndOrOther) {
                this.isStartOrEndOrOther = isStartOrEndOrOther;
            }

            /**
             * Following the JavaBeans naming for booleans, isCheck and setCheck form a property
             * named check, not isCheck; danCheck and playIng below follow the same pattern.
             */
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

            public boolean isPlayIng() {
                return isPlayIng;
            }

            public void setPlayIng(boolean playIng) {
                isPlayIng = playIng;
            }

            /**
             * Innermost level of the tree, reachable as
             * HomeRouteModel.DataDTO.JingQuListDTO.LunbolistDTO; it keeps F_FilePath exactly as
             * set, with no check on its format.
             */
            public static class LunbolistDTO {
                private String F_FilePath;

                public String getF_FilePath() {
                    return F_FilePath;
                }

                public void setF_FilePath(String F_FilePath) {
                    this.F_FilePath = F_FilePath;
                }
            }
        }
    }
}
