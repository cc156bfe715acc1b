/*
 * Describes one member entry of a wheel pool: the member id, nickname and head image, a position,
 * a prize kind, a spin status, a win id and an update time. Every field is set and read through
 * plain accessors, with no parsing or range checks.
 */
package com.quanelin.myframe.bean.parme;

public class WheelPoolMemberListParme {

    /**
     * nickName : 1  昵称
     * position : 1   位置   -1 银行  0-7  转盘
     * prize : 1    0    币       1 积分
     * status : 1   -1 转动中   0 未转动    1 已转动
     * updateTime : 1
     * winId : 1  中奖id  默认为1
     * memberId : 1   成员id
     */

    private String headImages;
    private int id;
    private String memberId;
    private String nickName;
    /**
     * Stored as a String, so the -1 and 0 to 7 codes listed above arrive as text, and callers must
     * parse them before any numeric comparison.
     */
    private String position;
    private String prize;
    /**
     * Unlike position and prize, this is an int, so an unset status reads as 0.
     */
    private int status;
    private String updateTime;
    private String winId;

    public String getHeadImages() {
        return headImages;
    }

    public int getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPosition() {
        return position;
    }

    public String getPrize() {
        return prize;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWinId() {
        return winId;
    }

    public void setHeadImages(String headImages) {
        this.headImages = headImages;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWinId(String winId) {
        this.winId = winId;
    }
}
