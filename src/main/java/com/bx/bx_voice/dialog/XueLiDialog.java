/*
 * Full-width pick list of strings built on BaseDialog. The constructor selects the layout, and
 * setData and setOnDialogClickListener store the items and the callback. If a dialog exists after
 * the base show, show sizes the window, fills the list through LaunguageAdapter, and wires item
 * clicks to report the chosen string and dismiss.
 */
package com.bx.bx_voice.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bx.bx_voice.R;
import com.bx.bx_voice.adapter.LaunguageAdapter;

import java.util.ArrayList;
import java.util.List;

public class XueLiDialog extends BaseDialog {
    private onDialogClickListener listener;
    private List<String> xueliData = new ArrayList<>();

    public XueLiDialog(Context context) {
        super(context);
        layoutRid = R.layout.dialgo_language;
    }


    public void setData(List<String> data) {
        // Stores the list itself; it must be set before show, which is where the adapter is built
        // from it.
        xueliData = data;
    }

    public void setOnDialogClickListener(onDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.dialog_anim2);
            WindowManager.LayoutParams params = window.getAttributes();
            WindowManager wm = (WindowManager) context
                    .getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            // Width equals the screen width, and y shifts the window by half the screen height,
            // e.g. 960 px on a 1920 px tall display.
            params.width = wm.getDefaultDisplay().getWidth();
            params.y = wm.getDefaultDisplay().getHeight() / 2;
            window.setAttributes(params);
            ListView lv_xueli = (ListView) window.findViewById(R.id.lv_xueli);
            LaunguageAdapter adapter = new LaunguageAdapter(context);
            adapter.setData(xueliData);
            lv_xueli.setAdapter(adapter);
            lv_xueli.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The listener is optional; with none set, a click still dismisses the dialog.
                    if (null != listener) {
                        listener.onClick(xueliData.get(position));
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    public interface onDialogClickListener {
        void onClick(String xueli);
    }
}
