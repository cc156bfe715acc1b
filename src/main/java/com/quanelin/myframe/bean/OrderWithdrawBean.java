package com.quanelin.myframe.bean;

/**
 * Answer of the coin-market order actions (code and msg only).
 */
public class OrderWithdrawBean extends BaseModel {
}
