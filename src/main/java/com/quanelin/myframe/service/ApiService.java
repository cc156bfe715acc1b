package com.quanelin.myframe.service;

import com.quanelin.im.model.SignModel;
import com.quanelin.im.model.prame.MsgTest;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.HomeNoticeBean;
import com.quanelin.myframe.bean.InitActModel;
import com.quanelin.myframe.bean.LoginBean;
import com.quanelin.myframe.bean.PromoteBean;
import com.quanelin.myframe.bean.parme.DeviceParme;
import com.quanelin.myframe.bean.parme.InitParme;
import com.quanelin.myframe.bean.parme.LoginCodeParme;
import com.quanelin.myframe.bean.parme.LoginParme;
import com.quanelin.myframe.bean.parme.PromoteParme;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's HTTP API. Every call is a POST to api/&lt;method name&gt; with the param bean as JSON
 * body; the reply is the result bean as JSON.
 */
public interface ApiService {

    @POST("api/init")
    Observable<InitActModel> init(@Body InitParme parme);

    @POST("api/init")
    Observable<PromoteBean> init(@Body PromoteParme parme);

    @POST("api/login")
    Observable<LoginBean> login(@Body LoginParme parme);

    @POST("api/loginDevice")
    Observable<LoginBean> loginDevice(@Body LoginParme parme);

    @POST("api/getCode")
    Observable<BaseModel> getCode(@Body LoginCodeParme parme);

    @POST("api/device")
    Observable<BaseModel> device(@Body DeviceParme parme);

    @POST("api/msgTest")
    Observable<BaseModel> msgTest(@Body MsgTest parme);

    @POST("api/sign")
    Observable<SignModel> sign();

    @POST("api/homeNotice")
    Observable<HomeNoticeBean> homeNotice();
}
