/*
 * Each tab builds its list from the tab position in its arguments and the activity's current
 * suggested apps. It rebuilds the list on every SuggestedAppEvent received while started, and the
 * handler runs on the main thread because it replaces the adapter.
 */
package cydafen.freewhatsapptips.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cydafen.freewhatsapptips.R;
import cydafen.freewhatsapptips.adapter.TipAdapter;
import cydafen.freewhatsapptips.listener.event.SuggestedAppEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One tab of the home screen: the tips, or on tab 2 the suggested apps.
 */
public class TipFragment extends BaseFragment {

    private static final String TAB_POSITION = "tab_position";

    @BindView(R.id.rv_tip)
    RecyclerView mRvTip;

    private int mTabPosition;

    /**
     * Arguments, unlike a field, are restored when the system re-creates the fragment.
     */
    public static TipFragment newInstance(int tabPosition) {
        TipFragment fragment = new TipFragment();
        Bundle args = new Bundle();
        args.putInt(TAB_POSITION, tabPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tip, container, false);
        ButterKnife.bind(this, view);
        // Read before showTips, because the adapter's row count depends on it.
        mTabPosition = getArguments().getInt(TAB_POSITION);
        mRvTip.setLayoutManager(new LinearLayoutManager(mActivity));
        showTips();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only from onStart to onStop, so events posted while the fragment is stopped
        // never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuggestedAppEvent(SuggestedAppEvent event) {
        showTips();
    }

    private void showTips() {
        // A fresh adapter each time picks up whatever list the activity holds now.
        mRvTip.setAdapter(new TipAdapter(mActivity, getResources().getStringArray(R.array.list_recommended_tips),
                mTabPosition, mActivity.getListSuggestedApps()));
    }
}
