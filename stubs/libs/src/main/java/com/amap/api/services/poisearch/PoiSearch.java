/* Stand-in for the AMap search SDK's place search: matches the keyword against the title and address of the
 * places in PoiItem's data file, within the query's city (all cities when it is empty), and hands one page of
 * them to the listener on the main thread. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public static class Query {
        final String keyword;
        final String city;
        int pageNum = 1;
        int pageSize = 20;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
            this.city = city == null ? "" : city.trim();
        }

        /** Pages count from 1; 0 is taken as the first page as well. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        List<String> otherCities = new ArrayList<>();
        for (PoiItem item : PoiItem.all()) {
            if (query.keyword.isEmpty()
                    || !(item.getTitle().contains(query.keyword) || item.getSnippet().contains(query.keyword))) {
                continue;
            }
            if (query.city.isEmpty() || item.getCityName().contains(query.city) || query.city.contains(item.getCityName())) {
                found.add(item);
            } else if (!otherCities.contains(item.getCityName())) {
                otherCities.add(item.getCityName());
            }
        }
        int size = Math.max(1, query.pageSize);
        int from = Math.min(found.size(), (Math.max(1, query.pageNum) - 1) * size);
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)));
        final PoiResult result = new PoiResult(query, page, found.isEmpty() ? otherCities : new ArrayList<>());
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
