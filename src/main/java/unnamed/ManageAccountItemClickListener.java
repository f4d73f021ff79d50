/*
 * Opens the account screen that matches the tapped row of the list built by ManageAccountView.
 * Every launch carries the extra isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3044419.ChangePasswordActivity;
import cn.ralrotra.client3044419.ChangeUsernameActivity;
import cn.ralrotra.client3044419.LoginActivity;
import cn.ralrotra.client3044419.ManageAccountActivity;
import cn.ralrotra.client3044419.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {

    private ManageAccountView view;

    ManageAccountItemClickListener(ManageAccountView view, ManageAccountActivity activity) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 将要启动的Activity
        Intent intent = new Intent();
        // Positions follow the string order of the adapter in ManageAccountView: 0 change
        // username, 1 edit password, 2 switch account, 3 user info. Reordering that array requires
        // changing these cases too.
        switch (position) {
            case 0:    // 更改用户名
                intent.setClass(this.view.activity, ChangeUsernameActivity.class);
                break;
            case 1:    // 密码修改
                intent.setClass(this.view.activity, ChangePasswordActivity.class);
                break;
            case 2:    // 切换账号
                intent.setClass(this.view.activity, LoginActivity.class);
                break;
            case 3:    // 用户信息
                intent.setClass(this.view.activity, UserInfoActivity.class);
                break;
        }
        intent.putExtra("isExtends", true);
        // 启动选择的Activity
        this.view.activity.startActivity(intent);
    }
}
