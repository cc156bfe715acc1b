/*
 * Binds the view fields and click handlers of a GameBaccaratActivity to views found under one root
 * view. The constructor looks up each required id, casts it to the expected widget type and stores
 * it in the activity's field. Four of those views also get a debounced click listener that
 * forwards to the activity's single onClick method. Those four views are kept in this object's own
 * fields so that unbind can detach their listeners later. unbind may run only once per binding: it
 * clears every field it set and throws if called again.
 */
package com.quanelin.myframe.ui.activity.lottery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

/**
 * Implements butterknife's Unbinder, so the caller that created the binding also owns it and must
 * call unbind when the activity's views are torn down.
 */
public class GameBaccaratActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null is the marker that makes a
   * second unbind throw.
   */
  private GameBaccaratActivity target;

  /**
   * Holds the img_go_rules view only so that unbind can remove the click listener set on it.
   */
  private View view7f090230;

  /**
   * Holds the img_go_lottery_betting_record view only so that unbind can remove its click
   * listener.
   */
  private View view7f090212;

  /**
   * Holds the ll_go_lottery_record view only so that unbind can remove its click listener.
   */
  private View view7f09039b;

  /**
   * Holds the img_back view, which has no activity field, only so that unbind can remove its click
   * listener.
   */
  private View view7f0900c5;

  /**
   * Searches from the window's decor view, so the whole activity hierarchy is covered; the content
   * view must already be set, or the required lookups fail.
   */
  public GameBaccaratActivity_ViewBinding(GameBaccaratActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source, with the quoted description
   * naming the field or method in the message. Binding therefore either fills every field or stops
   * partway.
   */
  public GameBaccaratActivity_ViewBinding(final GameBaccaratActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both a field and a listener, because that
    // view is needed again after the cast.
    View view;
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Uses findRequiredView and castView as two steps instead of findRequiredViewAsType, because
    // the untyped view is also stored in view7f090230 and given a listener.
    view = Utils.findRequiredView(source, R.id.img_go_rules, "field 'img_go_rules' and method 'onClick'");
    target.img_go_rules = Utils.castView(view, R.id.img_go_rules, "field 'img_go_rules'", ImageView.class);
    view7f090230 = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick with the clicked view, so the activity tells
        // them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_go_lottery_betting_record, "field 'img_go_lottery_betting_record' and method 'onClick'");
    target.img_go_lottery_betting_record = Utils.castView(view, R.id.img_go_lottery_betting_record, "field 'img_go_lottery_betting_record'", ImageView.class);
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five player betting rows, like the other fields bound this way, get a field but no
    // listener, so unbind only has to null them.
    target.rl_player_betting_one = Utils.findRequiredViewAsType(source, R.id.rl_player_betting_one, "field 'rl_player_betting_one'", RelativeLayout.class);
    target.rl_player_betting_two = Utils.findRequiredViewAsType(source, R.id.rl_player_betting_two, "field 'rl_player_betting_two'", RelativeLayout.class);
    target.rl_player_betting_three = Utils.findRequiredViewAsType(source, R.id.rl_player_betting_three, "field 'rl_player_betting_three'", RelativeLayout.class);
    target.rl_player_betting_four = Utils.findRequiredViewAsType(source, R.id.rl_player_betting_four, "field 'rl_player_betting_four'", RelativeLayout.class);
    target.rl_player_betting_five = Utils.findRequiredViewAsType(source, R.id.rl_player_betting_five, "field 'rl_player_betting_five'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_go_lottery_record, "field 'll_go_lottery_record' and method 'onClick'");
    target.ll_go_lottery_record = Utils.castView(view, R.id.ll_go_lottery_record, "field 'll_go_lottery_record'", LinearLayout.class);
    view7f09039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Nine image views are bound one by one; the activity receives them as separate fields, not as
    // an array.
    target.img_baijiale1 = Utils.findRequiredViewAsType(source, R.id.img_baijiale1, "field 'img_baijiale1'", ImageView.class);
    target.img_baijiale2 = Utils.findRequiredViewAsType(source, R.id.img_baijiale2, "field 'img_baijiale2'", ImageView.class);
    target.img_baijiale3 = Utils.findRequiredViewAsType(source, R.id.img_baijiale3, "field 'img_baijiale3'", ImageView.class);
    target.img_baijiale4 = Utils.findRequiredViewAsType(source, R.id.img_baijiale4, "field 'img_baijiale4'", ImageView.class);
    target.img_baijiale5 = Utils.findRequiredViewAsType(source, R.id.img_baijiale5, "field 'img_baijiale5'", ImageView.class);
    target.img_baijiale6 = Utils.findRequiredViewAsType(source, R.id.img_baijiale6, "field 'img_baijiale6'", ImageView.class);
    target.img_baijiale7 = Utils.findRequiredViewAsType(source, R.id.img_baijiale7, "field 'img_baijiale7'", ImageView.class);
    target.img_baijiale8 = Utils.findRequiredViewAsType(source, R.id.img_baijiale8, "field 'img_baijiale8'", ImageView.class);
    target.img_baijiale9 = Utils.findRequiredViewAsType(source, R.id.img_baijiale9, "field 'img_baijiale9'", ImageView.class);
    target.fl_commonGameBettingView = Utils.findRequiredViewAsType(source, R.id.fl_commonGameBettingView, "field 'fl_commonGameBettingView'", FrameLayout.class);
    target.img_betting_statue = Utils.findRequiredViewAsType(source, R.id.img_betting_statue, "field 'img_betting_statue'", ImageView.class);
    target.img_sound = Utils.findRequiredViewAsType(source, R.id.img_sound, "field 'img_sound'", ImageView.class);
    target.rl_betting_amount_player_one = Utils.findRequiredViewAsType(source, R.id.rl_betting_amount_player_one, "field 'rl_betting_amount_player_one'", RelativeLayout.class);
    target.rl_betting_amount_player_two = Utils.findRequiredViewAsType(source, R.id.rl_betting_amount_player_two, "field 'rl_betting_amount_player_two'", RelativeLayout.class);
    target.rl_betting_amount_player_three = Utils.findRequiredViewAsType(source, R.id.rl_betting_amount_player_three, "field 'rl_betting_amount_player_three'", RelativeLayout.class);
    target.rl_betting_amount_player_four = Utils.findRequiredViewAsType(source, R.id.rl_betting_amount_player_four, "field 'rl_betting_amount_player_four'", RelativeLayout.class);
    target.rl_betting_amount_player_five = Utils.findRequiredViewAsType(source, R.id.rl_betting_amount_player_five, "field 'rl_betting_amount_player_five'", RelativeLayout.class);
    target.tv_player_select_one = Utils.findRequiredViewAsType(source, R.id.tv_player_select_one, "field 'tv_player_select_one'", TextView.class);
    target.tv_player_select_two = Utils.findRequiredViewAsType(source, R.id.tv_player_select_two, "field 'tv_player_select_two'", TextView.class);
    target.tv_player_select_three = Utils.findRequiredViewAsType(source, R.id.tv_player_select_three, "field 'tv_player_select_three'", TextView.class);
    target.tv_player_select_four = Utils.findRequiredViewAsType(source, R.id.tv_player_select_four, "field 'tv_player_select_four'", TextView.class);
    target.tv_player_select_five = Utils.findRequiredViewAsType(source, R.id.tv_player_select_five, "field 'tv_player_select_five'", TextView.class);
    target.tv_player_odd_one = Utils.findRequiredViewAsType(source, R.id.tv_player_odd_one, "field 'tv_player_odd_one'", TextView.class);
    target.tv_player_odd_two = Utils.findRequiredViewAsType(source, R.id.tv_player_odd_two, "field 'tv_player_odd_two'", TextView.class);
    target.tv_player_odd_three = Utils.findRequiredViewAsType(source, R.id.tv_player_odd_three, "field 'tv_player_odd_three'", TextView.class);
    target.tv_player_odd_four = Utils.findRequiredViewAsType(source, R.id.tv_player_odd_four, "field 'tv_player_odd_four'", TextView.class);
    target.tv_player_odd_five = Utils.findRequiredViewAsType(source, R.id.tv_player_odd_five, "field 'tv_player_odd_five'", TextView.class);
    target.tv_betting_amount_big = Utils.findRequiredViewAsType(source, R.id.tv_betting_amount_big, "field 'tv_betting_amount_big'", TextView.class);
    target.tv_betting_amount_small = Utils.findRequiredViewAsType(source, R.id.tv_betting_amount_small, "field 'tv_betting_amount_small'", TextView.class);
    target.tv_betting_amount_odd = Utils.findRequiredViewAsType(source, R.id.tv_betting_amount_odd, "field 'tv_betting_amount_odd'", TextView.class);
    target.tv_betting_amount_even = Utils.findRequiredViewAsType(source, R.id.tv_betting_amount_even, "field 'tv_betting_amount_even'", TextView.class);
    target.tv_betting_amount_tie = Utils.findRequiredViewAsType(source, R.id.tv_betting_amount_tie, "field 'tv_betting_amount_tie'", TextView.class);
    // img_back is looked up only for its click listener; no activity field receives it, so unbind
    // clears no field for it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches the four listeners; after this the activity no
   * longer reaches its views through these fields.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the rest of the method can
    // still write to the activity.
    GameBaccaratActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before the clearing work means any later unbind call hits the check above
    // and throws.
    this.target = null;

    // Setting each field to null drops the activity's references to these views once binding ends.
    target.tv_time = null;
    target.img_go_rules = null;
    target.img_go_lottery_betting_record = null;
    target.rl_player_betting_one = null;
    target.rl_player_betting_two = null;
    target.rl_player_betting_three = null;
    target.rl_player_betting_four = null;
    target.rl_player_betting_five = null;
    target.ll_go_lottery_record = null;
    target.img_baijiale1 = null;
    target.img_baijiale2 = null;
    target.img_baijiale3 = null;
    target.img_baijiale4 = null;
    target.img_baijiale5 = null;
    target.img_baijiale6 = null;
    target.img_baijiale7 = null;
    target.img_baijiale8 = null;
    target.img_baijiale9 = null;
    target.fl_commonGameBettingView = null;
    target.img_betting_statue = null;
    target.img_sound = null;
    target.rl_betting_amount_player_one = null;
    target.rl_betting_amount_player_two = null;
    target.rl_betting_amount_player_three = null;
    target.rl_betting_amount_player_four = null;
    target.rl_betting_amount_player_five = null;
    target.tv_player_select_one = null;
    target.tv_player_select_two = null;
    target.tv_player_select_three = null;
    target.tv_player_select_four = null;
    target.tv_player_select_five = null;
    target.tv_player_odd_one = null;
    target.tv_player_odd_two = null;
    target.tv_player_odd_three = null;
    target.tv_player_odd_four = null;
    target.tv_player_odd_five = null;
    target.tv_betting_amount_big = null;
    target.tv_betting_amount_small = null;
    target.tv_betting_amount_odd = null;
    target.tv_betting_amount_even = null;
    target.tv_betting_amount_tie = null;

    // Removing each listener drops the reference to the activity held by the anonymous listener,
    // so the view no longer keeps the activity reachable.
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
