/*
 * Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk): opening the chat finds no agent
 * online (there is no 7moor service here), says so and hands over to the leave-a-message form
 * through the callback's openLiuYan().
 */
package com.m7.imkfsdk;

import android.content.Context;
import android.widget.Toast;

public final class KfHelp {

    public interface ICallback {
        void openLiuYan();
    }

    private KfHelp() {
    }

    public static void openKeFu(Context context, KfStartHelper helper, String userId, String userName, ICallback callback) {
        Context shown = helper.activity != null ? helper.activity : context;
        Toast.makeText(shown, "暂无客服在线，请留言", Toast.LENGTH_SHORT).show();
        callback.openLiuYan();
    }
}
