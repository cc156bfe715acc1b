/*
 * Wraps one DataDTO of four totals for the chosen game type and period: profit, payout, cell score
 * and revenue. Each is a double that reads 0.0 when the reply leaves it out.
 */
package com.quanelin.myframe.bean;

/**
 * Reply of getPersonalReport: the totals of one game type over the chosen time.
 */
public class PersonReportBean extends BaseModel {

    /**
     * Null when the reply has no data object, so check it before reading the totals.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private double total_profit;
        private double total_payout;
        private double total_cell_score;
        private double total_revenue;

        public double getTotal_profit() {
            return total_profit;
        }

        public double getTotal_payout() {
            return total_payout;
        }

        public double getTotal_cell_score() {
            return total_cell_score;
        }

        public double getTotal_revenue() {
            return total_revenue;
        }
    }
}
