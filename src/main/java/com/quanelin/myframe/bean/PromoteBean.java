package com.quanelin.myframe.bean;

/**
 * Reply of init(PromoteParme): the invitation code the server matched to this device ("0" or
 * empty when none).
 */
public class PromoteBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String invitation_code;

        public String getInvitation_code() {
            return invitation_code;
        }
    }
}
