/*
 * Shows the home screen: it inflates a layout and binds its views, puts a HomeAdapter behind a
 * ViewPager with a linked TabLayout, then adds a banner ad and an interstitial ad. onCreateView
 * must finish first, because onViewCreated uses the bound views. A progress dialog opened before
 * the interstitial request is closed in both the loaded and the failed callbacks, so it never
 * stays on screen.
 */
package cydafen.freewhatsapptips.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import cydafen.freewhatsapptips.R;
import cydafen.freewhatsapptips.adapter.HomeAdapter;
import cydafen.freewhatsapptips.util.AdUtil;
import cydafen.freewhatsapptips.util.DialogUtil;

public class HomeFragment extends BaseFragment {

    public static final String[] TABS = {"GENERAL", "FAQ", "ADVANCE"};

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tab_indicator)
    TabLayout mIndicatorTab;

    @BindView(R.id.layout_admob)
    LinearLayout mLayoutAdmob;

    private HomeAdapter mHomeAdapter;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding here fills the @BindView fields, which onViewCreated needs to be non-null.
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the child fragment manager because the pager's pages are fragments nested inside
        // this fragment.
        mHomeAdapter = new HomeAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mHomeAdapter);
        // Keeps up to three pages on each side of the current one alive, so swiping between tabs
        // does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        // The tab labels come from the adapter's page titles, and selecting a tab moves the pager.
        mIndicatorTab.setupWithViewPager(mViewPager);
        AdUtil.showBanner(mActivity, mLayoutAdmob, true);
        showInterstitialAd();

    }

    private void showInterstitialAd() {
        // Opened before the ad request and closed in both callbacks below, so a failed load does
        // not leave the dialog up.
        DialogUtil.showSimpleProgressDialog(mActivity);
        final InterstitialAd interstitialAd = new InterstitialAd(mActivity);
        AdUtil.showInterstitialAd(interstitialAd, new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DialogUtil.closeProgressDialog();
                // The ad is shown only after it has loaded, and only after the dialog has closed.
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                DialogUtil.closeProgressDialog();
            }
        });
    }

}
