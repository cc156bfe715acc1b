/*
 * Declares three request and reply pairs for a task category's screen: listing its tasks, joining
 * a task's game and claiming a task reward.
 */
package com.quanelin.myframe.ui.fragment.action.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.ActivityTaskListBean;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.GameJoinBean;
import com.quanelin.myframe.bean.parme.GameIdParme;

/**
 * The tasks of one category: the list, joining a task's game and claiming its reward.
 */
public interface TaskDiscountContract {

    interface View extends BaseMvpCallback {
        /**
         * Each presenter call has its own success and error callbacks, so a failed join or claim
         * never arrives through the list's httpError.
         */
        void httpCallback(ActivityTaskListBean model);

        void httpError(String msg);

        void httpJoinGameCallback(GameJoinBean model);

        void httpJoinGameError(String msg);

        void httpTaskRewardCallback(BaseModel model);

        void httpTaskRewardError(String msg);
    }

    interface Presenter {
        /**
         * All three requests take a GameIdParme, and the caller fills in the id that each one
         * needs.
         */
        void getActivityTaskList(GameIdParme gameIdParme);

        void joinGame(GameIdParme gameIdParme);

        void getTaskReward(GameIdParme gameIdParme);
    }
}
