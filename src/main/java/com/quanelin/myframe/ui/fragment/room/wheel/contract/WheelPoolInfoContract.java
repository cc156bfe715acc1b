/*
 * Links the lucky-pool game screen with its presenter. The pool info, list and card-click requests
 * take parameter beans, while the member list, taking the turn and leaving take none. Results come
 * back through typed callbacks, and taking the turn and leaving yield only a BaseModel.
 */
package com.quanelin.myframe.ui.fragment.room.wheel.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.parme.WheelInfoParme;
import com.quanelin.myframe.bean.parme.WheelListParme;
import com.quanelin.myframe.bean.parme.WheelPoolClickParme;
import com.quanelin.myframe.bean.wheel.LotteryBean;
import com.quanelin.myframe.bean.wheel.LotteryMemberBean;
import com.quanelin.myframe.bean.wheel.WheelListBean;
import com.quanelin.myframe.bean.wheel.WheelPoolInfoBean;

/**
 * The lucky-pool card game (DreamLotteryActivity): pools and board, win records, players, taking
 * the turn, flipping a card and leaving. Each call has its own error callback.
 */
public interface WheelPoolInfoContract {

    interface View extends BaseMvpCallback {
        void httpCallbackWheelPoolInfoBean(WheelPoolInfoBean wheelPoolInfoBean);

        void httpCallbackWheelListBean(WheelListBean wheelListBean);

        /**
         * Taking the turn and leaving share the BaseModel result type. Separate callbacks are the
         * only way to tell their results apart.
         */
        void httpCallbackSnatchBean(BaseModel baseModel);

        void httpCallbackExitGameBean(BaseModel baseModel);

        void httpCallbackClickLotteryBean(LotteryBean lotteryBean);

        void httpCallbackMemberListBean(LotteryMemberBean lotteryMemberBean);

        void httpErrorWheelPoolInfoBean(String msg);

        void httpErrorWheelListBean(String msg);

        void httpErrorLotteryBean(String msg);

        void httpErrorMemberListBean(String msg);

        void httpSnatchError(String msg);

        void httpExitGameError(String msg);
    }

    interface Presenter {
        void getWheelInfoParme(WheelInfoParme wheelInfoParme);

        void getWheelListParme(WheelListParme wheelListParme);

        /**
         * Takes no parameter, unlike the pool info and list requests.
         */
        void getWheelMemberList();

        void getWheelClick(WheelPoolClickParme wheelPoolClickParme);

        void snatch();

        void exitGame();
    }
}
