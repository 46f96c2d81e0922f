/*
 * Contract for handling one ad type: request, show and close. setAdEventListener supplies the
 * listeners to notify.
 */
package com.elrelix.app.ad.intf;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.List;

public interface IAdRequester {
    void requestAd(Activity activity, String adid, FrameLayout container);
    void showAd(String adid);
    void closeAd();
    void setAdEventListener(List<IAdEventListener> listener);
}
