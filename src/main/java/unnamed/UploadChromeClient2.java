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
public final class UploadChromeClient2 extends MyWebChromeClient {

    private ContentShowView contentView;

    public UploadChromeClient2(ContentShowView contentShowView,
                               WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.contentView = contentShowView;
    }

    /**
     * Each overload matches one of the openFileChooser signatures that WebView may call.
     */
    @Override
    public final void openFileChooser(ValueCallback paramValueCallback,
                                      String paramString1, String paramString2) {
        // The callback is kept on the content view so that the activity result for request code 1
        // can deliver the chosen file.
        contentView.mUploadMessage = paramValueCallback;
        Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
        localIntent.addCategory("android.intent.category.OPENABLE");
        localIntent.setType("image/*");
        contentView.context.startActivityForResult(
                Intent.createChooser(localIntent,
                        contentView.context.getString(R.string.select_file_title)),
                1);
    }

    @Override
    public final void openFileChooser(ValueCallback paramValueCallback,
                                      String paramString) {
        contentView.mUploadMessage = paramValueCallback;
        Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
        localIntent.addCategory("android.intent.category.OPENABLE");
        localIntent.setType("image/*");
        contentView.context.startActivityForResult(
                Intent.createChooser(localIntent,
                        contentView.context.getString(R.string.select_file_title)),
                1);
    }

    /**
     * Unlike the other overloads, this one does nothing while a callback is still pending, and it
     * accepts any MIME type.
     */
    @Override
    public final void openFileChooser(ValueCallback paramValueCallback) {
        if (contentView.mUploadMessage != null) {
            return;
        }
        contentView.mUploadMessage = paramValueCallback;
        Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
        localIntent.addCategory("android.intent.category.OPENABLE");
        localIntent.setType("*/*");
        contentView.context.startActivityForResult(Intent.createChooser(
                localIntent,
                contentView.context.getString(R.string.file_chooser)), 1);
    }

    @Override
    public final boolean onJsAlert(WebView paramWebView, String paramString1,
                                   String paramString2, JsResult paramJsResult) {
        // 自定义Dialog
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
                MyApplication.currentActivity).setTitle(R.string.alert_dialog)
                .setMessage(paramString2)
                .setNegativeButton(R.string.alert_ok, new DialogDismissListener(this));
        // The dialog cannot be cancelled, so it closes only through its OK button.
        alertBuilder.setCancelable(false);
        alertBuilder.create();
        alertBuilder.show();

        // 返回true后会让WebView不做任何处理
        paramJsResult.cancel();
        // The JsResult is cancelled at once, so the page's alert() returns without waiting for the
        // dialog.
        return true;
    }
}
