package com.dalbenia.my.complaint;

import java.util.List;

/**
 * Reply of the complaint picture upload (errcode style like the road API, 0 on success); the first
 * entry's INCODE becomes the complaint's PICTURE.
 */
public class PicSucessBean {

    private int errcode;
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int INCODE;

        public int getINCODE() {
            return INCODE;
        }

        public void setINCODE(int INCODE) {
            this.INCODE = INCODE;
        }
    }
}
