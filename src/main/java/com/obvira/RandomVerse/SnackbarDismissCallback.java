/*
 * Snackbar callback that, when the invalid-version warning is dismissed, copies the fragment's
 * last accepted versionNumber into the shared array and writes it back as the version preference
 * text.
 */
package com.obvira.RandomVerse;

import com.google.android.material.snackbar.Snackbar;

class SnackbarDismissCallback extends Snackbar.Callback {
    final VersionChangeListener versionChangeListener;
    final int[] parsedVersion;

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        parsedVersion[0] = versionChangeListener.settingsFragment.versionNumber;
        versionChangeListener.versionPref.setText(String.valueOf(parsedVersion[0]));
    }

    SnackbarDismissCallback(VersionChangeListener versionChangeListener, int[] parsedVersion) {
        this.versionChangeListener = versionChangeListener;
        this.parsedVersion = parsedVersion;
    }
}
