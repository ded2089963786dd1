package sjw.core.monkeysphone.ui.screen.detailcable;

import android.content.DialogInterface;

import app.util.OnDismissListener;

class DialogDismissListener2 implements OnDismissListener {
    final CableSyncTask syncTask;

    DialogDismissListener2(CableSyncTask syncTask) {
        this.syncTask = syncTask;
    }

    /**
     * Sets prepared before the call, so runFinishIfReady sees the dialog as dismissed.
     */
    public void onDismiss(DialogInterface dialog) {
        this.syncTask.prepared = true;
        CableSyncTask.runFinishIfReady(this.syncTask);
    }
}
