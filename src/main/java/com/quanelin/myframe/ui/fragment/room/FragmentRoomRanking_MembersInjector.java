/*
 * Fills a FragmentRoomRanking with its presenter, using the Dagger MembersInjector contract. The
 * presenter comes from a provider supplied at construction, and the field assignment is delegated
 * to the base fragment's injector.
 */
package com.quanelin.myframe.ui.fragment.room;

import com.quanelin.myframe.base.BaseMvpFragment_MembersInjector;
import com.quanelin.myframe.ui.activity.room.presenter.RoomRankingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentRoomRanking_MembersInjector implements MembersInjector<FragmentRoomRanking> {
  private final Provider<RoomRankingPresenter> mPresenterProvider;

  public FragmentRoomRanking_MembersInjector(Provider<RoomRankingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentRoomRanking> create(
      Provider<RoomRankingPresenter> mPresenterProvider) {
    return new FragmentRoomRanking_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentRoomRanking instance) {
    // The provider is queried on each injectMembers call, and the result is stored in the
    // inherited mPresenter.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
