package com.obrorex.kuaizi.base;

import android.content.Context;
import android.content.Intent;

/** Adds extras to an intent in a chain, then starts it from the given context. */
public class IntentBuilder {
    private final Context context;
    private final Intent intent;

    public IntentBuilder(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public IntentBuilder extra(String name, String value) {
        intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder extra(String name, Integer value) {
        intent.putExtra(name, value);
        return this;
    }

    public void start() {
        context.startActivity(intent);
    }
}
