/*
 * Models one lottery as a tree. data holds issuevo (the current issue), base (the lottery's
 * settings) and methods, and each method holds its games. A dialog can take the countdown from
 * issuevo and the timing values from base, and build its bet grid from the methods and their
 * games. GamesBean.flag is the only field with a setter, so it holds state set in code rather than
 * read from the reply. Every nested type is Serializable, so the whole tree serializes with the
 * model.
 */
package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;
import java.io.Serializable;
import java.util.List;

/**
 * One lottery as the room dialogs show it: the current issue with its countdown and last draw, the
 * lottery's base data, and its bet methods with their games (odds).
 */
public class LotteryRoomModel extends BaseModel implements Serializable {
    /**
     * Has no default and is null until a reply fills it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private IssuevoBean issuevo;
        private BaseBean base;
        /**
         * methods and each games list have no default, so they are null when the reply omits them.
         * Check for null before iterating.
         */
        private List<MethodsBean> methods;

        public IssuevoBean getIssuevo() {
            return issuevo;
        }

        public BaseBean getBase() {
            return base;
        }

        public List<MethodsBean> getMethods() {
            return methods;
        }

        public static class IssuevoBean implements Serializable {
            private String issue;
            /**
             * Seconds left to the draw of this issue, as an int.
             */
            private int countdown;
            private String codeJust;

            public String getIssue() {
                return issue;
            }

            public int getCountdown() {
                return countdown;
            }

            public String getCodeJust() {
                return codeJust;
            }
        }

        public static class BaseBean implements Serializable {
            private int id;
            private String name;
            private int kind;
            /**
             * fdown and betBeginSec use the same names as in H5PluginVo, where they are described.
             */
            private int fdown;
            private int betBeginSec;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getKind() {
                return kind;
            }

            public int getFdown() {
                return fdown;
            }

            public int getBetBeginSec() {
                return betBeginSec;
            }
        }

        public static class MethodsBean implements Serializable {
            private int id;
            private String name;
            private List<GamesBean> games;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<GamesBean> getGames() {
                return games;
            }

            public static class GamesBean implements Serializable {
                private String id;
                /**
                 * Refers back to the id of the MethodsBean that holds this game.
                 */
                private int methodId;
                private String info;
                /**
                 * A string, so it must be parsed before computing a payout.
                 */
                private String odds;
                /**
                 * False on a fresh object. It is the one value here meant to be changed in code
                 * after the reply arrives.
                 */
                private boolean flag;

                public String getId() {
                    return id;
                }

                public int getMethodId() {
                    return methodId;
                }

                public String getInfo() {
                    return info;
                }

                public String getOdds() {
                    return odds;
                }

                public boolean isFlag() {
                    return flag;
                }

                public void setFlag(boolean flag) {
                    this.flag = flag;
                }
            }
        }
    }
}
