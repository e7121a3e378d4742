/*
 * Shows one tip, using the title and detail strings found at the same index in two string arrays.
 * The index comes from the "position" intent extra. As in the FAQ screen, the toolbar button and
 * the back key show an interstitial ad and finish when it closes or fails to load.
 */
package cydafen.freewhatsapptips.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import cydafen.freewhatsapptips.R;
import cydafen.freewhatsapptips.util.AdUtil;
import cydafen.freewhatsapptips.util.DialogUtil;

public class TipDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_detail);
        ButterKnife.bind(this);
        // Falls back to 0 when the extra is missing, and the same index is used for both arrays.
        int tipPosition = getIntent().getIntExtra("position", 0);
        String[] listRecommendedTips = getResources().getStringArray(R.array.list_recommended_tips);
        // This array needs at least as many items as the title array, or a valid title index can
        // run past its end.
        String[] listRecommendedTipsDetail = getResources().getStringArray(R.array.list_recommended_tips_detail);
        tvTitle.setText(listRecommendedTips[tipPosition]);
        tvContent.setText(listRecommendedTipsDetail[tipPosition]);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialAd();
            }
        });
        trackEvent(getString(R.string.app_name), getString(R.string.screen_detail), "");
    }

    @Override
    protected void onResume() {
        trackView(getString(R.string.screen_detail));
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        showInterstitialAd();
    }

    /**
     * The progress dialog stays open until the ad loads or fails, and the activity finishes only
     * from onAdClosed or onAdFailedToLoad.
     */
    private void showInterstitialAd() {
        DialogUtil.showSimpleProgressDialog(this);
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        AdUtil.showInterstitialAd(interstitialAd, new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DialogUtil.closeProgressDialog();
                interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                DialogUtil.closeProgressDialog();
                finish();
            }
        });
    }

}
