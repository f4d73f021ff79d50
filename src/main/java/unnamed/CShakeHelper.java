/*
 * Triggers a shake on the shaker that CShakeView returns for the stored view.
 */
package unnamed;

import cn.ralrotra.client3044419.view.CShakeView;

public class CShakeHelper {

    public final CShakeView view;

    public CShakeHelper(CShakeView view) {
        this.view = view;
    }

    public void runShake() {
        CShakeView.getShaker(view).shake();
    }
}
