// Stand-in for the wevey selector DialogInterface: the callbacks of NormalAlertDialog and NormalSelectionDialog.
package com.wevey.selector.dialog;

import android.view.View;

public interface DialogInterface {

    interface OnLeftAndRightClickListener<T> {
        void clickLeftButton(T dialog, View view);

        void clickRightButton(T dialog, View view);
    }

    interface OnItemClickListener<T> {
        void onItemClick(T dialog, View button, int position);
    }
}
