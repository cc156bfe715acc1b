package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Reply of getRewards: the reward for each number of users brought in (status 1 = paid, 0 = not
 * reached yet).
 */
public class GetRewardBean extends BaseModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int people;
        private double money;
        private int status;

        public int getPeople() {
            return people;
        }

        public double getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }
    }
}
