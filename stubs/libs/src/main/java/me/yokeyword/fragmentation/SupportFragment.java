/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation): an AndroidX Fragment that knows when it
 * is visible, that is started, not hidden and, in a pager, the current page. It calls
 * onLazyInitView once, the first time it becomes visible, then onSupportVisible; and
 * onSupportInvisible when it stops being visible.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;
    private Bundle mSavedInstanceState;
    private boolean mStarted;
    private boolean mVisible;
    private boolean mLazyInitDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onStart() {
        super.onStart();
        mStarted = true;
        dispatchVisible();
    }

    @Override
    public void onStop() {
        super.onStop();
        mStarted = false;
        dispatchVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisible();
    }

    private void dispatchVisible() {
        boolean visible = mStarted && !isHidden() && getUserVisibleHint();
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (!visible) {
            onSupportInvisible();
            return;
        }
        if (!mLazyInitDone) {
            mLazyInitDone = true;
            onLazyInitView(mSavedInstanceState);
        }
        onSupportVisible();
    }

    /** Called once, when the fragment is first visible; its view exists by then. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }
}
