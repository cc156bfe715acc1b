package com.quanelin.myframe.base;

/**
 * Marker for the View side of a contract (CheckContract.View, LoginContract.View extend it).
 */
public interface BaseMvpCallback {
}
