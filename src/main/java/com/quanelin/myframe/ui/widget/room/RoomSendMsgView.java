package com.quanelin.myframe.ui.widget.room;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.fanwe.library.view.SDAppView;
import com.norratia.hjhsstwo.R;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.Person;
import com.quanelin.myframe.bean.parme.RoomSendMsgParme;
import com.quanelin.myframe.bean.room.RoomBalanceModel;
import com.quanelin.myframe.ui.activity.room.contract.RoomSendMsgContract;
import com.quanelin.myframe.ui.activity.room.manage.RoomInformation;
import com.quanelin.myframe.ui.activity.room.presenter.RoomSendMsgPresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The message input of the room (in a bottom sheet): sends a chat line, or a paid pop message
 * when "弹幕" is ticked. The server pushes what was sent to the room's IM group, which shows it.
 * The view shares its Activity's lifecycle, to which RoomSendMsgPresenter binds its requests.
 */
public class RoomSendMsgView extends SDAppView implements RoomSendMsgContract.View, LifecycleOwner {
    private final EditText et_content;
    private final CheckBox cb_pop_msg;
    private final RoomSendMsgPresenter mPresenter = new RoomSendMsgPresenter();
    private Runnable onSent;

    public RoomSendMsgView(Context context) {
        super(context);
        setContentView(R.layout.view_room_send_msg);
        et_content = findViewById(R.id.et_content);
        cb_pop_msg = findViewById(R.id.cb_pop_msg);
        TextView tv_send = findViewById(R.id.tv_send);
        tv_send.setOnClickListener(v -> send());
        mPresenter.attachView(this);
    }

    /**
     * onSent runs after a message went out (it closes the sheet).
     */
    public void initListener(Runnable onSent) {
        this.onSent = onSent;
    }

    private void send() {
        String text = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        if (RoomInformation.roomInfoModel == null) {
            return;
        }
        RoomSendMsgParme parme = new RoomSendMsgParme();
        parme.setRoom_id(RoomInformation.roomInfoModel.getRoom_id());
        parme.setGuardType(RoomInformation.roomInfoModel.getGuardType());
        parme.setOfficer(RoomInformation.roomInfoModel.getOfficer());
        try {
            parme.setMsg(URLEncoder.encode(text, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return;
        }
        if (cb_pop_msg.isChecked()) {
            mPresenter.popMsg(parme);
        } else {
            mPresenter.group_msg(parme);
        }
    }

    private void sent() {
        et_content.setText("");
        if (onSent != null) {
            onSent.run();
        }
    }

    @Override
    public void httpCallback(BaseModel baseModel) {
        if (baseModel.getCode() == 0) {
            sent();
        } else {
            ToastUtils.showShort(baseModel.getMsg());
        }
    }

    @Override
    public void httpCallRoomPopMsgback(RoomBalanceModel roomBalanceModel) {
        if (roomBalanceModel.getCode() != 0) {
            ToastUtils.showShort(roomBalanceModel.getMsg());
            return;
        }
        Person person = PersonDaoImpl.getInstances().query();
        person.setTotal_account(roomBalanceModel.getData().getTotal_account());
        PersonDaoImpl.getInstances().updata(person);
        sent();
    }

    @Override
    public void httpError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return ((LifecycleOwner) getActivity()).getLifecycle();
    }
}
