/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id
 * and stores it into the fragment's fields. It also gives twenty-four of these views a debouncing
 * click listener that forwards to the fragment's single onClick(View). Those clickable views are
 * kept in this object's own fields so that unbind() can later detach every listener and drop every
 * reference, besides nulling the 32 fragment fields it set. unbind() may run only once per
 * instance; a second call throws, and any missing id or wrong widget type makes the constructor
 * throw before it returns.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fanwe.library.view.CircleImageView;
import com.norratia.hjhsstwo.R;

/**
 * Implements Unbinder so whoever holds this object can release every view reference and click
 * listener it created through the single unbind() call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is non-null from construction until unbind(), which uses null
   * here as its already-cleared marker.
   */
  private MineFragment target;

  /**
   * Each *ClickView field keeps the exact view that received a listener. Three clickable views
   * (fuzhi, ll_game_balance, tv_change_line) have no fragment field, and the fragment's fields are
   * nulled before listeners are removed, so without these references unbind() could not reach the
   * views to clear their listeners.
   */
  private View mineMsgClickView;

  private View mineSettingClickView;

  private View mineHeadClickView;

  private View mineRechargeClickView;

  private View mineWithdrawalClickView;

  private View mineVipClickView;

  private View mineMakeMoneyClickView;

  private View mineTzjlClickView;

  private View mineCzjlClickView;

  private View mineZhmxClickView;

  private View mineGrbbClickView;

  private View mineXmClickView;

  private View mineKfClickView;

  private View mineBxxClickView;

  private View mineCjwtClickView;

  private View mineGzClickView;

  private View mineXxzxClickView;

  private View safeBindPhoneClickView;

  private View layoutZxbbClickView;

  private View fuzhi1ClickView;

  private View csClickClickView;

  private View fuzhiClickView;

  private View llGameBalanceClickView;

  private View tvChangeLineClickView;

  /**
   * Runs every lookup eagerly against source, so by the time it returns all bound fragment fields
   * are non-null; target is final because each anonymous listener below captures it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if mine_msg is not found under source; the
    // quoted text only names the field and method in that error message, and the same pattern
    // repeats for every required lookup below.
    view = Utils.findRequiredView(source, R.id.mine_msg, "field 'mineMsg' and method 'onClick'");
    // castView verifies the found view is an ImageView and throws with the given description
    // otherwise, so the fragment field is never assigned a view of another type.
    target.mineMsg = Utils.castView(view, R.id.mine_msg, "field 'mineMsg'", ImageView.class);
    // Kept so unbind() can still remove this listener after the fragment's own mineMsg reference
    // has been nulled.
    mineMsgClickView = view;
    // A click through a debouncing listener is ignored, on this or any other such listener, until
    // the main thread runs the re-enable post queued by the previous accepted click, so a fast
    // double tap reaches onClick once; doClick is the override point instead of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here delegates to the same target.onClick(v), so the fragment has to tell
        // the clicked view apart itself, for example by v.getId(); v is the view this listener is
        // attached to.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mineSetting' and method 'onClick'");
    target.mineSetting = Utils.castView(view, R.id.mine_setting, "field 'mineSetting'", TextView.class);
    mineSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only view: findRequiredViewAsType combines lookup and type check in one call, and no
    // extra reference is kept because unbind() only needs to null the fragment field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_head, "field 'mineHead' and method 'onClick'");
    target.mineHead = Utils.castView(view, R.id.mine_head, "field 'mineHead'", RelativeLayout.class);
    mineHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mineTotalMoney = Utils.findRequiredViewAsType(source, R.id.mine_total_money, "field 'mineTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_recharge, "field 'mineRecharge' and method 'onClick'");
    target.mineRecharge = Utils.castView(view, R.id.mine_recharge, "field 'mineRecharge'", LinearLayout.class);
    mineRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_withdrawal, "field 'mineWithdrawal' and method 'onClick'");
    target.mineWithdrawal = Utils.castView(view, R.id.mine_withdrawal, "field 'mineWithdrawal'", LinearLayout.class);
    mineWithdrawalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vip, "field 'mineVip' and method 'onClick'");
    target.mineVip = Utils.castView(view, R.id.mine_vip, "field 'mineVip'", LinearLayout.class);
    mineVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_make_money, "field 'mineMakeMoney' and method 'onClick'");
    target.mineMakeMoney = Utils.castView(view, R.id.mine_make_money, "field 'mineMakeMoney'", LinearLayout.class);
    mineMakeMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tzjl, "field 'mineTzjl' and method 'onClick'");
    target.mineTzjl = Utils.castView(view, R.id.mine_tzjl, "field 'mineTzjl'", LinearLayout.class);
    mineTzjlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_czkl, "field 'mineCzjl' and method 'onClick'");
    target.mineCzjl = Utils.castView(view, R.id.mine_czkl, "field 'mineCzjl'", LinearLayout.class);
    mineCzjlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_zhmx, "field 'mineZhmx' and method 'onClick'");
    target.mineZhmx = Utils.castView(view, R.id.mine_zhmx, "field 'mineZhmx'", LinearLayout.class);
    mineZhmxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_grbb, "field 'mineGrbb' and method 'onClick'");
    target.mineGrbb = Utils.castView(view, R.id.mine_grbb, "field 'mineGrbb'", LinearLayout.class);
    mineGrbbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_xm, "field 'mineXm' and method 'onClick'");
    target.mineXm = Utils.castView(view, R.id.mine_xm, "field 'mineXm'", LinearLayout.class);
    mineXmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_kf, "field 'mineKf' and method 'onClick'");
    target.mineKf = Utils.castView(view, R.id.mine_kf, "field 'mineKf'", LinearLayout.class);
    mineKfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bxx, "field 'mineBxx' and method 'onClick'");
    target.mineBxx = Utils.castView(view, R.id.mine_bxx, "field 'mineBxx'", LinearLayout.class);
    mineBxxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_cjwt, "field 'mineCjwt' and method 'onClick'");
    target.mineCjwt = Utils.castView(view, R.id.mine_cjwt, "field 'mineCjwt'", LinearLayout.class);
    mineCjwtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fragment field is mine_gz while the stored click reference is mineGzClickView; both
    // point at the same mine_gz view.
    view = Utils.findRequiredView(source, R.id.mine_gz, "field 'mine_gz' and method 'onClick'");
    target.mine_gz = Utils.castView(view, R.id.mine_gz, "field 'mine_gz'", LinearLayout.class);
    mineGzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutContain = Utils.findRequiredViewAsType(source, R.id.layout_contain, "field 'layoutContain'", LinearLayout.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    // Binds layout id userIDWin to fragment field userId, so renaming either side means keeping
    // this line and the matching null-out in unbind() in step.
    target.userId = Utils.findRequiredViewAsType(source, R.id.userIDWin, "field 'userId'", TextView.class);
    target.userMoney = Utils.findRequiredViewAsType(source, R.id.user_money, "field 'userMoney'", TextView.class);
    target.vipLevel = Utils.findRequiredViewAsType(source, R.id.vip_level, "field 'vipLevel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_xxzx, "field 'mineXxzx' and method 'onClick'");
    target.mineXxzx = Utils.castView(view, R.id.mine_xxzx, "field 'mineXxzx'", LinearLayout.class);
    mineXxzxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.safe_bind_phone, "field 'safe_bind_phone' and method 'onClick'");
    target.safe_bind_phone = Utils.castView(view, R.id.safe_bind_phone, "field 'safe_bind_phone'", RelativeLayout.class);
    safeBindPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bbhNum = Utils.findRequiredViewAsType(source, R.id.bbh_num, "field 'bbhNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_zxbb, "field 'layoutZxbb' and method 'onClick'");
    target.layoutZxbb = Utils.castView(view, R.id.layout_zxbb, "field 'layoutZxbb'", RelativeLayout.class);
    layoutZxbbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wzNum = Utils.findRequiredViewAsType(source, R.id.wz_num, "field 'wzNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fuzhi1, "field 'fuzhi1' and method 'onClick'");
    target.fuzhi1 = Utils.castView(view, R.id.fuzhi1, "field 'fuzhi1'", TextView.class);
    fuzhi1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csClick, "field 'csClick' and method 'onClick'");
    target.csClick = Utils.castView(view, R.id.csClick, "field 'csClick'", TextView.class);
    csClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_is_newCode = Utils.findRequiredViewAsType(source, R.id.tv_is_newCode, "field 'tv_is_newCode'", TextView.class);
    // Click-only binding: the description names just the method, no fragment field is assigned,
    // and fuzhiClickView is the only reference this object keeps to the view.
    view = Utils.findRequiredView(source, R.id.fuzhi, "method 'onClick'");
    fuzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same click-only binding as fuzhi; ll_game_balance must still exist in the layout, since
    // findRequiredView throws otherwise.
    view = Utils.findRequiredView(source, R.id.ll_game_balance, "method 'onClick'");
    llGameBalanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_line, "method 'onClick'");
    tvChangeLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Undoes the constructor in two phases: first null the fragment's view fields, then detach and
   * drop each stored click view.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind() on the same instance reaches this throw, because the first call already
    // nulled this.target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so the instance already counts as unbound even if a later step
    // throws.
    this.target = null;

    // Only the fields this constructor assigned are nulled: 32 in total, the 21 clickable views
    // that have fields plus the 11 display-only views; the three click-only views have no field to
    // clear.
    target.mineMsg = null;
    target.mineSetting = null;
    target.ivHead = null;
    target.mineHead = null;
    target.mineTotalMoney = null;
    target.mineRecharge = null;
    target.mineWithdrawal = null;
    target.mineVip = null;
    target.mineMakeMoney = null;
    target.mineTzjl = null;
    target.mineCzjl = null;
    target.mineZhmx = null;
    target.mineGrbb = null;
    target.mineXm = null;
    target.mineKf = null;
    target.mineBxx = null;
    target.mineCjwt = null;
    target.mine_gz = null;
    target.layoutContain = null;
    target.userPhone = null;
    target.userId = null;
    target.userMoney = null;
    target.vipLevel = null;
    target.mineXxzx = null;
    target.imageView = null;
    target.safe_bind_phone = null;
    target.bbhNum = null;
    target.layoutZxbb = null;
    target.wzNum = null;
    target.fuzhi1 = null;
    target.csClick = null;
    target.tv_is_newCode = null;

    // setOnClickListener(null) detaches the debouncing listener, which holds the fragment through
    // its captured target, so after unbind() these views no longer reference the fragment.
    mineMsgClickView.setOnClickListener(null);
    mineMsgClickView = null;
    mineSettingClickView.setOnClickListener(null);
    mineSettingClickView = null;
    mineHeadClickView.setOnClickListener(null);
    mineHeadClickView = null;
    mineRechargeClickView.setOnClickListener(null);
    mineRechargeClickView = null;
    mineWithdrawalClickView.setOnClickListener(null);
    mineWithdrawalClickView = null;
    mineVipClickView.setOnClickListener(null);
    mineVipClickView = null;
    mineMakeMoneyClickView.setOnClickListener(null);
    mineMakeMoneyClickView = null;
    mineTzjlClickView.setOnClickListener(null);
    mineTzjlClickView = null;
    mineCzjlClickView.setOnClickListener(null);
    mineCzjlClickView = null;
    mineZhmxClickView.setOnClickListener(null);
    mineZhmxClickView = null;
    mineGrbbClickView.setOnClickListener(null);
    mineGrbbClickView = null;
    mineXmClickView.setOnClickListener(null);
    mineXmClickView = null;
    mineKfClickView.setOnClickListener(null);
    mineKfClickView = null;
    mineBxxClickView.setOnClickListener(null);
    mineBxxClickView = null;
    mineCjwtClickView.setOnClickListener(null);
    mineCjwtClickView = null;
    mineGzClickView.setOnClickListener(null);
    mineGzClickView = null;
    mineXxzxClickView.setOnClickListener(null);
    mineXxzxClickView = null;
    safeBindPhoneClickView.setOnClickListener(null);
    safeBindPhoneClickView = null;
    layoutZxbbClickView.setOnClickListener(null);
    layoutZxbbClickView = null;
    fuzhi1ClickView.setOnClickListener(null);
    fuzhi1ClickView = null;
    csClickClickView.setOnClickListener(null);
    csClickClickView = null;
    // Click-only views are cleared the same way; the stored reference is this object's only handle
    // to them.
    fuzhiClickView.setOnClickListener(null);
    fuzhiClickView = null;
    llGameBalanceClickView.setOnClickListener(null);
    llGameBalanceClickView = null;
    tvChangeLineClickView.setOnClickListener(null);
    tvChangeLineClickView = null;
  }
}
