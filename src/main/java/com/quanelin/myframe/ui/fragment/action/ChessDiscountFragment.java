/*
 * Shows one category of activity entries as a vertical list and opens a tapped entry either
 * through the system or in an in-app web screen. The id comes in through the constructor, is kept
 * in the arguments bundle, and is read back in initViewAndData, which sends it to the presenter.
 * The presenter answers through httpCallback or httpError, and both close the loading dialog. The
 * adapter is only set once a reply with code 0 arrives, so until then the recycler has a layout
 * manager but no adapter.
 */
package com.quanelin.myframe.ui.fragment.action;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.ActivityListBean;
import com.quanelin.myframe.bean.parme.GameIdParme;
import com.quanelin.myframe.ui.activity.webview.AgentWebActivity;
import com.quanelin.myframe.ui.adapter.ChessDiscountAdapter;
import com.quanelin.myframe.ui.fragment.action.contract.ChessDiscountContract;
import com.quanelin.myframe.ui.fragment.action.presenter.ChessDiscountPresenter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

import java.util.List;
import java.util.Objects;

public class ChessDiscountFragment extends BaseMvpFragment<ChessDiscountPresenter> implements ChessDiscountContract.View {

    @BindView(R.id.recycler_chess_discount)
    RecyclerView recyclerChessDiscount;

    private String id;

    /**
     * The empty constructor is the one the system uses when it recreates the fragment, so the id
     * must then come from the arguments bundle.
     */
    public ChessDiscountFragment() {

    }

    public ChessDiscountFragment(String id) {
        this.id=id;
        // The id also goes into the arguments so that it survives recreation, when only the empty
        // constructor runs.
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_chess_discount;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // The arguments win over the field, so a recreated instance still gets its id; with no
        // arguments, the field keeps whatever the constructor set, which may be null.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        GameIdParme gameIdParme=new GameIdParme();
        gameIdParme.setId(id);
        mPresenter.getActivityList(gameIdParme);
        XLinearLayoutManager linearLayoutManager = new XLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerChessDiscount.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void httpCallback(ActivityListBean model) {
        dialogDismiss();
        // A non-zero code leaves the list without an adapter, though the dialog has already been
        // closed above.
        if(model.getCode()==0){
            List<ActivityListBean.DataDTO>  data=model.getData();
            ChessDiscountAdapter chessDiscountAdapter = new ChessDiscountAdapter(R.layout.item_chess_discount, data,getActivity());
            recyclerChessDiscount.setAdapter(chessDiscountAdapter);
            chessDiscountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String type=data.get(position).getType();
                	Intent intent;
                	// Type "1" hands the entry's url to ACTION_VIEW so the system picks an app;
                	// any other type, null included, sends the entry's content and type to
                	// AgentWebActivity as htmlUrl and type.
                	if (Objects.equals(type, "1")){
                		intent=new Intent(Intent.ACTION_VIEW, Uri.parse(data.get(position).getUrl()));
					} else {
						String htmlUrl=data.get(position).getContent();
						intent=new Intent(getActivity(),AgentWebActivity.class);
						intent.putExtra("type",type);
						intent.putExtra("htmlUrl",htmlUrl);
					}
                    startActivity(intent);

                }
            });
        }
    }

    @Override
    public void httpError(String msg) {
        dialogDismiss();
    }
}
