package com.obrorex.daijiaxs.hao;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Fragmentation activity that is also an androidx LifecycleOwner (through AppCompatActivity), so
 * the screens built on it can hand themselves to EasyHttp.post(this): a request started by a
 * screen stops calling back once that screen is destroyed.
 */
public abstract class LifeSupportActivity extends SupportActivity {
}
