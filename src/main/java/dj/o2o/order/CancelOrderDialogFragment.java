/*
 * Confirmation dialog for cancelling an order: the positive button calls onOrderCancel on the host
 * activity when it implements OnOrderCancel and otherwise does nothing; the negative button only
 * closes the dialog.
 */
package dj.o2o.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

/**
 * 取消订单确认 dialog
 */
public class CancelOrderDialogFragment extends DialogFragment {

    /**
     * Stores no arguments, so the dialog content is always the same.
     */
    static CancelOrderDialogFragment newInstance() {
        CancelOrderDialogFragment frag = new CancelOrderDialogFragment();
        return frag;
    }

    /**
     * Implemented by the host activity to receive the confirmation; the fragment keeps no listener
     * reference and looks up getActivity at click time.
     */
    public interface OnOrderCancel {
        void onOrderCancel();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("大集到家")
                .setMessage("确定要取消吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        FragmentActivity activity = getActivity();
                        // instanceof is false for a null activity, so a detached fragment makes no
                        // call.
                        if (activity instanceof OnOrderCancel) {
                            ((OnOrderCancel) activity).onOrderCancel();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }


}
