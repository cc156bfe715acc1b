/*
 * Presenter for the betting bar's balance view; Dagger creates it through the @Inject constructor
 * and then fills retrofitUtils.
 */
package com.quanelin.dialog.presenter;

import com.quanelin.dialog.contract.BalanceContract;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.http.RetrofitUtils;

import javax.inject.Inject;

/**
 * Presenter of the game betting bar (CommonGameBettingView).
 */
public class BalancePresenter extends BaseMvpPresenter<BalanceContract.View> {
    @Inject
    RetrofitUtils retrofitUtils;

    @Inject
    public BalancePresenter() {
    }
}
