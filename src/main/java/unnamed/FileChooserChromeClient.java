/*
 * Chrome client for the HTML mode web view that answers file upload requests and JavaScript alerts
 * from the page. Each openFileChooser variant stores the page's callback on the activity and
 * launches a system chooser for GET_CONTENT under request code 1, so the stored callback is there
 * when that result comes back. The variants that receive an accept type ask only for images, and
 * the one-argument variant asks for any type.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3044419.HtmlModeActivity;
import cn.ralrotra.client3044419.MyWebChromeClient;
import cn.ralrotra.client3044419.R;

final class FileChooserChromeClient extends MyWebChromeClient {
    private HtmlModeInitializer initializer;

    FileChooserChromeClient(HtmlModeInitializer initializer, WebChromeClient proxy) {
        super(proxy);
        this.initializer = initializer;
    }

    @Override
    public final void openFileChooser(ValueCallback callback, String acceptType, String capture) {
        HtmlModeActivity.setUploadCallback(this.initializer.loadTask.activity, callback);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        this.initializer.loadTask.activity.startActivityForResult(Intent.createChooser(intent, this.initializer.loadTask.activity.getString(R.string.select_file_title)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback callback, String acceptType) {
        HtmlModeActivity.setUploadCallback(this.initializer.loadTask.activity, callback);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        this.initializer.loadTask.activity.startActivityForResult(Intent.createChooser(intent, this.initializer.loadTask.activity.getString(R.string.select_file_title)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback callback) {
        // A chooser starts only when no callback is pending, so a second request while one is open
        // is dropped and the stored callback is kept.
        if (HtmlModeActivity.getUploadCallback(this.initializer.loadTask.activity) == null) {
            HtmlModeActivity.setUploadCallback(this.initializer.loadTask.activity, callback);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            this.initializer.loadTask.activity.startActivityForResult(Intent.createChooser(intent, this.initializer.loadTask.activity.getString(R.string.file_chooser)), 1);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // A single negative button closes the alert, and setCancelable(false) stops the back key
        // from dismissing it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.initializer.loadTask.activity).setTitle(R.string.dialog_title).setMessage(message).setNegativeButton(R.string.alert_ok, new DialogDismissListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // The JsResult is cancelled at once, so the page does not wait for the button press;
        // returning true tells the web view that the alert was handled here.
        result.cancel();
        return true;
    }
}
