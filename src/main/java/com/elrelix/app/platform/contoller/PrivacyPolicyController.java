/*
 * Shows a modal consent dialog whose confirm button dismisses it and calls back the caller, and
 * whose cancel button ends the process. Each of the two text blocks gets one colored, clickable
 * phrase through lightKeyText. Tapping the phrase in the content text opens a second modal dialog,
 * which shows a bundled HTML page in a WebView and has a back button. Neither dialog can be
 * dismissed by the back key or an outside tap, so the user must choose a button.
 */
package com.elrelix.app.platform.contoller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elrelix.app.ad.lib.R;
import com.elrelix.app.ad.utils.L;

class PrivacyPolicyController {

    /**
     * Inflates views and shows a dialog, so it must run on the UI thread of a live activity.
     * callback must be non-null, and it is called only from the confirm click.
     */
    static void showPrivacyPolicyDialog(final Activity activity, final Callback callback) {
        L.debug("showPrivacyPolicyDialog");
        final AlertDialog privacyPolicyDialog = new AlertDialog.Builder(activity).create();
        privacyPolicyDialog.setCancelable(false);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.privacy_policy_view, null);
        dialogView.findViewById(R.id.privacy_policy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before userAgree runs, so the callback starts with it
                // already closed.
                privacyPolicyDialog.dismiss();
                callback.userAgree();
            }
        });
        dialogView.findViewById(R.id.privacy_policy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining ends the whole process at once, and the caller gets no callback.
                System.exit(0);
            }
        });
        Resources res = activity.getResources();
        TextView title = dialogView.findViewById(R.id.privacy_policy_explain);
        // The explain text gets its phrase in bold black, but tapping that span does nothing,
        // because only the content string opens the detail dialog.
        lightKeyText(activity, title, res.getString(R.string.policy_dialog_explain), res.getString(R.string.read_phone_status_info), Color.BLACK, true);
        TextView content = dialogView.findViewById(R.id.privacy_policy_content);
        lightKeyText(activity, content, res.getString(R.string.policy_dialog_content), res.getString(R.string.privacy_policy), Color.BLUE, false);
        privacyPolicyDialog.setCancelable(false);
        // Zero spacing on all four sides lets the inflated layout fill the dialog's content area
        // by itself.
        privacyPolicyDialog.setView(dialogView, 0, 0, 0, 0);
        privacyPolicyDialog.show();
    }

    /**
     * Marks only the first occurrence of keyText. keyText must occur in fullText, because
     * otherwise indexOf gives -1 and the span range is invalid.
     */
    private static void lightKeyText(final Activity activity, TextView textView, final String fullText, String keyText, final int keyColor, final boolean boldKey) {
        SpannableStringBuilder style = new SpannableStringBuilder(fullText);
        final int start = fullText.indexOf(keyText);
        style.setSpan(new ClickableSpan() {
                          @Override
                          public void onClick(View textView) {
                              // Compares by text, not by view. A span built from
                              // policy_dialog_content opens the detail page, and any other span
                              // ignores the tap.
                              if (fullText.equals(activity.getResources().getString(R.string.policy_dialog_content))) {
                                  showPolicyDetailDialog(activity);
                              }
                          }

                          @Override
                          public void updateDrawState(TextPaint ds) {
                              // Keeps the default link paint, then replaces its color, drops the
                              // underline and applies synthetic bold if boldKey is set.
                              super.updateDrawState(ds);
                              ds.setColor(keyColor);
                              ds.setUnderlineText(false);
                              ds.setFakeBoldText(boldKey);
                          }
                      }, start, start + keyText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the tapped phrase from flashing a selection color.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(style);
        // Without LinkMovementMethod, the TextView would not pass taps on to
        // ClickableSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void showPolicyDetailDialog(Activity activity) {
        final AlertDialog policyDetailDialog = new AlertDialog.Builder(activity).create();
        policyDetailDialog.setCancelable(false);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.policy_detail_view, null);
        dialogView.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the detail dialog returns the user to the consent dialog, which stays
                // shown underneath.
                policyDetailDialog.dismiss();
            }
        });
        WebView webView = dialogView.findViewById(R.id.policyDetail);
        // The page is read from the app's bundled assets, so it needs no network.
        webView.loadUrl("file:///android_asset/policy_detail.html");
        policyDetailDialog.setCancelable(false);
        policyDetailDialog.setView(dialogView, 0, 0, 0, 0);
        policyDetailDialog.show();
    }

    /**
     * Implemented by the caller. userAgree runs on the UI thread after a confirm tap.
     */
    interface Callback {
        void userAgree();
    }

}
