package com.dalbenia.main.home;

import java.util.List;

/**
 * Reply of API.apiBanner; MainFragment shows each entry's imgUrl in the banner and keeps the urls
 * in Hawk as "banner".
 */
public class BannerListBean {

    private String httpCode;
    private List<DataBean> data;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
