/*
 * Fills a caller-supplied Intent through chained extra calls, each of which writes into that same
 * Intent and returns this builder. The start method then launches the Intent from the stored
 * Context.
 */
package com.obrorex.daijiaxs.daijia.base;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The Intent is kept by reference, so extras written here are visible to anyone else holding it. A
 * later call with the same name replaces the earlier value.
 */
public class IntentBuilder {
    Context context;
    Intent intent;
    public IntentBuilder(Context context, Intent intent) {
        this.intent = intent;
        this.context=context;
    }

    public IntentBuilder extra(String name, String value) {
        intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder extra(String name, Double value) {
        intent.putExtra(name, value);
        return this;
    }


    public IntentBuilder extra(String name, Parcelable value) {
        intent.putExtra(name, value);
        return this;
    }
    public IntentBuilder extra(String name, ArrayList<? extends Parcelable> value) {
        intent.putParcelableArrayListExtra(name, value);
        return this;
    }
    public IntentBuilder extra(String name, Integer value) {
        intent.putExtra(name, value);
        return this;
    }
    public IntentBuilder extra(String name, boolean value) {
        intent.putExtra(name, value);
        return this;
    }

    public void start() {
        context.startActivity(intent);
    }
}
