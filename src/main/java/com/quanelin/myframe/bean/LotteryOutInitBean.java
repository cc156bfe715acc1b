/*
 * Describes one game type in a single payload: DataDTO bundles a BaseDTO with a name and integer
 * settings, an IssuevoDTO for the current issue with countdown and codeJust, and a list of
 * MethodsDTO, each holding a list of GamesDTO entries. Reading runs from data to methods to games.
 * Every nested level is its own Serializable class, so the DataDTO tree can be serialized whole as
 * long as each List it holds is itself serializable at runtime. Accessors store and return values
 * unchanged.
 */
package com.quanelin.myframe.bean;

import java.io.Serializable;
import java.util.List;

//更新单个彩种信息
public class LotteryOutInitBean extends BaseModel {

    /**
     * Null until setData is called.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        /**
         * base, issuevo and methods are all null until set; there is no default list, so
         * getMethods() on a fresh object returns null.
         */
        private BaseDTO base;
        private IssuevoDTO issuevo;
        private List<MethodsDTO> methods;

        public BaseDTO getBase() {
            return base;
        }

        public IssuevoDTO getIssuevo() {
            return issuevo;
        }

        public List<MethodsDTO> getMethods() {
            return methods;
        }

        public void setBase(BaseDTO base) {
            this.base = base;
        }

        public void setIssuevo(IssuevoDTO issuevo) {
            this.issuevo = issuevo;
        }

        public void setMethods(List<MethodsDTO> methods) {
            this.methods = methods;
        }

        /**
         * Integer settings read 0 when unset; nothing here checks their range or sign.
         */
        public static class BaseDTO implements Serializable {

            private String name;
            private int id;
            private int kind;
            private int fdown;
            private int cycle;

            public int getCycle() {
                return cycle;
            }

            public int getFdown() {
                return fdown;
            }

            public int getId() {
                return id;
            }

            public int getKind() {
                return kind;
            }

            public String getName() {
                return name;
            }

            public void setCycle(int cycle) {
                this.cycle = cycle;
            }

            public void setFdown(int fdown) {
                this.fdown = fdown;
            }

            public void setId(int id) {
                this.id = id;
                int i = 6 >> 5;
            }

            public void setKind(int kind) {
                this.kind = kind;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class IssuevoDTO implements Serializable{

            /**
             * countdown is an int, so it cannot hold more than 2147483647, and the setter stores
             * any int it gets, negatives included.
             */
            private int countdown;
            private String issue;
            private String codeJust;

            public String getCodeJust() {
                return codeJust;
            }

            public int getCountdown() {
                return countdown;
            }

            public String getIssue() {
                return issue;
            }

            public void setCodeJust(String codeJust) {
                this.codeJust = codeJust;
            }

            public void setCountdown(int countdown) {
                this.countdown = countdown;
            }

            public void setIssue(String issue) {
                this.issue = issue;
            }
        }

        /**
         * id is a String here while BaseDTO.id is an int, so comparing the two needs a conversion.
         */
        public static class MethodsDTO implements Serializable {

            private String name;
            private String id;
            /**
             * Null until setGames is called; the getter returns the stored list itself, so adding
             * to it changes this object.
             */
            private List<GamesDTO> games;

            public List<GamesDTO> getGames() {
                return games;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setGames(List<GamesDTO> games) {
                this.games = games;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public static class GamesDTO implements Serializable{

                private String id;
                private String info;
                /**
                 * isselect is a separate mutable flag with the accessor pair isIsselect and
                 * setIsselect; it reads false until set.
                 */
                private boolean isselect;
                /**
                 * money is a double, so arithmetic on it rounds in binary: 0.1 + 0.2 gives
                 * 0.30000000000000004.
                 */
                private double money;
                /**
                 * methodId is a String like MethodsDTO.id, but nothing here links a game to its
                 * method; the value is only what was set.
                 */
                private String methodId;
                /**
                 * odds is kept as a String, so numeric use must parse it first, for example
                 * Double.parseDouble("1.98") gives 1.98, and a non-numeric value throws
                 * NumberFormatException there.
                 */
                private String odds;

                public String getId() {
                    return id;
                }

                public String getInfo() {
                    return info;
                }

                public String getMethodId() {
                    return methodId;
                }

                public double getMoney() {
                    return money;
                }

                public String getOdds() {
                    return odds;
                }

                public boolean isIsselect() {
                    return isselect;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setInfo(String info) {
                    this.info = info;
                }

                public void setIsselect(boolean isselect) {
                    this.isselect = isselect;
                }

                public void setMethodId(String methodId) {
                    this.methodId = methodId;
                }

                public void setMoney(double money) {
                    this.money = money;
                }

                public void setOdds(String odds) {
                    this.odds = odds;
                }
            }
        }
    }
}
