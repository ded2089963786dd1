package sjw.core.monkeysphone.ui.screen.detailcable;

import android.content.DialogInterface;

import app.util.OnDismissListener;

class DialogDismissListener implements OnDismissListener {
    final CableSyncTask syncTask;

    DialogDismissListener(CableSyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Set before runFinishIfReady so that call sees the dialog as already dismissed.
        syncTask.validated = true;
        CableSyncTask.runFinishIfReady(syncTask);
    }
}
