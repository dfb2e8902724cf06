// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): the cache of native ad views, kept in memory.
package com.ly.adpoymer.e.a;

import android.view.View;

import java.util.LinkedList;
import java.util.List;

public class a {
    private static final a INSTANCE = new a();
    private final LinkedList<View> views = new LinkedList<>();

    public static a a() {
        return INSTANCE;
    }

    public synchronized List<View> a(int count) {
        return new LinkedList<>(views.subList(0, Math.min(count, views.size())));
    }

    public synchronized void a(LinkedList<View> adViews) {
        views.addAll(adViews);
    }
}
