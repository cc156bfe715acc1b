/*
 * Shows a banner announcing a lottery result. playMsg binds the game name, issue and numbers,
 * choosing a row adapter from the game id. On the main thread the banner then slides in from the
 * left over 1.2 s, stays 10 s, and slides up while fading over 0.2 s before being hidden and
 * reset. isPlaying is set when a play is accepted and cleared only when the slide-out ends, so
 * calls made in between are dropped rather than queued. Both animator sets are built lazily and
 * reused.
 */
package com.quanelin.myframe.ui.widget.room;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fanwe.library.common.SDHandlerManager;
import com.fanwe.library.utils.SDViewUtil;
import com.fanwe.library.view.SDAppView;
import com.norratia.hjhsstwo.R;
import com.quanelin.dialog.adapter.BaijialeLotteryRecordAdapter;
import com.quanelin.im.model.CustomMsgCaipiao;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.ui.adapter.room.LotteryOpenLiuheViewAdapter;
import com.quanelin.myframe.ui.adapter.room.LotteryOpenSaicheViewAdapter;
import com.quanelin.myframe.ui.adapter.room.LotteryOpenSaiziViewAdapter;
import com.quanelin.myframe.ui.adapter.room.LotteryOpenViewAdapter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RoomOpenLotteryView extends SDAppView
{
	RecyclerView lotteryOpenRecyclerView;
	TextView tv_live_lotteryName;
	TextView tv_live_periods;
	LotteryOpenViewAdapter lotteryOpenViewAdapter;
	LotteryOpenSaiziViewAdapter lotteryOpenSaiziViewAdapter;
	LotteryOpenSaicheViewAdapter lotteryOpenSaicheViewAdapter;
	/**
	 * Result numbers from the latest playMsg, handed to whichever adapter bindData picks.
	 */
	List<String> numbers;
	LotteryOpenLiuheViewAdapter lotteryOpenLiuheViewAdapter;

	/**
	 * Slide-in, hold and slide-out times in milliseconds.
	 */
	private static final long DURATION_IN = 1200;
	private static final long DURATION_DELAY = 10000;
	private static final long DURATION_OUT = 200;

	public RoomOpenLotteryView(Context context)
	{
		super(context);
	}

	public RoomOpenLotteryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoomOpenLotteryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Guards against overlapping plays; read through canPlay and isPlaying.
	 */
	private boolean isPlaying;
	@Override
	protected void onBaseInit()
	{
		super.onBaseInit();
		numbers = new ArrayList<>();
		lotteryOpenRecyclerView =  findViewById(R.id.lotteryOpenRecyclerView);
		tv_live_lotteryName = findViewById(R.id.tv_live_lotteryName);
		tv_live_periods = findViewById(R.id.tv_live_periods);

		// Numbers are laid out in one horizontal row, with SpaceItemDecoration(5) between items.
		XLinearLayoutManager xLinearLayoutManager =  new XLinearLayoutManager(getActivity());
		xLinearLayoutManager.setOrientation(xLinearLayoutManager.HORIZONTAL);
		lotteryOpenRecyclerView.addItemDecoration(new SpaceItemDecoration(5));
		lotteryOpenRecyclerView.setLayoutManager(xLinearLayoutManager);

		// Stays invisible until the slide-in starts.
		SDViewUtil.setInvisible(this);
	}

	@Override
	protected int onCreateContentView() {
		return R.layout.view_room_open_lottery;
	}

	/**
	 * Creates a fresh adapter on each call. The id is tested by remainder 5 first: 2 picks
	 * LotteryOpenSaiziViewAdapter, 4 picks LotteryOpenLiuheViewAdapter and 3 picks
	 * LotteryOpenSaicheViewAdapter. Only then is 2001 checked; it reaches its branch because 2001
	 * % 5 is 1, and it shows the model's code in a one-row BaijialeLotteryRecordAdapter instead of
	 * the numbers. Any other id uses the common adapter.
	 */
	private void bindData(final CustomMsgCaipiao.DataBean lotteryOpenModel, final List<String> numbers) {
		this.numbers  = numbers;

		tv_live_lotteryName.setText(lotteryOpenModel.getName());
		// Issue number followed by the 期 suffix.
		tv_live_periods.setText(lotteryOpenModel.getLotteryIssue()+"期");
		if (lotteryOpenModel.getId()%5 ==2){
			lotteryOpenSaiziViewAdapter =  new LotteryOpenSaiziViewAdapter(getActivity(),R.layout.item_open_lottery_saizi,this.numbers);
			lotteryOpenRecyclerView.setAdapter(lotteryOpenSaiziViewAdapter);
		}else  if (lotteryOpenModel.getId()%5 ==4){
			lotteryOpenLiuheViewAdapter =  new LotteryOpenLiuheViewAdapter(getActivity(),R.layout.item_open_lottery_common,this.numbers);
			lotteryOpenRecyclerView.setAdapter(lotteryOpenLiuheViewAdapter);
		}else  if (lotteryOpenModel.getId()%5 ==3){
			lotteryOpenSaicheViewAdapter =  new LotteryOpenSaicheViewAdapter(getActivity(),R.layout.item_open_lottery_saiche,this.numbers);
			lotteryOpenRecyclerView.setAdapter(lotteryOpenSaicheViewAdapter);
		}else  if (lotteryOpenModel.getId()==2001){
			List<LotteryDetailBean.DataDTOX.DataDTO> datas = new ArrayList<>();
			LotteryDetailBean.DataDTOX.DataDTO dataDTO = new LotteryDetailBean.DataDTOX.DataDTO();
			dataDTO.setCode(lotteryOpenModel.getCode());
			datas.add(dataDTO);
			BaijialeLotteryRecordAdapter baijialeLotteryRecordAdapter = new BaijialeLotteryRecordAdapter(getActivity(),R.layout.item_baijiale_lottery_open,datas);
			lotteryOpenRecyclerView.setAdapter(baijialeLotteryRecordAdapter);
		}else{
			lotteryOpenViewAdapter =  new LotteryOpenViewAdapter(getActivity(),R.layout.item_open_lottery_common,this.numbers);
			lotteryOpenRecyclerView.setAdapter(lotteryOpenViewAdapter);
		}
	}

	private AnimatorSet animatorSetIn;
	private AnimatorSet animatorSetOut;

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	/**
	 * Cancels the slide-in and drops it so that a later play builds a new one; its listeners are
	 * removed after the cancel.
	 */
	@Override
	protected void onDetachedFromWindow() {
		stopAnimator(animatorSetIn);
		animatorSetIn = null;
		super.onDetachedFromWindow();
	}

	public boolean canPlay() {
		return !isPlaying;
	}

	/**
	 * Does nothing on null; otherwise cancels first, then detaches the listeners.
	 */
	private void stopAnimator(Animator animator) {
		if (animator != null) {
			animator.cancel();
			animator.removeAllListeners();
		}
	}


	public boolean isPlaying() {
		return isPlaying;
	}

	/**
	 * Null numbers are ignored, and a call made while busy is dropped. isPlaying is set before
	 * posting, so a second call arriving before the posted work runs is also rejected; binding and
	 * animation run on the main handler.
	 */
	public void playMsg(final CustomMsgCaipiao.DataBean lotteryOpenModel , final List<String> numbers) {
		Log.e("推荐开始1",String.valueOf(numbers));
		if (numbers == null) {
			return;
		}

		if (canPlay()) {
			isPlaying = true;
			SDHandlerManager.getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					bindData(lotteryOpenModel,numbers);
					playIn();
				}
			});
		}
	}

	private void playIn() {
		if (animatorSetIn == null) {
			// The slide-in is built on the first play after each attach, so the start offset uses the
			// width measured then. It starts one full width to the left.
			final ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(this, "translationX", new float[]{(float) (-SDViewUtil.getWidth(this)), 0});
			translationXAnimator.setInterpolator(new DecelerateInterpolator());
			translationXAnimator.setDuration(DURATION_IN);

			animatorSetIn = new AnimatorSet();
			animatorSetIn.playTogether(translationXAnimator);
			animatorSetIn.addListener(new AnimatorListenerAdapter() {

				@Override
				public void onAnimationStart(Animator animation) {
					SDViewUtil.setVisible(RoomOpenLotteryView.this);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// Holds the banner for DURATION_DELAY before the slide-out starts.
					SDHandlerManager.getMainHandler().postDelayed(new Runnable() {
						@Override
						public void run() {
							playOut();
						}
					}, DURATION_DELAY);
				}

			});
		}

		animatorSetIn.start();
	}



	private void playOut() {
		if (animatorSetOut == null) {
			// Moves up by the view's height, measured when this set is first built, while alpha
			// goes from 1 to 0; both run over DURATION_OUT.
			final ObjectAnimator mTransaltionAnimator = ObjectAnimator.ofFloat(this, "translationY",
					new float[]{0, -SDViewUtil.getHeight(this)});
			mTransaltionAnimator.setInterpolator(new DecelerateInterpolator());
			ObjectAnimator mHiddenAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[]{1, 0});
			mHiddenAnimator.setInterpolator(new DecelerateInterpolator());

			animatorSetOut = new AnimatorSet();
			animatorSetOut.playTogether(mTransaltionAnimator, mHiddenAnimator);
			animatorSetOut.setDuration(DURATION_OUT);
			animatorSetOut.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// The view is hidden and reset before isPlaying clears, and only after that is
					// the next playMsg accepted.
					SDViewUtil.setInvisible(RoomOpenLotteryView.this);
					SDViewUtil.resetView(RoomOpenLotteryView.this);

					isPlaying = false;
				}
			});
		}

		animatorSetOut.start();
	}
}
