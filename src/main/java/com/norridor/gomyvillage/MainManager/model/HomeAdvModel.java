package com.norridor.gomyvillage.MainManager.model;

import java.util.List;

/**
 * Response of the advert lists (start screen, home, journey and mine tabs); only data[0] is shown.
 */
public class HomeAdvModel {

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
     * One advert: its image URL and the id its web page is opened with.
     */
    public static class DataDTO {
        private String F_Id;
        private String F_ImgUrl;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String f_Id) {
            F_Id = f_Id;
        }

        public String getF_ImgUrl() {
            return F_ImgUrl;
        }

        public void setF_ImgUrl(String f_ImgUrl) {
            F_ImgUrl = f_ImgUrl;
        }
    }
}
