/*
 * Lists the seven Activity callbacks a page controller receives. SplashActivity forwards all of
 * them, while GameActivity forwards only onCreate, onResume, onPause, onKeyDown and onDestroy.
 */
package com.elrelix.app.platform.intf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public interface IPageController {
    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onResume();

    void onPause();

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
