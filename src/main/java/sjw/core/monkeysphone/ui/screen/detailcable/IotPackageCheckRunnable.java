package sjw.core.monkeysphone.ui.screen.detailcable;

import model.PackageItem;

/**
 * Settles the IoT package flag once the package set was compared (CableResponseHandler's
 * validateSelection) and runs the re-check on the UI thread.
 */
class IotPackageCheckRunnable implements Runnable {
    final CableResponseHandler handler;
    final PackageItem[] packages;

    IotPackageCheckRunnable(CableResponseHandler handler, PackageItem[] packages) {
        this.handler = handler;
        this.packages = packages;
    }

    @Override
    public void run() {
        CableSyncTask task = handler.syncTask;
        if (task.iotPackageFlags.isValid(0)) {
            task.iotPackageFlags.markLoaded(0);
        } else {
            task.iotPackageFlags.markInvalid(0);
        }
        task.activity.runOnUiThread(() -> CableSyncTask.runCheckChanges(task));
    }
}
