/*
 * Shows or dismisses the sync task's progress dialog according to show; the dialog is read when
 * run executes, and nothing happens if the task has none.
 */
package sjw.core.monkeysphone.ui.screen.detailcable;

import common.LoadingDialog;

class DialogToggleRunnable implements Runnable {
    final CableSyncTask syncTask;
    final boolean show;

    DialogToggleRunnable(CableSyncTask syncTask, boolean show) {
        this.syncTask = syncTask;
        this.show = show;
    }

    @Override
    public void run() {
        LoadingDialog dialog = syncTask.progressDialog;
        if (dialog != null) {
            if (show) {
                dialog.show();
            } else {
                dialog.dismiss();
            }
        }
    }
}
