package com.obrorex.kuaizi.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.obrorex.kuaizi.utils.AppManager;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the screens: sets the content from getContentViewId, binds the views (unless isBind is
 * false), keeps the screen on AppManager's stack, and ends the requests bound with
 * bindToLifecycle when the screen goes.
 */
public abstract class BaseActivity extends SupportActivity {

    private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.create();
    protected Unbinder unbinder;
    protected Context mContext;

    protected abstract int getContentViewId();

    protected boolean isBind() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.onNext(ActivityEvent.CREATE);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        setContentView(getContentViewId());
        if (isBind()) {
            unbinder = ButterKnife.bind(this);
        }
    }

    /** The requests composed with it end when the screen reaches the matching lifecycle event. */
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycle);
    }

    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    protected IntentBuilder intent(Class<?> toActivityClass) {
        return new IntentBuilder(this, new Intent(this, toActivityClass));
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** No action bar over the screen (the 3-tab main screen draws its own bars). */
    protected void no() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.onNext(ActivityEvent.DESTROY);
        AppManager.getAppManager().removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
