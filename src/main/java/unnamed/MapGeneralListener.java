/*
 * Listener for the map library's general callbacks that logs network and permission states and
 * tells the user by toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.MyApplication;
import cn.ralrotra.client3044419.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {
    @Override
    public final void onGetNetworkState(int error) {
        ApiHelper.log("MyGeneralListener", "onGetNetworkState error is " + error);
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(int paramInt) {
        ApiHelper.log("MyGeneralListener", "onGetPermissionState error is " + paramInt);
        // Only state 300 shows a toast and clears the application's map authorization flag; other
        // states are only logged.
        if (paramInt == 300) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376), 1).show();
            MyApplication.instance.mapAuthorized = false;
        }
    }
}
