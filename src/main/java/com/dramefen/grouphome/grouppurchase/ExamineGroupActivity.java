/*
 * Read-only screen that shows the group-purchase request held in GroupFragment.selectedForm.
 * onCreate looks up the text views, wires the back button and sets the title. It then fills the
 * fields from the stored form and maps its saved radio button ids back to display labels.
 */
package com.dramefen.grouphome.grouppurchase;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;

public class ExamineGroupActivity extends FragmentActivity {

    private View backButton;

    private TextView titleView, timeView, gameNameView, goodsDetailView, remarksView;
    private TextView goodsTypeView, platformTypeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_group);
        backButton=findViewById(R.id.back);
        titleView=(TextView)findViewById(R.id.title);
        timeView=(TextView)findViewById(R.id.examine_group_time);
        gameNameView=(TextView)findViewById(R.id.gamename);
        goodsTypeView=(TextView)findViewById(R.id.goods_type);
        goodsDetailView=(TextView)findViewById(R.id.goods_detail);
        remarksView=(TextView)findViewById(R.id.remarks);
        platformTypeView=(TextView)findViewById(R.id.platform_type);

        backButton.setOnClickListener(new ExamineBackListener(this));
        titleView.setText("审核中");

        // With no stored form, the field views keep their layout contents and only the back button
        // and title are set.
        if(GroupFragment.selectedForm!=null){
            // time holds milliseconds from System.currentTimeMillis, which DateFormat.format
            // renders as a four-digit year, month and day joined by hyphens.
            timeView.setText("申请时间：" + DateFormat.format("yyyy-MM-dd", GroupFragment.selectedForm.time));
            gameNameView.setText(GroupFragment.selectedForm.name);
            // goodsType is a radio button view id; an id that matches no case, such as -1 when
            // nothing was checked, leaves the view's text unchanged.
            switch (GroupFragment.selectedForm.goodsType){
                case R.id.goods_type_token:
                    goodsTypeView.setText("代币");
                    break;
                case R.id.goods_type_prop:
                    goodsTypeView.setText("道具");
                    break;
                case R.id.goods_type_other:
                    goodsTypeView.setText("其他");
                    break;
            }
            goodsDetailView.setText(GroupFragment.selectedForm.detail);
            remarksView.setText(GroupFragment.selectedForm.remarks);
            // The platform uses the same mapping, and an unmatched id leaves the text as it is.
            switch (GroupFragment.selectedForm.platformType){
                case R.id.platform_type_android:
                    platformTypeView.setText("Android");
                    break;
                case R.id.platform_type_ios:
                    platformTypeView.setText("ios");
                    break;
            }
        }
    }
}
