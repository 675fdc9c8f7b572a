/*
 * A ListView adapter for a contact list in the given order. Each row shows a letter header only
 * where the first pinyin character differs from the row above, plus the name, an avatar, and a
 * grade or role label. Check state lives on the beans, so it survives view recycling. setcheck
 * sets whether checkboxes show and whether a tap first clears every other check.
 */
package com.zx.amall.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zx.amall.R;
import com.zx.amall.bean.shopBean.shopbook.AllPersonBean;
import com.zx.amall.view.CircleTextView;

import java.util.ArrayList;

public class MyFriendAdapter extends BaseAdapter {

    private final Context context;
    /**
     * getView reads neighbouring entries of this list to decide the headers. Beans are changed in
     * place when checks toggle.
     */
    private final ArrayList<AllPersonBean.ListBean> persons;
    private boolean isShowcheck=false;
    private boolean isSinglecheck=false;


    public MyFriendAdapter(ArrayList<AllPersonBean.ListBean> list, Context context) {
        persons = list;
        this.context = context;
    }
    /**
     * Doesn't refresh by itself. Visible rows pick up the new flags only on their next getView
     * call.
     */
    public void setcheck( boolean isShowcheck,boolean isSinglecheck) {
        this.isShowcheck=isShowcheck;
        this.isSinglecheck=isSinglecheck;
    }

    @Override
    public int getCount() {
        return persons.size();
    }

    @Override
    public AllPersonBean.ListBean getItem(int position) {
        return persons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final AllPersonBean.ListBean myFriendManBean=persons.get(position        );

        // A recycled convertView is reused as is, and ViewHolder.getHolder takes its cached views
        // from the tag.
        if (convertView==null){
            convertView=View.inflate(context, R.layout.myfriend_item,null);
        }
        final ViewHolder holder=ViewHolder.getHolder(convertView);

        // Pinyin must be non-null and non-empty, because charAt(0) is read from it.
        String currentPinyin = myFriendManBean.getPinyin();
        // 上一个pinyin
        String prevPinyin = position == 0 ? null : persons.get(position - 1).getPinyin();
        // 不相等说明是一个新的拼音
        String str = currentPinyin.charAt(0) + "";
        String currentPinYinFeak = str;
        String prevPinyinFeak = null;
        if (prevPinyin == null) {
            prevPinyinFeak = null;
        }else {
              prevPinyinFeak = prevPinyin.charAt(0) + "";

        }
        // If the previous row is "li" and this one is "wang", the header shows "w". If the
        // previous row is "wang" and this one is "wu", both give "w", the title is null and the
        // header hides. The compare is case-sensitive.
        String title = TextUtils.equals(currentPinYinFeak, prevPinyinFeak) ? null : currentPinYinFeak;
        // 判断title是否为null，如果是，就隐藏，不是就显示
        holder.tv_index.setVisibility(title == null ? View.GONE : View.VISIBLE);
        holder.tv_index.setText(title);

        holder.tv_name.setText(myFriendManBean.getName());

        //设置姓名
        holder.circleTextView.setText(myFriendManBean.getName());
        //设置手机号
        if (myFriendManBean.getAccount()!=null) {
            // A null account leaves the circle's last-number from whatever row used this view
            // before.
            holder.circleTextView.setLastNum(myFriendManBean.getAccount());

        }

        holder.phone.setVisibility(View.GONE);//不显示手机号了

        // The text is still set even though the phone view stays hidden.
        holder.phone.setText(myFriendManBean.getAccount());

        // type must be non-null. For 施工员, grades 0 to 6 map to labels, and any other grade leaves
        // the previous text in this recycled view.
        if (myFriendManBean.type.equals("施工员")) {
            switch (myFriendManBean.getGrade()) {
                case 0:
                    holder.grade.setText("未考试");
                    break;
                case 1:
                    holder.grade.setText("初级技工");
                    break;
                case 2:
                    holder.grade.setText("中级技工");
                    break;
                case 3:
                    holder.grade.setText("高级技工");
                    break;
                case 4:
                    holder.grade.setText("技师");
                    break;
                case 5:
                    holder.grade.setText("高级技师");
                    break;
                case 6:
                    holder.grade.setText("项目经理");
                    break;
            }
        } else {
            // Every other role shows its type string as the label.
            holder.grade.setText(myFriendManBean.type);
        }

        if (isShowcheck) {
            holder.checkBox.setVisibility(View.VISIBLE);
        }else if (!isShowcheck){
            holder.checkBox.setVisibility(View.GONE);
        }

        // The checkbox is set from the bean on each bind, so a recycled view shows this person's
        // state.
        boolean ischecked = myFriendManBean.getischecked();
        holder.checkBox.setChecked(ischecked);


        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read after the click has already toggled the box, so this is the new state.
                boolean checked = holder.checkBox.isChecked();

                // When isSinglecheck is false, every bean is unchecked first, so after the tap at
                // most this one stays checked. When it is true, other checks are kept.
                if(!isSinglecheck){//单选状态下

                    for (AllPersonBean.ListBean bean:persons){
                            bean.setischecked(false);
                        }
                }
                myFriendManBean.setischecked(checked);

                // A full refresh redraws the other rows, whose checkboxes may have been cleared.
                notifyDataSetChanged();

            }
        });

        return convertView;
    }


    static class ViewHolder{


        public TextView tv_name;
        public TextView tv_index;
        public CircleTextView circleTextView;
        public TextView phone;
        public TextView grade;
        public CheckBox checkBox;


        /**
         * The first call on a view builds the holder and stores it in the view's tag, and later
         * calls return that cached holder.
         */
        public static ViewHolder getHolder(View view) {

            ViewHolder holder= (ViewHolder) view.getTag();
            if (holder==null) {
                holder=new ViewHolder();
                holder.tv_index=view.findViewById(R.id.tv_index);
                holder.tv_name=view.findViewById(R.id.tv_name);
                holder.circleTextView=view.findViewById(R.id.circleTextView);
                holder.phone=view.findViewById(R.id.phone);
                holder.grade=view.findViewById(R.id.grade);
                holder.checkBox=view.findViewById(R.id.checkBox);
                view.setTag(holder);
            }

            return holder;
        }
    }

}
