/* Stand-in for Matisse (com.lxj.matisse): a rule that picked items must pass. */
package com.lxj.matisse.filter;

import android.content.Context;
import android.net.Uri;

public abstract class Filter {
    /**
     * Returns why the item at uri is refused, shown to the user, or null to accept it. The picker
     * drops refused items from the result.
     */
    public abstract String filter(Context context, Uri uri);
}
