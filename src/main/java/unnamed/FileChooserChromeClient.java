package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3044419.HtmlModeActivity;
import cn.ralrotra.client3044419.MyWebChromeClient;

/**
 * Chrome client that answers page file inputs with a system chooser and shows JavaScript alerts as
 * native dialogs.
 */
final class FileChooserChromeClient extends MyWebChromeClient {
    private HtmlModeInitializer parent;

    FileChooserChromeClient(HtmlModeInitializer paramHtmlModeInitializer, WebChromeClient paramWebChromeClient) {
        super(paramWebChromeClient);
        this.parent = paramHtmlModeInitializer;
    }

    @Override
    public final void openFileChooser(ValueCallback paramValueCallback, String paramString1, String paramString2) {
        HtmlModeActivity.setUploadCallback(this.parent.outer.activity, paramValueCallback);
        Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
        localIntent.addCategory("android.intent.category.OPENABLE");
        localIntent.setType("image/*");
        this.parent.outer.activity.startActivityForResult(Intent.createChooser(localIntent, this.parent.outer.activity.getString(2131165411)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback paramValueCallback, String paramString) {
        HtmlModeActivity.setUploadCallback(this.parent.outer.activity, paramValueCallback);
        Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
        localIntent.addCategory("android.intent.category.OPENABLE");
        localIntent.setType("image/*");
        this.parent.outer.activity.startActivityForResult(Intent.createChooser(localIntent, this.parent.outer.activity.getString(2131165411)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback paramValueCallback) {
        // Only this overload ignores a new request while a callback is still pending, and it
        // accepts any file type instead of images only.
        if (HtmlModeActivity.getUploadCallback(this.parent.outer.activity) == null) {
            HtmlModeActivity.setUploadCallback(this.parent.outer.activity, paramValueCallback);
            Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
            localIntent.addCategory("android.intent.category.OPENABLE");
            localIntent.setType("*/*");
            this.parent.outer.activity.startActivityForResult(Intent.createChooser(localIntent, this.parent.outer.activity.getString(2131165274)), 1);
        }
    }

    @Override
    public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult) {
        // The dialog is not cancelable, so only its button closes it.
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.parent.outer.activity).setTitle(2131165224).setMessage(paramString2).setNegativeButton(2131165225, new DialogDismissListener(this));
        localBuilder.setCancelable(false);
        localBuilder.create();
        localBuilder.show();
        // The result is cancelled at once, so page script does not wait on the dialog. Returning
        // true stops the WebView from showing its own alert.
        paramJsResult.cancel();
        return true;
    }
}
