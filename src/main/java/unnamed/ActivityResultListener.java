/*
 * A callback registered through BaseActivity.addActivityResultListener to receive the returned
 * request code, result code and data.
 */
package unnamed;

import android.content.Intent;

/** Gets the results that come back to a BaseActivity. */
public interface ActivityResultListener {
   void onActivityResult(int requestCode, int resultCode, Intent data);
}
