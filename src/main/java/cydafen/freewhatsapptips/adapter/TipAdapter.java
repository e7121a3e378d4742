/*
 * Adapts one tab's list. Each row gets its position plus both the tips and the suggested apps, and
 * TipViewHolder.setData chooses what to show from the tab position.
 */
package cydafen.freewhatsapptips.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cydafen.freewhatsapptips.model.SuggestedAppModel;
import cydafen.freewhatsapptips.viewholder.TipViewHolder;

import java.util.ArrayList;

public class TipAdapter extends RecyclerView.Adapter<TipViewHolder> {

    private final Context mContext;
    private final String[] mListTips;
    private final int mTabPosition;
    private final ArrayList<SuggestedAppModel> mListSuggestedAppModels;

    public TipAdapter(Context context, String[] listTips, int tabPosition, ArrayList<SuggestedAppModel> listSuggestedAppModels) {
        mContext = context;
        mListTips = listTips;
        mTabPosition = tabPosition;
        mListSuggestedAppModels = listSuggestedAppModels;
    }

    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the activity: TipViewHolder opens screens through it
        return new TipViewHolder(TipViewHolder.getRootView(mContext, parent));
    }

    @Override
    public void onBindViewHolder(TipViewHolder holder, int position) {
        holder.setData(position, mListTips, mTabPosition, mListSuggestedAppModels);
    }

    @Override
    public int getItemCount() {
        // Tab 2 counts suggested apps and every other tab counts tips. With three tips and two
        // apps, tab 2 has two rows and tabs 0 and 1 have three each.
        return (mTabPosition == 2) ? mListSuggestedAppModels.size() : mListTips.length;
    }
}
