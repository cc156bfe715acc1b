/*
 * Dagger factory for MarketToBuyPresenter. It keeps one shared factory instance because the
 * presenter needs no inputs, while get and newMarketToBuyPresenter each build a new presenter.
 */
package com.quanelin.myframe.ui.fragment.mine.market.presenter;

import dagger.internal.Factory;

public final class MarketToBuyPresenter_Factory implements Factory<MarketToBuyPresenter> {
  private static final MarketToBuyPresenter_Factory INSTANCE = new MarketToBuyPresenter_Factory();

  @Override
  public MarketToBuyPresenter get() {
    return new MarketToBuyPresenter();
  }

  public static MarketToBuyPresenter_Factory create() {
    return INSTANCE;
  }

  public static MarketToBuyPresenter newMarketToBuyPresenter() {
    return new MarketToBuyPresenter();
  }
}
