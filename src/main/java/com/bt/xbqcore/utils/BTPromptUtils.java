/*
 * Shows modal loading dialogs and a one-button alert. displayStart builds a dialog with a title,
 * message and icon, pushes it, then shows it. hideStart pops the top dialog and dismisses it, so
 * each displayStart needs a matching hideStart, and calls beyond that do nothing. Nested loads
 * close in reverse order. showAlert dialogs are never put on the stack; they close through their
 * own button or by being cancelled.
 */
package com.bt.xbqcore.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import com.bt.xbqcore.R;

import java.util.Stack;

/**
 * Loading dialogs are kept on one static stack, and each hideStart call dismisses the one shown
 * most recently.
 */
public class BTPromptUtils {
    private static Stack<AlertDialog> loadingStacks = new Stack<>();

    public static void displayStart(Context con, String title, String content) {
        AlertDialog dialog = new AlertDialog.Builder(con)
                .setTitle(title)
                .setMessage(content)
                .setIcon(R.drawable.ic_ui1_loudou)
                .create();
        // Touching outside does not close it, so it normally stays on screen until hideStart pops
        // it.
        dialog.setCanceledOnTouchOutside(false);
        loadingStacks.push(dialog);
        dialog.show();
    }

    public static void displayStart(Context con) {
        Resources res = con.getResources();
        // Falls back to the default loading title and message string resources.
        displayStart(con, res.getString(R.string.tv_ui1_xbqcore_loading_title_default), res.getString(R.string.tv_ui1_xbqcore_loading_message_default));
    }

    public static void hideStart() {
        // Makes an unmatched hideStart do nothing, instead of letting pop throw an
        // EmptyStackException.
        if (loadingStacks.isEmpty()) {
            return;
        }
        AlertDialog dialog = loadingStacks.pop();
        dialog.dismiss();
    }

    public static void showAlert(Context con, String content) {
        AlertDialog dialog = new AlertDialog.Builder(con)
                .setTitle("")
                .setMessage(content)
                .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .create();
        dialog.show();
    }
}
