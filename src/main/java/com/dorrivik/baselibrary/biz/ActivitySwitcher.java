/*
 * Launches TitleAct with the fragment's class name, and optional arguments, as intent extras, so
 * TitleAct can instantiate that fragment and show it under its title bar. The class must be a
 * TitleFragment, since TitleAct casts it.
 */
package com.dorrivik.baselibrary.biz;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.dorrivik.baselibrary.act.TitleAct;

/**
 * Opens a fragment in its own title-bar screen.
 */
public class ActivitySwitcher {

    public static void startFragment(Context context, Class<?> fragmentClass) {
        startFragment(context, fragmentClass, null);
    }

    public static void startFragment(Context context, Class<?> fragmentClass, Bundle bundle) {
        Intent intent = new Intent(context, TitleAct.class);
        intent.putExtra(TitleAct.FRAGMENT_NAME, fragmentClass.getName());
        if (bundle != null) {
            intent.putExtra(TitleAct.FRAGMENT_ARGS, bundle);
        }
        // Only a context without an activity behind it (e.g. the application) needs a new task.
        if (!isActivityContext(context)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Walks down the chain of wrapped base contexts, so a wrapper around an activity still counts
     * as one; the walk stops at the first context that is not a ContextWrapper.
     */
    private static boolean isActivityContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return true;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
