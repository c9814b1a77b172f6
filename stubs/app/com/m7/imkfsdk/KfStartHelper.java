/*
 * Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk): the chat starter for an activity.
 * There is no 7moor service here, so it never has an agent online.
 */
package com.m7.imkfsdk;

import android.app.Activity;

public class KfStartHelper {
    final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }
}
