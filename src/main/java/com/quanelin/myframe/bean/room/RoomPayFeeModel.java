package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;

/**
 * Reply of livePayDeduct (pay the fee of a pay-to-watch room).
 */
public class RoomPayFeeModel extends BaseModel {
}
