/*
 * Stand-in for BackgroundLibrary (com.noober.background). The library reads its bl_* attributes
 * while layouts inflate; the app's layouts use none, so inject() has nothing to add and leaves
 * the activity's inflater (and AppCompat's view factory) as it is.
 */
package com.noober.background;

import android.content.Context;
import android.view.LayoutInflater;

public class BackgroundLibrary {

    public static LayoutInflater inject(Context context) {
        return LayoutInflater.from(context);
    }
}
