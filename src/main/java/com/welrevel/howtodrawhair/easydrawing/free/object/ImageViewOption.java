/*
 * Turns a plain ImageView into a two-state toggle whose checked flag picks which drawable is
 * shown. A tap goes to the listener registered through setOnClickListener when there is one;
 * otherwise the wrapper flips its own state.
 */
package com.welrevel.howtodrawhair.easydrawing.free.object;

import android.view.View;
import android.widget.ImageView;

public class ImageViewOption {
    boolean checked = false;
    int enbaleId, disableId;
    ImageView imageView;
    public interface OnClickListener {
        void onClick(ImageViewOption iv);
    }

    OnClickListener onClickListener;

    /**
     * The disabled resource comes before the enabled one here, the reverse of the field order.
     */
    public ImageViewOption(ImageView iv, int disableId, int enbaleId) {
        this.imageView = iv;
        this.enbaleId = enbaleId;
        this.disableId = disableId;
        // Shows the disabled image right away, so the view matches the initial unchecked state.
        setChecked(false);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a listener set, nothing toggles on its own; the listener must call
                // setChecked to change the image.
                if (onClickListener !=null) {
                    onClickListener.onClick(ImageViewOption.this);
                } else {
                    setChecked(!isChecked());
                }
            }
        });

    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        imageView.setImageResource(checked ? enbaleId : disableId);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
