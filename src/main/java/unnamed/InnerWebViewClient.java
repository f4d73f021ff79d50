/*
 * Web view client for the in-app browser. It sends page errors and page completion to the owning
 * view's handler and records visited URLs on the view's history stack. For each link it decides
 * whether the web view loads it or the app handles it as an ApiHelper URL action.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3044419.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient
{
    final InnerWebView innerWebView;

    
    
    public InnerWebViewClient(InnerWebView innerWebView) {
        
        this.innerWebView = innerWebView;
    }

    
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        
        // Error handling is deferred to ReceivedErrorTask on the view's handler, which gets only
        // the description.
        innerWebView.mHandler.post(new ReceivedErrorTask(this, description));
    }

    
    @Override
    @TargetApi( 8 )
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        
        // Any certificate error cancels the load instead of going on to the page.
        handler.cancel() ;
    }

    
    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
    {
        
        // A URL is recorded unless it both starts with the API base URL and contains Jump.aspx?;
        // for example, base + Jump.aspx?id=3 is skipped, while any other page is pushed.
        if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(ApiConfig.getBaseUrl(view.getContext(), "")))
        {
            innerWebView.historyback.push(new HistoryItem(url, false, true));
        }
    }

    
    @Override
    public final void onPageFinished(WebView view, String url)
    {
        
        // Images that were blocked before the load start fetching only once the page has finished.
        view.getSettings().setBlockNetworkImage(false);
        
        innerWebView.OrgTitle = view.getTitle();
        if (innerWebView.OrgTitle == null) innerWebView.OrgTitle = "";
        innerWebView.mHandler.post(new PageFinishedTask(this));
        CookieSyncManager.getInstance().sync();
        
        super.onPageFinished(view, url);
    }

    
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        
        // Returning true tells the web view that the app took the URL. handleUrl runs for every
        // link first, so its effects happen even for the redirect case below.
        boolean urlNavResult = true;
        UrlAction action = ApiHelper.handleUrl(innerWebView.context, url);
        // Taobao ad redirects open in the Taobao app when it is installed
        if (url.startsWith("http://redirect.simba.taobao.com"))
        {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            List<ResolveInfo> list = innerWebView.context.getPackageManager().queryIntentActivities(intent, 0);
            for (int i = 0; i < list.size(); i++)
            {
                ResolveInfo info = list.get(i);
                if (info.activityInfo.packageName.equals("com.taobao.taobao"))
                {
                    intent.setPackage(info.activityInfo.packageName);
                    innerWebView.context.startActivity(intent);
                    break;
                }
            }
            
            // The redirect link is still left for the web view to load, whether or not an
            // installed app took it.
            return false;
        }
        if (action.loadInWebView)
        {
            urlNavResult = false;
            super.shouldOverrideUrlLoading(view, url);
        }
        else if (action.type == ActionType.ACTIONGROUP)
        {
            // An action group's param is parsed as a numeric group id and dispatched again as an
            // actionitems: URL; a non-numeric param throws NumberFormatException.
            int groupId = Integer.parseInt(action.param);
            ApiHelper.handleUrl(innerWebView.context, "actionitems:" + groupId);
        }
        return urlNavResult;
    }

}
