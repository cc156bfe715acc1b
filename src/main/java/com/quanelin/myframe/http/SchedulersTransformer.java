package com.quanelin.myframe.http;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Singleton transformer that hands any upstream to RxSchedulers.compose, so callers apply the
 * shared scheduler setup with compose(INSTANCE).
 */
public final class SchedulersTransformer implements ObservableTransformer {

    public static final SchedulersTransformer INSTANCE = new SchedulersTransformer();

    private SchedulersTransformer() {
    }

    @Override
    public final ObservableSource apply(Observable upstream) {
        return RxSchedulers.compose(upstream);
    }

}
