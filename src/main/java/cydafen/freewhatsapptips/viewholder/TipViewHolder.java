/*
 * Binds one row of a tip list to a TextView and handles taps on it. setData must run before a
 * click, because clickContent reads the stored position, tab and lists. On tab index 2 the row
 * shows a suggested app's title, and a tap tracks the app id through MainActivity and opens its
 * store page. On any other tab the row shows a tip string, and a tap opens TipDetailActivity with
 * the row position.
 */
package cydafen.freewhatsapptips.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cydafen.freewhatsapptips.R;
import cydafen.freewhatsapptips.activities.MainActivity;
import cydafen.freewhatsapptips.activities.TipDetailActivity;
import cydafen.freewhatsapptips.model.SuggestedAppModel;
import cydafen.freewhatsapptips.util.AppUtil;
import cydafen.freewhatsapptips.util.IntentUtil;

import java.util.ArrayList;

public class TipViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_content)
    TextView tvContent;
    private int mPosition;
    private Context mContext;
    private int mTabPosition;
    private ArrayList<SuggestedAppModel> mListSuggestedAppModels;
    private String[] mListTips;

    public TipViewHolder(View itemView) {
        super(itemView);
        // The Context comes from the item view. On tab 2, clickContent casts it to MainActivity,
        // so the row must be inflated inside that activity.
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * Stores every argument for the later click. On tab 2 only listSuggestedAppModels is read, and
     * on other tabs only listTips[position] is read.
     */
    public void setData(int position, String[] listTips, int tabPosition, ArrayList<SuggestedAppModel> listSuggestedAppModels) {
        mPosition = position;
        mTabPosition = tabPosition;
        mListSuggestedAppModels = listSuggestedAppModels;
        mListTips = listTips;
        tvContent.setText((tabPosition == 2) ?
                listSuggestedAppModels.get(position).getTitle() : listTips[position]);
        // The background is chosen per API level by AppUtil and is reapplied on every bind.
        tvContent.setBackgroundResource(AppUtil.getBackgroundResourceByVersion());
    }

    public static View getRootView(Context context, @Nullable ViewGroup rootView) {
        // attachToRoot is false, so the parent supplies layout params while the RecyclerView
        // attaches the view itself.
        return LayoutInflater.from(context).inflate(R.layout.item_tip, rootView, false);
    }

    @OnClick(R.id.tv_content)
    public void clickContent(View view) {
        // The app id is used three times: as the tracked view name, as the event detail under the
        // app name, and as the store target.
        if (mTabPosition==2) {
            ((MainActivity)mContext).trackView(mListSuggestedAppModels.get(mPosition).getId());
            ((MainActivity)mContext).trackEvent(mContext.getString(R.string.app_name),
                    mListSuggestedAppModels.get(mPosition).getId(), "");
            IntentUtil.openAppStore(mContext, mListSuggestedAppModels.get(mPosition).getId());
        } else {
            Intent intent = new Intent(mContext, TipDetailActivity.class);
            // Only the row index is passed, under the key "position", and the detail screen
            // receives no tab number.
            intent.putExtra("position", mPosition);
            mContext.startActivity(intent);
        }
    }
}
