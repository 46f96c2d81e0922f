/*
 * Gives every IPageController callback an empty default, so a controller overrides only the
 * lifecycle, key, result and permission events it needs; onKeyDown returns false, leaving key
 * events unhandled.
 */
package com.elrelix.app.platform.contoller;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.elrelix.app.platform.intf.IPageController;

public abstract class AbstractPageController implements IPageController {

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

}
