// Stand-in for the Yunxin common UI's list dialog: one row per action; a tap hands back the action name.
package com.netease.yunxin.kit.common.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.netease.yunxin.kit.common.ui.action.ActionItem;

import java.util.ArrayList;
import java.util.List;

public class ListAlertDialog extends DialogFragment {
    private List<ActionItem> content = new ArrayList<>();
    private int titleVisibility = View.VISIBLE;
    private float dialogWidth;
    private DialogClickListener itemClickListener;

    public interface DialogClickListener {
        void onClick(String action);
    }

    public void setContent(List<ActionItem> content) {
        this.content = content;
    }

    public void setTitleVisibility(int visibility) {
        this.titleVisibility = visibility;
    }

    public void setDialogWidth(float width) {
        this.dialogWidth = width;
    }

    public void setItemClickListener(DialogClickListener listener) {
        this.itemClickListener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, "ListAlertDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText("请选择");
        title.setVisibility(titleVisibility);
        layout.addView(title);
        for (ActionItem item : content) {
            TextView row = new TextView(requireContext());
            row.setText(item.getTitleRes());
            row.setPadding(40, 30, 40, 30);
            row.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onClick(item.getAction());
                }
            });
            layout.addView(row);
        }
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialogWidth > 0 && getDialog() != null) {
            getDialog().getWindow().setLayout((int) dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
