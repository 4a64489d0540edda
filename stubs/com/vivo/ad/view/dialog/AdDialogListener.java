// Stand-in for the ad SDK's listener of an ad's dialogs, which the tree lacks: the tree only hands
// it on and calls none of its members.
package com.vivo.ad.view.dialog;

public interface AdDialogListener {
}
