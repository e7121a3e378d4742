/*
 * Provides a shared base for fragment-hosting screens: onCreate prepares the fragment manager,
 * preferences and an analytics tracker that the other methods depend on. The switchContent
 * variants swap fragments into a container and record the latest one in mContent, which
 * removeCurrentFragment later removes. The back key runs onPressBack, which pops fragments while
 * more than one back-stack entry exists and otherwise ends the activity through a rating,
 * suggested-app or exit dialog. callListSuggestedApps fetches suggestions and stores them as JSON
 * in preferences, and getSuggestedApp and getListSuggestedApps read that JSON back, leaving out
 * this app's own package.
 */
package cydafen.freewhatsapptips.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cydafen.freewhatsapptips.R;
import cydafen.freewhatsapptips.common.ImageUtility;
import cydafen.freewhatsapptips.common.SharedPrefManager;
import cydafen.freewhatsapptips.common.anim.TransactionAnimation;
import cydafen.freewhatsapptips.dialog.RatingDialog;
import cydafen.freewhatsapptips.dialog.SuggestedAppDialog;
import cydafen.freewhatsapptips.listener.DialogListener;
import cydafen.freewhatsapptips.listener.event.SuggestedAppEvent;
import cydafen.freewhatsapptips.model.SuggestedAppModel;
import cydafen.freewhatsapptips.network.error.NetworkException;
import cydafen.freewhatsapptips.network.repositories.AppRepository;
import cydafen.freewhatsapptips.network.repositories.RepositoryFactory;
import cydafen.freewhatsapptips.network.rx.SimpleSubscriber;
import cydafen.freewhatsapptips.util.DialogUtil;
import cydafen.freewhatsapptips.util.IntentUtil;
import cydafen.freewhatsapptips.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base Activity
 * <p>
 * {@link BaseActivity}
 */

public abstract class BaseFragmentActivity extends AppCompatActivity {

