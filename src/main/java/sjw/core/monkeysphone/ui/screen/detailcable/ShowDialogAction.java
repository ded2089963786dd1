/*
 * Builds and shows a confirm/cancel dialog for the cable re-check when run, first dismissing the
 * task's progress dialog if asked. The constructor stores every part of the dialog. run reads
 * them, joins the message lines, links each button to its optional action and passes closing to
 * dismissListener.
 */
package sjw.core.monkeysphone.ui.screen.detailcable;

import android.text.TextUtils;

import app.util.OnDismissListener;
import common.AlertDialogBuilder;

/** Shows one of the re-check's dialogs on the UI thread; closing it reports to dismissListener. */
class ShowDialogAction implements Runnable {
    final CableSyncTask syncTask;
    final String title;
    final String[] messages;
    final String confirmText;
    final Runnable confirmAction;
    final boolean hideLoading;
    final String cancelText;
    final Runnable cancelAction;
    final OnDismissListener dismissListener;

    ShowDialogAction(CableSyncTask syncTask, String title, String[] messages, String confirmText,
                     Runnable confirmAction, boolean hideLoading, String cancelText, Runnable cancelAction,
                     OnDismissListener dismissListener) {
        this.syncTask = syncTask;
        this.title = title;
        this.messages = messages;
        this.confirmText = confirmText;
        this.confirmAction = confirmAction;
        this.hideLoading = hideLoading;
        this.cancelText = cancelText;
        this.cancelAction = cancelAction;
        this.dismissListener = dismissListener;
    }

    @Override
    public void run() {
        // When hideLoading is false the progress dialog is left showing under the new dialog.
        if (hideLoading) {
            syncTask.progressDialog.dismiss();
        }
        // Messages become one line each, e.g. {"A", "B"} gives "A\nB"; an empty array gives an
        // empty message.
        AlertDialogBuilder dialog = new AlertDialogBuilder(syncTask.activity)
                .setHeader(title)
                .setMessage(TextUtils.join("\n", messages))
                .setPositiveButton(confirmText, v -> {
                    // Either action may be null; that button then runs nothing of its own.
                    if (confirmAction != null) {
                        confirmAction.run();
                    }
                })
                .setNegativeButton(cancelText, v -> {
                    if (cancelAction != null) {
                        cancelAction.run();
                    }
                });
        dialog.setCancelable(false);
        // The method reference is bound when this line runs, so a null dismissListener throws here
        // instead of when the dialog closes.
        dialog.setOnDismissListener(dismissListener::onDismiss);
        dialog.show();
    }
}
