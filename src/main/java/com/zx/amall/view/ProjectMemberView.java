/*
 * Shows one project member card: a delete icon, a round text badge, and the member's name,
 * position and phone. The two-argument constructor inflates the layout, binds the child views and
 * applies the starting values from XML attributes. Callers then fill real data with setCircleText
 * and wire clicks on the delete icon and badge. Only the two-argument constructor runs init, and
 * every public method depends on the fields it sets.
 */
package com.zx.amall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zx.amall.R;

public class ProjectMemberView extends RelativeLayout {

    private View rootView;
    private ImageView delete_images;
    private CircleTextView circle_name;
    private TextView member_name, memeber_zw, member_phone;

    public ProjectMemberView(Context context) {
        super(context);
    }

    public ProjectMemberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProjectMemberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attaching to this view makes inflate return this, so rootView is the view itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.project_member_layout, this,true);

        delete_images = rootView.findViewById(R.id.delete_images);

        circle_name = rootView.findViewById(R.id.circle_name);
        member_name = rootView.findViewById(R.id.member_name);
        memeber_zw = rootView.findViewById(R.id.memeber_zw);
        member_phone = rootView.findViewById(R.id.member_phone);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProjectMemberView);
        // Attribute indices follow R.styleable.ProjectMemberView: 0 delete icon flag, 1 name, 2
        // position, 3 phone, 4 badge text; absent strings come back null and leave the layout's
        // own text in place.
        boolean image_status = typedArray.getBoolean(0, false);
        final String member_name1 = typedArray.getString(1);
        String member_phone1 = typedArray.getString(3);
        String member_zw = typedArray.getString(2);
        String circle_text = typedArray.getString(4);

        if (image_status) {
            delete_images.setVisibility(VISIBLE);
        } else {
            delete_images.setVisibility(GONE);
        }

        if (circle_text != null) {
            circle_name.setText(circle_text);
        }
        if (member_name1 != null) {
            member_name.setText(member_name1);
        }
        if (member_phone1 != null) {
            member_phone.setText(member_phone1);
        }
        if (member_zw != null) {
            memeber_zw.setText(member_zw);
        }

        // Returns the attribute array to the system pool; it must not be read after this.
        typedArray.recycle();
    }


    public void setCircleText(String name, String phone, String zw) {
        member_name.setText(name);
        memeber_zw.setText(zw);

        // The badge shows the last two characters, e.g. "Alexander" gives "er"; names of one or
        // two characters are shown whole. name must be non-null.
        if (name.length() > 2) {
            circle_name.setText(name.substring(name.length() - 2, name.length()));
        } else {
            circle_name.setText(name);
        }
        // With no phone, the badge still gets a fixed number and the phone text keeps whatever it
        // showed before.
        if (phone == null || phone.equals("")) {
            circle_name.setLastNum("13000000000");
        } else {
            circle_name.setLastNum(phone);
            member_phone.setText(phone);
        }
    }

    /**
     * GONE, not INVISIBLE, so a hidden icon takes no space in the layout.
     */
    public void cancelImageVisible(boolean status) {
        if (status) {
            delete_images.setVisibility(VISIBLE);
        } else {
            delete_images.setVisibility(GONE);
        }
    }

    /**
     * Click handler for the delete icon, which only shows when enabled via XML or
     * cancelImageVisible.
     */
    public void leftDeleteImagesClick(OnClickListener onClickListener) {
        delete_images.setOnClickListener(onClickListener);
    }

    public void setUserTXClickListener(OnClickListener onClickListener) {
        circle_name.setOnClickListener(onClickListener);
    }

}
