/*
 * Dagger members injector for OrderFragment. On each injectMembers call it takes one
 * OrderPresenter from the provider and sets it as the fragment's mPresenter through the
 * BaseMvpFragment injector; create only wraps the provider.
 */
package com.quanelin.myframe.ui.fragment.mine.market;

import com.quanelin.myframe.base.BaseMvpFragment_MembersInjector;
import com.quanelin.myframe.ui.fragment.mine.market.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public OrderFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderFragment> create(Provider<OrderPresenter> mPresenterProvider) {
    return new OrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
