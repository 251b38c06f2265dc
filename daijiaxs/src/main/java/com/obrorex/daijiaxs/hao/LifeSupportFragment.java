package com.obrorex.daijiaxs.hao;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragmentation fragment (with _mActivity and onLazyInitView) that is also an androidx
 * LifecycleOwner, so the fragments built on it can hand themselves to EasyHttp.post(this).
 */
public abstract class LifeSupportFragment extends SupportFragment {
}
