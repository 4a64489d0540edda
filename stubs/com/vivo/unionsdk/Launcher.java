// Stands in for the account and payment SDK's floating launcher (com.vivo.unionsdk.Launcher), which the
// platform's service app draws; this build has no service, so only its shown/hidden state is kept.
package com.vivo.unionsdk;

import android.content.Context;

public class Launcher {
    private boolean started;
    private boolean showing;

    public Launcher(Context context, int appType) {
    }

    public void start() {
        started = true;
        showing = true;
    }

    public void show() {
        showing = started;
    }

    public void hide() {
        showing = false;
    }

    public void resume() {
        show();
    }

    /** Redraws the launcher; there is nothing drawn here. */
    public void refresh() {
    }

    public boolean isShowing() {
        return showing;
    }
}
