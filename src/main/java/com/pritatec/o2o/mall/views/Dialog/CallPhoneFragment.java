/*
 * Shows a confirmation dialog for one phone number and, on the positive button, hands that number
 * to ActivityUtils.callPhone. The number travels in the fragment arguments: newInstance stores it
 * under "phoneNum", onCreate reads it back into a field, and onCreateDialog uses that field for
 * both the message and the call.
 */
package com.pritatec.o2o.mall.views.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.utils.ActivityUtils;

public class CallPhoneFragment extends DialogFragment {
    private String phoneNum;

    public static CallPhoneFragment newInstance(String phoneNum) {
        CallPhoneFragment frag = new CallPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phoneNum", phoneNum);
        frag.setArguments(bundle);
        return frag;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the number from the arguments lets it survive fragment re-creation. An instance
        // built without newInstance has no arguments, so getArguments() is null here and onCreate
        // throws.
        phoneNum = getArguments().getString("phoneNum");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_name)
                .setMessage("拨打：" + phoneNum)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                ActivityUtils.callPhone(getContext(), phoneNum);
                            }
                        }
                )
                .setNegativeButton("取消", null)
                .create();
    }
}
