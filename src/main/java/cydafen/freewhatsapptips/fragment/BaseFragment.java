/*
 * Keeps the host as a BaseFragmentActivity once attached, for subclasses to use; a host of any
 * other type fails this cast.
 */
package cydafen.freewhatsapptips.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import cydafen.freewhatsapptips.activities.BaseFragmentActivity;

public abstract class BaseFragment extends Fragment {

    protected BaseFragmentActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseFragmentActivity) context;
    }
}
