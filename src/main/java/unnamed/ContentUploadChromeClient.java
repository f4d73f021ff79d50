/*
 * WebChrome client for the content view. File chooser requests from the page store their callback
 * on the view and launch a system chooser with request code 1. Alerts are shown in a
 * non-cancelable dialog on the current activity. The one-argument overload returns early while
 * mUploadMessage is non-null, so a later request through it opens a chooser only once that field
 * is cleared. The proxy client is handed to the superclass.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3044419.MyApplication;
import cn.ralrotra.client3044419.MyWebChromeClient;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.ContentShowView;

/**
 * Sends WebView file uploads to a system chooser and shows JS alerts in an app dialog.
 */
public final class ContentUploadChromeClient extends MyWebChromeClient {

    private ContentShowView contentView;

    public ContentUploadChromeClient(ContentShowView view,
                               WebChromeClient proxy) {
        super(proxy);
        this.contentView = view;
    }

    /**
     * Each overload matches one of the openFileChooser signatures that WebView may call.
     */
    @Override
    public final void openFileChooser(ValueCallback callback,
                                      String acceptType, String capture) {
        // The callback is kept on the content view so that the activity result for request code 1
        // can deliver the chosen file.
        contentView.mUploadMessage = callback;
        // The three-argument and two-argument overloads ignore acceptType and capture, and always
        // ask for images.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // startActivityForResult is called on the view's context, so that context is an activity.
        // Its result for code 1 is where the chosen file comes back.
        contentView.context.startActivityForResult(
                Intent.createChooser(intent,
                        contentView.context.getString(R.string.select_file_title)),
                1);
    }

    @Override
    public final void openFileChooser(ValueCallback callback,
                                      String acceptType) {
        // Unlike the one-argument overload, this one overwrites any pending callback without
        // checking.
        contentView.mUploadMessage = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        contentView.context.startActivityForResult(
                Intent.createChooser(intent,
                        contentView.context.getString(R.string.select_file_title)),
                1);
    }

    /**
     * Unlike the other overloads, this one does nothing while a callback is still pending, and it
     * accepts any MIME type.
     */
    @Override
    public final void openFileChooser(ValueCallback callback) {
        if (contentView.mUploadMessage != null) {
            return;
        }
        contentView.mUploadMessage = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Any type is allowed here, and the chooser uses the file_chooser title instead of
        // select_file_title.
        intent.setType("*/*");
        contentView.context.startActivityForResult(Intent.createChooser(
                intent,
                contentView.context.getString(R.string.file_chooser)), 1);
    }

    /**
     * The dialog's OK button gets a DialogDismissListener that holds this client.
     */
    @Override
    public final boolean onJsAlert(WebView view, String url,
                                   String message, JsResult result) {
        // 自定义Dialog
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
                MyApplication.currentActivity).setTitle(R.string.alert_dialog)
                .setMessage(message)
                .setNegativeButton(R.string.alert_ok, new DialogDismissListener(this));
        // The dialog cannot be cancelled, so it closes only through its OK button.
        alertBuilder.setCancelable(false);
        alertBuilder.create();
        alertBuilder.show();

        // 返回true后会让WebView不做任何处理
        result.cancel();
        // The JsResult is cancelled at once, so the page's alert() returns without waiting for the
        // dialog.
        return true;
    }
}
