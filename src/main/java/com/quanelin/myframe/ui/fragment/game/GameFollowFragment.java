/*
 * Shows one category of games as a grid and opens the chosen game. On setup it reads the category
 * id and layout type from its arguments, builds an OkHttp client with the shared interceptor and
 * 10-second timeouts, and asks the presenter for the game list. httpCallback then fills the grid,
 * picks span sizes from the type and wires item clicks. A click on a platform_id 4 game opens a
 * local activity directly. Any other platform posts a join request on a worker thread, and the
 * returned URL opens in a web activity chosen by the platform_id the click stored.
 */
package com.quanelin.myframe.ui.fragment.game;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norratia.hjhsstwo.R;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.GameJoinBean;
import com.quanelin.myframe.bean.GameListBean;
import com.quanelin.myframe.bean.parme.GameIdParme;
import com.quanelin.myframe.http.HttpCommonInterceptor;
import com.quanelin.myframe.ui.activity.lottery.GameBaccaratActivity;
import com.quanelin.myframe.ui.activity.lottery.OriginalLotteryActivity;
import com.quanelin.myframe.ui.activity.webview.AgentWebActivity;
import com.quanelin.myframe.ui.activity.webview.WebViewActivity;
import com.quanelin.myframe.ui.adapter.game.GameTypeAdapter;
import com.quanelin.myframe.ui.fragment.game.contract.GameFollowContract;
import com.quanelin.myframe.ui.fragment.game.presenter.GameFollowPresenter;
import com.quanelin.myframe.ui.widget.GridSpaceItemDecorationNew;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class GameFollowFragment extends BaseMvpFragment<GameFollowPresenter> implements GameFollowContract.View {

    @BindView(R.id.recycler_hot_follow)
    RecyclerView recyclerHotFollow;
    @BindView(R.id.cl_game)
    ConstraintLayout llGame;

    private String total_account;

    /**
     * Category id from the "id" argument, sent as the id of the game list request.
     */
    String id;

    /**
     * From the "type" argument; it is stamped on every list item and drives the span lookup, so it
     * is set before the list request is made.
     */
    private int type;

    private GridLayoutManager gridLayoutManager;

    /**
     * Reused request body for join_game; its id is overwritten on each click, so a join sends the
     * game clicked last.
     */
    GameIdParme gameId;
    /**
     * Holds the category id for the game list request only.
     */
    private GameIdParme gameIdParme;


    /**
     * Built in initViewAndData and handed to each join request, so join calls share its
     * interceptor and timeouts.
     */
    OkHttpClient okHttpClient;

    @Override
    protected int getLayout() {
        return R.layout.fragment_hot_follow;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // getArguments() must be non-null here; GameFragment sets id, name and type on this
        // fragment before adding it.
        id = getArguments().getString("id");
        getArguments().getString("name");
        type = getArguments().getInt("type");
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HttpCommonInterceptor())
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
        gameIdParme = new GameIdParme();
        gameId = new GameIdParme();
        gameIdParme.setId(id);
        mPresenter.getGameList(gameIdParme);
        // Four columns; getSpanSize below divides these four spans among the items.
        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerHotFollow.addItemDecoration(new GridSpaceItemDecorationNew(10,true).setNoShowSpace(0,0));
        recyclerHotFollow.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void httpCallback(GameListBean model) {
        // Dismissed first, so the dialog closes on any response, including a non-zero code.
        dialogDismiss();
        // Only code 0 fills the grid; a null model or another code leaves the grid as it was and
        // shows no message.
        if (model != null && model.getCode()==0) {
            final List<GameListBean.DataDTO> data = model.getData();

            for (int i=0;i<data.size();i++){
                // Stamps the category type on every item before the adapter receives the list.
                data.get(i).setItemType(type);
            }
            GameTypeAdapter gameTypeAdapter = new GameTypeAdapter(data, getActivity());
            gameTypeAdapter.setEmptyView(LayoutInflater.from(requireActivity())
                    .inflate(R.layout.empty_view_nodata_centered, llGame, false));
            // The color_bg background is used when the list is empty and the empty view shows,
            // white otherwise.
            llGame.setBackgroundColor(getResources().getColor(gameTypeAdapter.getData().isEmpty()?R.color.color_bg: com.allen.library.R.color.white));
            recyclerHotFollow.setAdapter(gameTypeAdapter);
            // For type 1 or 4, the first two items take a full row each and the rest sit two to a
            // row, so seven items give rows of 1, 1, 2, 2, 1. Types 0, 2 and 6 put four items in a
            // row. Type 5 gives the first item a full row and the rest two per row. Any other type
            // gives each item a full row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (type == 1 || type ==4){
                        return position == 0 || position == 1 ? gridLayoutManager.getSpanCount() : 2;
                    }

                    if (type == 0 || type ==2 || type == 6){
                        return 1;
                    }
                    if (type == 5){
                        if (position == 0){
                            return gridLayoutManager.getSpanCount();
                        }else{
                            return 2;
                        }
                    }
                    return gridLayoutManager.getSpanCount();
                }
            });

            gameTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // An is_wh value of 1 blocks the launch with a short toast, and no request is
                    // made.
                    if (data.get(position).getIs_wh()==1){
                        ToastUtils.showShort("该游戏正在维护,请选择其他游戏");
                        return;
                    }

                    // Stored in the field because httpJoinGameCallback runs later and needs it to
                    // pick the web activity for this game.
                    platform_id = data.get(position).getPlatform_id();

                    // Platform 4 games open a local activity with no join request.
                    if (platform_id == 4){
                        Intent intent;
                        // Kind id "2001" opens the baccarat screen. Any other kind id is parsed as
                        // an int, so a non-numeric kind_id throws NumberFormatException here.
                        if (data.get(position).getKind_id().equals("2001")){
                            intent = new Intent(getActivity(), GameBaccaratActivity.class);
                        }else{
                            intent = new Intent(getActivity(), OriginalLotteryActivity.class);
                            intent.putExtra("kind_id", Integer.parseInt(data.get(position).getKind_id()));
                            intent.putExtra("name", data.get(position).getName());
                        }
                        startActivity(intent);

                    }else{
                        gameId.setId(data.get(position).getId());
                        dialogShow();

                        // The join request is built on a new thread. A NullPointerException or
                        // IOException while building it only closes the dialog and prints the
                        // trace.
                        new Thread(()->{
                            try {

                                String params = new Gson().toJson(gameId);
                                // The URL is the base URL saved in SPUtils under BASE_URL_KEY with
                                // the join path appended.
                                String url = SPUtils.getInstance().getString(Contants.BASE_URL_KEY, "") + "/platform-ns/v1.0/join_game";
                                final Call call = new GameCalling().run(params, url, okHttpClient);
                                // A null call means nothing was sent, so the dialog is closed here
                                // rather than in a callback.
                                if (call != null) {
                                    call.enqueue(new Callback() {
                                        @Override
                                        public void onFailure(Call call, final IOException e) {
                                            // A network failure is only logged and closes the
                                            // dialog; the user sees no message.
                                            LogUtils.d(GameFollowFragment.this.getClass().getSimpleName(), "2,-->>" + e.toString());
                                            GameFollowFragment.this.dialogDismiss();
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            GameFollowFragment.this.dialogDismiss();
                                            // If the fragment is detached, the response is closed
                                            // to release its connection and the result is dropped.
                                            if (!GameFollowFragment.this.isAdded() || GameFollowFragment.this.getActivity() == null) {
                                                response.close();
                                                return;
                                            }
                                            if (response.isSuccessful()) {
                                                // The body can be read only once, so it is kept as a
                                                // string for the JSON fallback below.
                                                final String strResponse = response.body().string();
                                                try {
                                                    // The body is parsed into a GameJoinBean and handed
                                                    // straight to httpJoinGameCallback, the same method
                                                    // the presenter's join path calls.
                                                    final GameJoinBean bean = new Gson().fromJson(strResponse, (Type) GameJoinBean.class);
                                                    LogUtils.d(GameFollowFragment.this.getClass().getSimpleName(), " joinGame-->>" + strResponse);
                                                    httpJoinGameCallback(bean);
                                                } catch (JsonSyntaxException e) {
                                                    GameFollowFragment.this.dialogDismiss();
                                                    JSONObject jsonObject = null;
                                                    try {
                                                        jsonObject = new JSONObject(strResponse);
                                                        httpJoinGameError(jsonObject.getString("error"));
                                                    } catch (JSONException jsonException) {
                                                        jsonException.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                // On a non-2xx status, the body is expected to be
                                                // JSON with an "error" string; a non-JSON body or a
                                                // missing field ends in a printed stack trace.
                                                GameFollowFragment.this.dialogDismiss();
                                                JSONObject jsonObject = null;
                                                try {
                                                    jsonObject = new JSONObject(response.body().string());
                                                    httpJoinGameError( jsonObject.getString("error"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    GameFollowFragment.this.dialogDismiss();
                                }
                            }catch (NullPointerException | IOException e){
                                GameFollowFragment.this.dialogDismiss();
                                e.printStackTrace();
                            }
                        }).start();
                    }
                }
            });
        }
    }

    @Override
    public void httpError(String errorMsg) {
        // Only closes the loading dialog; a failed list load shows no message.
        dialogDismiss();
    }

    /**
     * Set by the item click just before the join request and read in httpJoinGameCallback; it is 0
     * until the first click.
     */
    int platform_id = 0;
    @Override
    public void httpJoinGameCallback(GameJoinBean model) {
        dialogDismiss();
        // On code 0 the data field is the URL, passed with platform_id. Platform 5 opens
        // WebViewActivity and every other platform opens AgentWebActivity.
        if (model.getCode() == 0) {
            Intent intent;
            if (platform_id == 5){
                intent = new Intent(getActivity(), WebViewActivity.class);
            }else{
                intent = new Intent(getActivity(), AgentWebActivity.class);
            }
            intent.putExtra("url", model.getData());
            intent.putExtra("platform_id", platform_id);
            startActivity(intent);
        }else{
            // Any other code shows the server's message as a toast.
            ToastUtils.showShort(model.getMsg());
        }
    }

    @Override
    public void httpJoinGameError(String errorMsg) {
        // The error text is not shown; only the dialog is closed.
        dialogDismiss();

    }
}
