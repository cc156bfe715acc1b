/*
 * Supplies the presenter to a TaskDiscountFragment: create wraps a Provider, and injectMembers
 * takes a presenter from it and stores it through
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.quanelin.myframe.ui.fragment.action;

import com.quanelin.myframe.base.BaseMvpFragment_MembersInjector;
import com.quanelin.myframe.ui.fragment.action.presenter.TaskDiscountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDiscountFragment_MembersInjector implements MembersInjector<TaskDiscountFragment> {
  private final Provider<TaskDiscountPresenter> mPresenterProvider;

  public TaskDiscountFragment_MembersInjector(Provider<TaskDiscountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskDiscountFragment> create(
      Provider<TaskDiscountPresenter> mPresenterProvider) {
    return new TaskDiscountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskDiscountFragment instance) {
    // Provider.get runs on each injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
