// Stand-in for com.netease.mobsec.WatchManConf (NetEase risk-control SDK, not served by any registry).
package com.netease.mobsec;

/**
 * Collection options passed to WatchMan.init.
 */
public class WatchManConf {
    private boolean mCollectApk;
    private boolean mCollectSensor;

    public void setCollectApk(boolean collectApk) {
        mCollectApk = collectApk;
    }

    public void setCollectSensor(boolean collectSensor) {
        mCollectSensor = collectSensor;
    }
}
