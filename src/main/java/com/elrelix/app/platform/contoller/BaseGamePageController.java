/*
 * Drives the in-game page: on create it adds a banner container along the bottom of the supplied
 * root layout and a loading view that a delayed task removes after three seconds, then listens for
 * ad events. Ad requests from the engine run on the UI thread against the ad provider, with banner
 * loads given the banner container to draw into. Ad events coming back through refreshEvent go to
 * the engine as JSON strings through the IEngineCaller. onDestroy unregisters the listener that
 * onCreate registered.
 */
package com.elrelix.app.platform.contoller;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elrelix.app.ad.abs.AbstractAdProvider;
import com.elrelix.app.ad.intf.IAdEventListener;
import com.elrelix.app.ad.lib.R;
import com.elrelix.app.ad.utils.L;
import com.elrelix.app.platform.intf.IEngineCaller;
import com.elrelix.app.platform.intf.IGamePageController;
import com.elrelix.app.view.BannerContainer;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseGamePageController extends AbstractPageController implements IGamePageController, IAdEventListener {
    protected Activity activity;

    /**
     * Posts the delayed removal of the loading view; the no-argument Handler binds to the looper
     * of the thread that constructs this controller.
     */
    private Handler handler = new Handler();

    private FrameLayout rootContainer;
    private FrameLayout bannerContainer;
    private AbstractAdProvider adProvider;
    private IEngineCaller caller;

    public BaseGamePageController(Activity activity, FrameLayout rootContainer, AbstractAdProvider adProvider, IEngineCaller caller) {
        this.activity = activity;
        this.rootContainer = rootContainer;
        this.adProvider = adProvider;
        this.caller = caller;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addBannerContainer();
        addGameHintView();
        // Paired with onDestroy, which removes this registration so the provider no longer calls
        // into a destroyed page.
        adProvider.registerAdEventListener(this);
        L.debug("BaseGamePageController onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adProvider.unregisterAdEventListener(this);
    }

    private void addBannerContainer() {
        //创建bannerView容器
        bannerContainer = new BannerContainer(activity);

        // Compares exact class names, so only a plain FrameLayout root gets gravity-based params;
        // any other root, including a FrameLayout subclass, gets RelativeLayout params aligned to
        // the bottom.
        if (TextUtils.equals(rootContainer.getClass().getName(), FrameLayout.class.getName())) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getBannerHeight());

            params.gravity = Gravity.BOTTOM;
            bannerContainer.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getBannerHeight());
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bannerContainer.setLayoutParams(params);
        }
        rootContainer.addView(bannerContainer);
    }

    protected int getBannerHeight() {
        // Converts 50 dp to pixels with rounding, e.g. density 2.75 gives 50 * 2.75 + 0.5 = 138.0,
        // which the int cast makes 138.
        return (int) (50 * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 显示一段默认的加载图，3秒后移除
     */
    private void addGameHintView() {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated without attaching and added afterwards; the tag lets the delayed task find it
        // again.
        View splashView = inflater.inflate(R.layout.layout_loading, rootContainer, false);
        splashView.setTag("splash_default");
        rootContainer.addView(splashView);

        final long duration = 3000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Looked up by tag instead of held in a field, so a view already removed elsewhere
                // only logs a warning.
                View splashView = rootContainer.findViewWithTag("splash_default");
                if (splashView != null) {
                    L.info("default splash view removed");
                    rootContainer.removeView(splashView);
                } else {
                    L.warn("default splash view not found");
                }
            }
        }, duration);
        L.info("remove default splash view after 3 seconds");
    }

    @Override
    public void sendMessageToEngine(String message) {
        // Passes the JSON string unchanged to the engine caller; javaCallJs and refreshEvent both
        // end here.
        caller.sendMessageToEngine(message);
    }

    @Override
    public void runUiThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    @Override
    public void loadAd(final JSONObject adInfo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if ("banner".equals(adInfo.optString("type"))) {
                        // Stores the banner container in the caller's own JSONObject so the
                        // provider gets the view to attach the banner to; the catch below handles
                        // put's checked JSONException.
                        adInfo.put("container", bannerContainer);
                    }
                    adProvider.loadAd(activity, adInfo);
                } catch (JSONException e) {
                    L.error("", e);
                }
            }
        });
    }

    @Override
    public void showAd(final JSONObject adInfo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows by the id and type read from the request; missing keys become empty
                // strings.
                adProvider.showAd(adInfo.optString("id"), adInfo.optString("type"));

            }
        });
    }

    @Override
    public void refreshEvent(JSONObject message) {
        L.debug("refreshEvent: " + message.toString());
        // Every ad event is forwarded in full to the engine, whatever its type or status.
        sendMessageToEngine(message.toString());
    }

    @Override
    public void closeAd(final JSONObject adInfo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("banner".equals(adInfo.optString("type"))) {
                    // Only banners are closed here, and an empty container means nothing is
                    // attached, so the provider is not asked to close anything.
                    if (bannerContainer.getChildCount() == 0)
                        return;
                    adProvider.closeAd(adInfo);
                    // Cleared after the provider closes the ad, so the next banner load starts
                    // from an empty container.
                    bannerContainer.removeAllViews();
                }
            }
        });

    }
}
