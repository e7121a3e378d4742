/*
 * Shows the web page whose URL arrives in the DATA_URL extra inside a JavaScript-enabled WebView,
 * with a banner ad below it. A progress dialog is shown while each page loads, and followed links
 * open in the same WebView. The toolbar's navigation button and the back key both go through
 * showInterstitialAd, which finishes the activity only after the interstitial is closed or fails
 * to load.
 */
package cydafen.freewhatsapptips.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import cydafen.freewhatsapptips.R;
import cydafen.freewhatsapptips.util.AdUtil;
import cydafen.freewhatsapptips.util.DialogUtil;

public class FAQActivity extends BaseActivity {

    @BindView(R.id.wv_faq)
    WebView wvFaq;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_admob)
    LinearLayout mLayoutAdmob;

    public static final String DATA_URL = "data_url";

    /**
     * Stays empty when the intent has no extras or no DATA_URL, and that empty string is still
     * passed to loadUrl.
     */
    private String mUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);
        Bundle data = getIntent().getExtras();
        if (data != null) {
            mUrl = data.getString(DATA_URL, "");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialAd();
            }
        });
        wvFaq.getSettings().setJavaScriptEnabled(true);
        wvFaq.setWebViewClient(new MyWebViewClient());
        wvFaq.loadUrl(mUrl);
        AdUtil.showBanner(this, mLayoutAdmob, true);
        // trackEvent and trackView are inherited, and this label is always empty.
        trackEvent(getString(R.string.app_name), getString(R.string.screen_faq), "");
    }

    @Override
    protected void onResume() {
        trackView(getString(R.string.screen_faq));
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        showInterstitialAd();
    }

    /**
     * Keeps the progress dialog up until the ad either loads or fails, and only those callbacks
     * lead to finish. A load that never calls back leaves the activity open with the dialog still
     * showing.
     */
    private void showInterstitialAd() {
        DialogUtil.showSimpleProgressDialog(this);
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        AdUtil.showInterstitialAd(interstitialAd, new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DialogUtil.closeProgressDialog();
                // The activity is finished later, in onAdClosed, once the user dismisses the ad.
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

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            DialogUtil.showSimpleProgressDialog(FAQActivity.this);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            DialogUtil.closeProgressDialog();
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each clicked link in the same WebView and returns true, so no other app
            // handles the URL.
            wvFaq.loadUrl(url);
            return true;
        }
    }

}
