/*
 * Declares one callback that receives a ConfirmDialog instance.
 */
package app.dialog;

public interface ConfirmListener {
    void onConfirm(ConfirmDialog confirmDialog);
}