    /**
     * Created in onCreate, so trackView and trackEvent only work after onCreate has run.
     */
    protected Tracker mTracker;
    protected Context mContext;
    protected SharedPrefManager mSharedPrefManager;
    protected FragmentManager mFragmentManager;
    /**
     * Holds the fragment most recently passed to a switchContent method, and is the fragment that
     * removeCurrentFragment removes.
     */
    protected Fragment mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before any setContentView call, which subclasses make after super.onCreate
        // returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = this;
        mFragmentManager = getSupportFragmentManager();
        mSharedPrefManager = SharedPrefManager.getInstance(this);
        mTracker = GoogleAnalytics.getInstance(this).newTracker("UA-XXXXXXXXX-X");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Sends the back key through onPressBack instead of the default finish, so back navigation
        // and the exit dialogs happen there.
        onPressBack();
    }

    public void trackView(String screenName) {
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackEvent(String category, String action, String label) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    public void clearBackStackFragment() {
        // The count is read once, and each popBackStack call queues one pop, so a stack of 3
        // queues exactly 3 pops.
        int length = mFragmentManager.getBackStackEntryCount();
        for (int i = 0; i < length; i++) {
            mFragmentManager.popBackStack();
        }
    }

    /**
     * Does not add to the back stack, so pressing back cannot undo this replacement.
     */
    public void switchContent(int id, Fragment fragment) {
        mContent = fragment;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.replace(id, fragment);
        ft.commit();
    }

    public void switchContent(int id, Fragment fragment, String tag) {
        mContent = fragment;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.replace(id, fragment);
        ft.addToBackStack(tag);
        ft.commit();
    }

    public void switchContentWithAnimation(Fragment fragment) {
        mContent = fragment;
        // The class name serves as both the fragment tag and the back-stack entry name.
        String backStateName = fragment.getClass().getName();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        TransactionAnimation.setSlideLeft(ft);
        ft.replace(R.id.layout_content, fragment, backStateName);
        ft.addToBackStack(backStateName);
        ft.commit();
    }

    public void switchContent(Fragment fragment) {
        mContent = fragment;
        String backStateName = fragment.getClass().getName();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.replace(R.id.layout_content, fragment, backStateName);
        ft.addToBackStack(backStateName);
        ft.commit();
    }

    public void onPressBack() {
        // With more than one entry, back just pops one fragment; the exit dialogs appear only when
        // one entry or none is left.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
            removeCurrentFragment();
        } else {
            // Ask for a rating on every third exit until the user has rated
            if (!mSharedPrefManager.getRateStatus() && mSharedPrefManager.getRateCancelCount() % 3 == 0) {
                RatingDialog.getDialog(this, new DialogListener() {
                    @Override
                    public void onPositiveButton(Dialog dialog) {
                        // Once rated, the first condition fails on every later exit, so the rating
                        // dialog never returns.
                        mSharedPrefManager.setRateStatus(true);
                        IntentUtil.openAppStore(mContext, getPackageName());
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onNegativeButton(Dialog dialog) {
                        mSharedPrefManager.setRateCancelCount(mSharedPrefManager.getRateCancelCount() + 1);
                        dialog.dismiss();
                        finish();
                    }
                }).show();
            } else {
                SuggestedAppModel suggestedAppModel = getSuggestedApp();
                // Falls back to a plain exit dialog when nothing is stored, when the stored id is
                // empty, or when the suggested app is already installed.
                if (suggestedAppModel == null || StringUtil.isEmpty(suggestedAppModel.getId()) || IntentUtil.isAppAvailable(this, suggestedAppModel.getId())) {
                    DialogUtil.showAlertDialog(this, getString(R.string.app_name), getString(R.string.dialog_exit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mSharedPrefManager.setRateCancelCount(mSharedPrefManager.getRateCancelCount() + 1);
                            dialog.dismiss();
                            finish();
                        }
                    });
                } else {
                    SuggestedAppDialog.getDialog(this, suggestedAppModel, new DialogListener() {
                        @Override
                        public void onPositiveButton(Dialog dialog) {
                            // Opening the store for the suggested app finishes the activity
                            // without raising the cancel count.
                            IntentUtil.openAppStore(mContext, suggestedAppModel.getId());
                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onNegativeButton(Dialog dialog) {
                            mSharedPrefManager.setRateCancelCount(mSharedPrefManager.getRateCancelCount() + 1);
                            dialog.dismiss();
                            finish();
                        }
                    }).show();
                }
            }
        }
    }

    public void removeCurrentFragment() {
        // Commits even when mContent is null, in which case the transaction is empty.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mContent != null) {
            ft.remove(mContent);
        }
        ft.commit();
    }

    public void removeAllFragment() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        // Each pass queues one pop and also removes mContent.
        for (int i = 0; i < backStackEntryCount; i++) {
            getSupportFragmentManager().popBackStack();
            removeCurrentFragment();
        }
    }

    public void callListSuggestedApps() {
        RepositoryFactory.getRepoApi(AppRepository.class)
                .getSuggestedApp()
                .subscribe(new SimpleSubscriber<List<SuggestedAppModel>>() {
                    @Override
                    public void onRequestCompleted(boolean success, List<SuggestedAppModel> response, NetworkException e) {
                        // A failed or empty response leaves the previously stored list and its
                        // JSON unchanged.
                        if (success && response != null && !response.isEmpty()) {
                            mSharedPrefManager.setSuggestedApp(new Gson().toJson(response));
                            // Preload the first app's images so the dialog can show them later
                            try {
                                // The ImageView is created only as a load target and is never
                                // attached to a layout.
                                ImageView imageView = new ImageView(BaseFragmentActivity.this);
                                ImageUtility.loadBitmapFromUrl(BaseFragmentActivity.this, response.get(0).getIcon(), imageView);
                                ImageUtility.loadBitmapFromUrl(BaseFragmentActivity.this, response.get(0).getImage(), imageView);
                            } catch (Exception ex) {
                                // Load errors are printed and then skipped, so the stored list is
                                // kept and the event below is still posted.
                                ex.printStackTrace();
                            }
                            // Posted only after the new list is stored, so any listener that reads
                            // preferences sees the new data.
                            SuggestedAppEvent.post();
                        }
                    }
                });
    }

    /**
     * Rebuilds the list from stored JSON, drops the first entry whose id matches this app's
     * package, and returns the entry that is then first, or null. For example, with stored ids
     * [this app, X, Y] it returns X.
     */
    private SuggestedAppModel getSuggestedApp() {
        TypeToken<List<SuggestedAppModel>> token = new TypeToken<List<SuggestedAppModel>>() {
        };
        ArrayList<SuggestedAppModel> arrSuggestedAppModels = new Gson().fromJson(mSharedPrefManager.getSuggestedApp(), token.getType());
        if (arrSuggestedAppModels != null && !arrSuggestedAppModels.isEmpty()) {
            for (int i = 0; i < arrSuggestedAppModels.size(); i++) {
                // An entry with a null id would throw here, because equals is called on the id.
                if (arrSuggestedAppModels.get(i).getId().equals(getPackageName())) {
                    arrSuggestedAppModels.remove(i);
                    break;
                }
            }
            return arrSuggestedAppModels.isEmpty() ? null : arrSuggestedAppModels.get(0);
        } else {
            return null;
        }
    }

    /**
     * Works like getSuggestedApp but returns the whole filtered list, and returns a new empty list
     * instead of null when nothing is stored.
     */
    public ArrayList<SuggestedAppModel> getListSuggestedApps() {
        TypeToken<List<SuggestedAppModel>> token = new TypeToken<List<SuggestedAppModel>>() {
        };
        ArrayList<SuggestedAppModel> arrSuggestedAppModels = new Gson().fromJson(mSharedPrefManager.getSuggestedApp(), token.getType());
        if (arrSuggestedAppModels == null || arrSuggestedAppModels.isEmpty()) {
            return new ArrayList<>();
        } else {
            for (int i = 0; i < arrSuggestedAppModels.size(); i++) {
                if (arrSuggestedAppModels.get(i).getId().equals(getPackageName())) {
                    arrSuggestedAppModels.remove(i);
                    break;
                }
            }
            return arrSuggestedAppModels;
        }
    }
}
