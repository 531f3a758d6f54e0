/*
 * Maps the user-info reply into a plain bean. Only the data object is kept: four profile fields
 * stored as text, plus an avatar nested as its own object holding a url. Every accessor just reads
 * or replaces a field, with no validation or copying.
 */
package com.dalbenia.login;

/**
 * Reply of API.apiUserInfo; Main stores it in Hawk as "userInfo" on every resume whose reply
 * carries the user data.
 */
public class UserInfoBean {

    /**
     * This field is null until set, so check getData() before reading any profile field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String telephone;
        private String nickname;
        private String realname;
        /**
         * Null when the user has no avatar.
         */
        private AvatarBean avatar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public AvatarBean getAvatar() {
            return avatar;
        }

        public void setAvatar(AvatarBean avatar) {
            this.avatar = avatar;
        }

        /**
         * Reach the picture as getAvatar().getUrl(). The null check on getAvatar() must come
         * first, or the call throws NullPointerException.
         */
        public static class AvatarBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
