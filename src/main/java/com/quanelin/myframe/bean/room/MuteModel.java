/*
 * Extends BaseModel with a data list of user entries, each holding two head image fields, an
 * inviter, a nickname, a speak flag, a status, a user id and name, and a vip level. Entries are a
 * non-static inner class, so each one belongs to an enclosing MuteModel instance.
 */
package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MuteModel extends BaseModel implements Serializable {


    /**
     * Initialised to an empty ArrayList, so getData is non-null until setData stores another
     * reference, which may be null.
     */
    private List<Mute> data = new ArrayList<>();

    public List<Mute> getData() {
        return data;
    }

    public void setData(List<Mute> data) {
        this.data = data;
    }

    public class Mute implements Serializable {
        private String headImage = "";
        /**
         * headImage and headImg are separate fields with separate accessors; setting one leaves
         * the other at its empty-string default.
         */
        private String headImg = "";
        private String inviter = "";
        private String nickName = "";
        /**
         * speak starts false, and status and vip start at 0; every String starts empty rather than
         * null, so callers can read them without null checks until a setter passes null.
         */
        private boolean speak = false;
        private int status = 0;
        private String userId = "";
        private String userName = "";
        private int vip = 0;


        public String getHeadImage() {
            return headImage;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getInviter() {
            return inviter;
        }

        public String getNickName() {
            return nickName;
        }

        public int getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getVip() {
            return vip;
        }

        public boolean isSpeak() {
            return speak;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setInviter(String inviter) {
            this.inviter = inviter;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSpeak(boolean speak) {
            this.speak = speak;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}
