/*
 * Binds four parallel lists by position into a score tab row: a name image, two background images
 * and a score string. The item count comes from the first list only, so the other three must each
 * have at least that many entries, or binding that position throws.
 */
package com.quanelin.myframe.ui.adapter.game.djlottery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norratia.hjhsstwo.R;

import java.util.List;

public class GameTabAdapter extends RecyclerView.Adapter{
    private List<Integer> scName;
    private List<Integer> scBg,scBg2;
    private List<String> score;
    private Context context;

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView scoreName;
        ImageView scoreBG, scoreBG2;
        TextView mScore;

        public ViewHolder(View view) {
            super(view);
            scoreName = view.findViewById(R.id.scoreN);

            scoreBG =  view.findViewById(R.id.scoreBG1);
            scoreBG2 = view.findViewById(R.id.scoreBG2);

            mScore = view.findViewById(R.id.scoreText);
        }
    }

    /**
     * Stores the lists by reference, so the caller must call a notify method on this adapter after
     * changing them.
     */
    public GameTabAdapter(Context context, List<Integer> list, List<Integer> list2,List<Integer> list3, List<String> score)
    {
        this.context = context;
        scName = list;
        scBg = list2;
        scBg2 = list3;
        this.score = score;
    }

    @Override
    public int getItemCount() {
        return scName.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's own
        // ViewHolder; the work is done by the typed overload below.
        onBindViewHolder((ViewHolder)holder,position);
    }

    public void onBindViewHolder(ViewHolder vh, final int position) {
        // Each value is an image resource id, with the same index across all four lists.
        vh.scoreName.setImageResource(scName.get(position));
        vh.scoreBG.setImageResource(scBg.get(position));
        vh.scoreBG2.setImageResource(scBg2.get(position));
        vh.mScore.setText(score.get(position));
    }

    @NonNull
    @Override
    public GameTabAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_tab_meter, null);
        return new GameTabAdapter.ViewHolder(v);

    }
}
