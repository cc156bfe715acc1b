package com.quanelin.myframe.ui.widget.room;

import android.content.Context;
import android.util.AttributeSet;

import com.fanwe.library.view.SDAppView;
import com.quanelin.myframe.ui.activity.room.runable.ISDLooper;
import com.quanelin.myframe.ui.activity.room.runable.SDSimpleLooper;

import java.util.LinkedList;

/**
 * A room panel that works off a queue of models: offerModel queues one, and every
 * getLooperPeriod() ms the queue is handed to onLooperWork (then onAfterLooperWork) until it is
 * empty.
 */
public abstract class RoomLooperMainView<T> extends SDAppView {
    private final LinkedList<T> models = new LinkedList<>();
    private final ISDLooper looper = new SDSimpleLooper();
    private boolean looping;

    public RoomLooperMainView(Context context) {
        super(context);
    }

    public RoomLooperMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected abstract int onCreateContentView();

    protected abstract long getLooperPeriod();

    protected abstract void onLooperWork(LinkedList<T> workModels);

    protected abstract void onAfterLooperWork();

    public void offerModel(T model) {
        models.offer(model);
        if (looping) {
            return;
        }
        looping = true;
        looper.start(getLooperPeriod(), () -> {
            if (models.isEmpty()) {
                looper.stop();
                looping = false;
                return;
            }
            onLooperWork(models);
            onAfterLooperWork();
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        looper.stop();
        looping = false;
        super.onDetachedFromWindow();
    }
}
