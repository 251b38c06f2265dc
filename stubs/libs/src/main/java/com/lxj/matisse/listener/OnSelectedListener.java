/* Stand-in for Matisse (com.lxj.matisse): told of the picked items. */
package com.lxj.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    /** pathList holds each item's file path, or null where the provider gives none. */
    void onSelected(List<Uri> uriList, List<String> pathList);
}
