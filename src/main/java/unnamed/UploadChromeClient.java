/*
 * Chrome client that answers the web view's file upload requests by launching a system content
 * picker. It stores the page's callback in the InnerWebView's mUploadMessage for whatever code
 * handles the activity result. It also shows JavaScript alerts in an app dialog.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3044419.MyApplication;
import cn.ralrotra.client3044419.MyWebChromeClient;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.InnerWebView;

public final class UploadChromeClient extends MyWebChromeClient
{
    
    private InnerWebView webView;

    
    
    public UploadChromeClient(InnerWebView webView, WebChromeClient proxy) {
        
        super(proxy);
        this.webView = webView;
    }

    
    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback valueCallback, String acceptType,
            String capture) {
        
        // The callback is stored before the picker starts, because the choice comes back later as
        // an activity result for request code 1.
        this.webView.mUploadMessage = valueCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Both overloads that take an accept type limit the picker to images, whatever acceptType
        // says.
        intent.setType("image/*");
        this.webView.context.startActivityForResult(
                Intent.createChooser(intent, this.webView.context.getString(R.string.complete_action_using)),
                1);
    }

    
    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback valueCallback, String acceptType) {
        
        this.webView.mUploadMessage = valueCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        this.webView.context.startActivityForResult(
                Intent.createChooser(intent, this.webView.context.getString(R.string.complete_action_using)),
                1);
    }

    
    @Override
    public final void openFileChooser(ValueCallback valueCallback) {
        
        // Only this one-argument form checks for a pending callback: when one is already stored,
        // the request is dropped. This form allows any file type.
        if( webView.mUploadMessage == null )
        {
            this.webView.mUploadMessage = valueCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            this.webView.context.startActivityForResult(
                    Intent.createChooser(
                            intent,
                            this.webView.context.getString(R.string.pick)),
                    1);
        }
    }

    
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
        // The dialog uses the app's current activity rather than the web view's context, and shows
        // the page's message with a single OK button.
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
        .setTitle(R.string.app_name)
        .setMessage(message)
        .setNegativeButton(R.string.ok,new DialogInterface.OnClickListener()
        {
            
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });
        builder.setCancelable(true);
        builder.create();
        builder.show();
        // cancel() resolves the alert at once, so the script goes on without waiting for the user
        // to press OK.
        result.cancel();
        // Returning true stops the web view from showing its own alert dialog.
        return true;
    }
}
