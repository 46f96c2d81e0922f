/*
 * Runs the launch screen: it sets the splash layout, shows a privacy-policy dialog until the user
 * has agreed once, requests missing runtime permissions, then initialises the ad SDK and loads an
 * open ad into the splash view. Ad events arriving in refreshEvent drive the rest: a loaded ad is
 * shown, and a load failure, timeout, skip or close without a click starts the game activity. A
 * click sets openAdClicked, and the next onResume starts the game instead. If a permission stays
 * denied, a dialog sends the user to the app's settings page or finishes the activity.
 */
package com.elrelix.app.platform.contoller;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elrelix.app.AdEvent;
import com.elrelix.app.ad.AppAdFactory;
import com.elrelix.app.ad.abs.AbstractAdProvider;
import com.elrelix.app.ad.intf.AdProviderInitCallback;
import com.elrelix.app.ad.intf.IAdEventListener;
import com.elrelix.app.ad.lib.R;
import com.elrelix.app.ad.utils.L;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class BaseSplashController extends AbstractPageController implements IAdEventListener {
    /**
     * The two request codes keep the permission answer and the return from the settings page apart
     * in their result callbacks.
     */
    private static final int REQUEST_PERMISSION_CODE = 0;

    private static final int JUMP_TO_APP_DETAIL = 1;

    /**
     * Key in the "user_info" preferences; once true, the privacy dialog is skipped on later
     * launches.
     */
    private static final String USER_AGREE_POLICY = "agree_policy";

    private Activity activity;

    /**
     * Set when the open ad is clicked; it stops a later ad_closed from starting the game, leaving
     * that to onResume when the user comes back.
     */
    private boolean openAdClicked;

    private AlertDialog openPermissionDialog;
    private AbstractAdProvider adProvider;

    public BaseSplashController(Activity activity, AbstractAdProvider adProvider) {
        this.activity = activity;
        this.adProvider = adProvider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage();
        final SharedPreferences userInfo = activity.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // The dialog appears only when showPrivacyPolicy allows it and the user has not agreed
        // before; agreeing stores the flag and then continues with the same permission step.
        if (showPrivacyPolicy() && !userInfo.getBoolean(USER_AGREE_POLICY, false)) {
            PrivacyPolicyController.showPrivacyPolicyDialog(activity, new PrivacyPolicyController.Callback() {
                @Override
                public void userAgree() {
                    userInfo.edit().putBoolean(USER_AGREE_POLICY, true).apply();
                    requestPermission();
                }
            });
        } else {
            requestPermission();
        }
    }

    private void initPage() {
        activity.getWindow().setBackgroundDrawable(null);
        activity.setContentView(R.layout.layout_splash);
    }

    private void requestPermission() {
        String[] permissions = getRuntimePermissions();
        // Below API 23 permissions are granted at install, so nothing is asked and the ad loads at
        // once; a null or empty list skips the request as well.
        if (permissions == null || permissions.length == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadOpenAd();
            return;
        }
        L.debug("runtime permission: " + Arrays.toString(permissions));
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are requested; e.g. with READ_PHONE_STATE already
            // granted the list stays empty and the ad loads directly.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        if (list.size() != 0) {
            String[] array = new String[list.size()];
            L.debug("requestPermissions");
            // The answer arrives in onRequestPermissionsResult under REQUEST_PERMISSION_CODE.
            activity.requestPermissions(list.toArray(array), REQUEST_PERMISSION_CODE);
        } else {
            loadOpenAd();
        }
    }

    /**
     * Subclasses may override the list; the default holds only READ_PHONE_STATE.
     */
    protected String[] getRuntimePermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        L.debug("onRequestPermissionsResult");
        // Success is judged by hasNecessaryPermission rather than grantResults, and any other
        // request code also leads to the settings dialog.
        if (requestCode == REQUEST_PERMISSION_CODE && hasNecessaryPermission()) {
            loadOpenAd();
        } else {
            showSetPermissionDialog();
        }
    }

    private void showSetPermissionDialog() {
        L.debug("showSetPermissionDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.common_dialog_layout, null);
        TextView message = dialogView.findViewById(R.id.message);
        message.setText(R.string.no_permission_hint);
        TextView yes = dialogView.findViewById(R.id.yes);
        yes.setText(R.string.open_permission);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                // The result comes back through onActivityResult under JUMP_TO_APP_DETAIL.
                activity.startActivityForResult(intent, JUMP_TO_APP_DETAIL);
            }
        });
        TextView no = dialogView.findViewById(R.id.no);
        no.setText(R.string.next_time);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        openPermissionDialog = builder.create();
        // Not cancelable, so the user must pick one of the two buttons: open settings or finish
        // the activity.
        openPermissionDialog.setCancelable(false);
        openPermissionDialog.setView(dialogView, 0, 0, 0, 0);
        openPermissionDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == JUMP_TO_APP_DETAIL) {
            //从应用详情界面回来，可能是权限已申请
            if (hasNecessaryPermission()) {
                // The dialog stays open while the settings page is in front, so it is dismissed
                // only once the permission is present.
                openPermissionDialog.dismiss();
                loadOpenAd();
            } else {
                // Still missing after the settings page, so the whole process exits with status 0.
                System.exit(0);
            }
        }
    }

    protected boolean hasNecessaryPermission() {
        // Checks READ_PHONE_STATE alone, the permission the default getRuntimePermissions asks
        // for; below API 23 it always holds.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    private void loadOpenAd() {
        L.debug("loadOpenAd");
        // The ad SDK is initialised first, and the open ad is requested only from its completion
        // callback.
        adProvider.initAdSdk(new AdProviderInitCallback() {
            @Override
            public void initComplete() {
                try {
                    PackageManager packageManager = activity.getPackageManager();
                    @SuppressLint("PackageManagerGetMetaData")
                    Bundle bundle = packageManager.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    JSONObject adInfo = new JSONObject();
                    // The ad id comes from the manifest meta-data key "open_ad_id"; any exception
                    // in this block, such as an absent meta-data bundle, is only logged.
                    Object adId = bundle.get("open_ad_id");
                    L.info("load open ad, ad id: " + adId);
                    adInfo.put("id", adId);
                    adInfo.put("type", "open_ad");
                    // The ad draws into the splash root view that initPage set up.
                    adInfo.put("container", activity.findViewById(R.id.splash_root));
                    // Registered before loadAd, so the provider's first event for this ad reaches
                    // refreshEvent.
                    adProvider.registerAdEventListener(BaseSplashController.this);
                    adProvider.loadAd(activity, adInfo);
                } catch (Exception e) {
                    L.error("load open ad fail", e);
                }
            }
        });
    }

    @Override
    public void refreshEvent(JSONObject message) {
        L.debug("refreshEvent: " + message.toString());
        // Only open_ad events steer the splash; e.g. status ad_closed after an ad_click does not
        // start the game here, onResume does.
        if (message.optString("type").equals("open_ad")) {
            String status = message.optString("status");
            if (AdEvent.load_fail.name().equals(status) || AdEvent.ad_time_over.name().equals(status)
                    || AdEvent.ad_skip.name().equals(status) || (AdEvent.ad_closed.name().equals(status) && !openAdClicked)) {
                startGame();
            } else if (AdEvent.ad_loaded.name().equals(status)) {
                adProvider.showAd(message.optString("id"), message.optString("type"));
            } else if (AdEvent.ad_click.name().equals(status)) {
                openAdClicked = true;
            }
        }
        // Every event, of any type, is also passed on through AppAdFactory.sendAdEvent.
        AppAdFactory.sendAdEvent(message);
    }

    private void startGame() {
        Intent intent = new Intent();
        // The game activity is addressed by its class name within this package, and finish removes
        // the splash from the back stack.
        intent.setComponent(new ComponentName(activity.getPackageName(), "com.elrelix.app.ui.GameActivity"));
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // True only after a click on the open ad, so returning from wherever the click led goes
        // straight into the game.
        if (openAdClicked) {
            startGame();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in loadOpenAd.
        adProvider.unregisterAdEventListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home presses are consumed, so a key press does not leave the splash while it
        // waits for the ad.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Subclasses return false to skip the privacy dialog and go straight to the permission step.
     */
    protected boolean showPrivacyPolicy() {
        return true;
    }
}
