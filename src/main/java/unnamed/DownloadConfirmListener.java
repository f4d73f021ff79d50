/*
 * Web view download hook that asks the user whether to open the link with the system instead of
 * downloading it in the app. Confirming sends the URL to whichever activity handles ACTION_VIEW.
 * The dialog is attached to the application's current activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.ralrotra.client3044419.MyApplication;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.InnerWebView;

public final class DownloadConfirmListener implements DownloadListener
{
    
    
    public DownloadConfirmListener(InnerWebView innerWebView) {
        
    }

    
    @Override
    public final void onDownloadStart(final String url, String userAgent, String contentDisposition, 
                                String mimetype,long contentLength) {
        
        new AlertDialog.Builder(MyApplication.currentActivity)
        .setIcon(R.drawable.precaut)
        .setTitle(R.string.app_name)
        .setMessage(R.string.open_url_with_system)
        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse(url);  
                // An implicit ACTION_VIEW intent lets the platform pick a browser or another app
                // that can handle the URL's scheme.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                MyApplication.currentActivity.startActivity(intent);
            }
        })
        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){ 
            // Cancel only dismisses the dialog, and nothing is downloaded.
            public void onClick(DialogInterface dialog, int which) {
            
            } 
        }).show();
    }
}
