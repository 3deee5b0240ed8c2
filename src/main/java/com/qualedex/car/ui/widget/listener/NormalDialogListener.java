/*
 * Click handlers with empty bodies, so a subclass overrides only the ones it needs.
 */
package com.qualedex.car.ui.widget.listener;

public class NormalDialogListener {

    public void onLeftClick() {
    }

    public void onRightClick() {

    }

    public void onRightClickEditText(String str) {
    }
}
